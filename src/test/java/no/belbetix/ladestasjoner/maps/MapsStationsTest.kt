package no.belbetix.ladestasjoner.maps

import android.view.View
import no.belbetix.ladestasjoner.StandIn
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.startMaps
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapsStationsTest {

    @Before
    fun serverUp() {
        StandIn.up()
    }

    @Test
    fun showsOneMarkerPerStationAndHidesTheProgressCard() {
        val activity = startMaps()
        val markers = activity.mMap.markers
        assertEquals(listOf(1, 2, 3, 4, 5), markers.map { (it.data as Station).id }.sorted())
        val oslo = markers.first { (it.data as Station).id == 1 }
        assertEquals(59.9127, oslo.position.latitude, 1e-9)
        assertEquals(10.7461, oslo.position.longitude, 1e-9)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
    }
}
