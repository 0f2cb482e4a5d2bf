/*
 * Drives MapsActivity against StandInServer through its markers. It checks the station sheet's
 * text, the connector rows and the real-time rows. It also checks the sheet for a station with no
 * real-time data, and that a cluster click only zooms.
 */
package no.belbetix.ladestasjoner.maps

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.StandIn
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.databinding.ChargerItemBinding
import no.belbetix.ladestasjoner.startMaps
import no.belbetix.ladestasjoner.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapsDetailsTest {

    @Before
    fun serverUp() {
        // Each test needs the server running. StandIn starts it once and reuses it afterwards.
        StandIn.up()
    }

    /**
     * Clicks the marker whose Station has the given id. Clusters are not searched, so the station
     * needs a marker of its own in mMap.markers.
     */
    private fun MapsActivity.open(id: Int) = mMap.click(mMap.markers.first { (it.data as Station).id == id })

    private fun MapsActivity.sheetState() = BottomSheetBehavior.from(binding.markerBottomSheet).state

    /**
     * Maps each charger row's type text to its count text. A repeated type would keep only its
     * last row.
     */
    private fun rows(parent: LinearLayout) = (0 until parent.childCount).associate {
        ChargerItemBinding.bind(parent.getChildAt(it)).let { row -> row.type.text.toString() to row.count.text.toString() }
    }

    @Test
    fun aMarkerOpensItsStationWithFreeOfTotalPerType() {
        val activity = startMaps()
        val sheet = activity.binding.markerBottomSheetInclude
        activity.open(1)
        // Waits for the sheet to expand and for the real-time reply to add rows. Both happen on
        // other threads after the click.
        waitFor { activity.sheetState() == BottomSheetBehavior.STATE_EXPANDED && sheet.chargersRealtime.childCount > 0 }

        assertEquals("Oslo Sentrum Hurtiglader", sheet.locationName.text.toString())
        assertEquals("Kirkegata 1, 0153 Oslo", sheet.location.text.toString())
        assertEquals("Avgift", sheet.cost.text.toString())
        assertEquals("Fire ladepunkter ved torget", sheet.comments.text.toString())
        // Static counts come from the station's own connectors, one row per type.
        assertEquals(mapOf("CCS/Combo" to "2", "CHAdeMO" to "1", "Type 2" to "1"), rows(sheet.chargers))
        // Type 2 has one unknown connector, so its row uses the longer format with three numbers;
        // the other types have none unknown and use the short format.
        assertEquals(
            mapOf("CCS/Combo" to "1 av 2 ledige", "CHAdeMO" to "1 av 1 ledige", "Type 2" to "0 av 1 ledige, 1 ukjent"),
            rows(sheet.chargersRealtime)
        )

        // The close button hides the sheet; the state is waited for because the behaviour may
        // animate.
        sheet.bottomSheetCloseButton.performClick()
        waitFor { activity.sheetState() == BottomSheetBehavior.STATE_HIDDEN }
    }

    @Test
    fun aStationWithoutRealTimeDataSaysSoAndHidesItsEmptyRows() {
        val activity = startMaps()
        val sheet = activity.binding.markerBottomSheetInclude
        activity.open(3)
        val unavailable = activity.getString(R.string.realtime_unavailable)
        // A missing real-time reply sets the unavailable title and adds no rows.
        waitFor { sheet.chargersRealtimeTitle.text.toString() == unavailable }

        assertEquals(0, sheet.chargersRealtime.childCount)
        // Empty comments and an empty image URL hide their views, while the station's contact info
        // stays visible.
        listOf<View>(sheet.comments, sheet.commentsTitle, sheet.image).forEach { assertEquals(View.GONE, it.visibility) }
        listOf<TextView>(sheet.contacts, sheet.contactsTitle).forEach { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun aClusterZoomsInOneStepAndOpensNoSheet() {
        val activity = startMaps()
        // displayedMarkers holds what is shown after clustering, so a cluster can be picked from
        // it.
        val cluster = activity.mMap.displayedMarkers.first { it.isCluster }
        val zoom = activity.mMap.cameraPosition.zoom

        activity.mMap.click(cluster)
        // The click handler moves the camera one zoom level in, centred on the cluster, and leaves
        // the marker sheet hidden.
        assertEquals(zoom + 1, activity.mMap.cameraPosition.zoom)
        assertEquals(cluster.position, activity.mMap.cameraPosition.target)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetState())
    }
}
