/*
 * Robolectric tests of how MapsActivity loads charging stations and turns them into markers and
 * clusters. The before hook clears the request record so that each test counts only its own
 * requests. The after hook calls StandIn.up() again because some tests call StandIn.down(). ids
 * reads the Station data of every marker and sorts the ids, so the order in which markers were
 * added does not matter.
 */
package no.belbetix.ladestasjoner.maps

import android.view.View
import java.io.File
import java.util.concurrent.TimeUnit
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.StandIn
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.startMaps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapsStationsTest {

    @Before
    fun serverUp() {
        StandIn.up().requests.clear()
    }

    @After
    fun serverStaysUp() {
        StandIn.up()
    }

    private fun ids(activity: MapsActivity) = activity.mMap.markers.map { (it.data as Station).id }.sorted()

    @Test
    fun showsOneMarkerPerStationAndHidesTheProgressCard() {
        val activity = startMaps()
        assertEquals(listOf(1, 2, 3, 4, 5), ids(activity))
        // Station 1's marker must sit at its coordinates within 1e-9 degrees and carry a drawn
        // icon bitmap.
        val oslo = activity.mMap.markers.first { (it.data as Station).id == 1 }
        assertEquals(59.9127, oslo.position.latitude, 1e-9)
        assertEquals(10.7461, oslo.position.longitude, 1e-9)
        assertNotNull(oslo.icon.bitmap)
        // Once the markers are in place, the progress bar must be gone, not just invisible.
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
    }

    @Test
    fun aSecondLoadWithinSixHoursDoesNotReachTheServer() {
        startMaps()
        assertEquals(listOf(1, 2, 3, 4, 5), ids(startMaps()))
        // The second startMaps must be served from what the first one kept, so the request record
        // holds a single GET stations for both.
        assertEquals(1, StandIn.up().requests.count { it == "GET stations" })
    }

    @Test
    fun expiredStationsComeBackWhenTheServerIsDown() {
        startMaps()
        // The stored file chargingStations is backdated seven hours, past the six named in the
        // previous test, and then StandIn is taken down. The next load must still show all five
        // old stations.
        val entry = File(RuntimeEnvironment.getApplication().filesDir, "chargingStations")
        entry.setLastModified(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(7))
        StandIn.down()

        assertEquals(listOf(1, 2, 3, 4, 5), ids(startMaps()))
    }

    @Test
    fun withNoStationsAtAllAMessageShows() {
        StandIn.down()
        val activity = startMaps()
        assertTrue(activity.mMap.markers.isEmpty())
        // Only that some toast was shown is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closeMarkersAreDrawnAsOneClusterWithTheirCount() {
        val activity = startMaps()
        // Stations 1 and 2 fall in one cell, so five stations give one cluster and three single
        // markers, four displayed in all.
        val clusters = activity.mMap.displayedMarkers.filter { it.isCluster }
        assertEquals(1, clusters.size)
        assertEquals(listOf(1, 2), clusters[0].markers.map { (it.data as Station).id }.sorted())
        val clusterIcon = activity.getDrawable(R.drawable.ic_cluster)!!
        // The cluster icon bitmap must be as wide as ic_cluster's intrinsic width, so the cluster
        // is drawn from that drawable at its own size.
        assertEquals(clusterIcon.intrinsicWidth, clusters[0].icon.bitmap.width)
        assertEquals(4, activity.mMap.displayedMarkers.size)
    }
}
