/*
 * Robolectric tests of the route and location features of MapsActivity. grantAndPlaceMe grants
 * fine location through the shadow application and gives the shadow LocationManager a last known
 * GPS fix at me. open taps a station's marker through the map's click(), and the tests must do
 * this before pressing the bottom sheet's directions link. The route checks read the map's
 * polylines. The last test calls MapsViewModel.getOverviewPolyline directly on parsed JSON, with
 * no activity at all.
 */
package no.belbetix.ladestasjoner.maps

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import no.belbetix.ladestasjoner.StandIn
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.dagger.ViewModelFactory
import no.belbetix.ladestasjoner.startMaps
import no.belbetix.ladestasjoner.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapsRouteTest {

    /**
     * The camera target is compared with this value by LatLng equality, so the app must center
     * exactly on the fix. The route ends are only compared within 1e-5 degrees.
     */
    private val me = LatLng(59.9, 10.7)

    @Before
    fun serverUp() {
        StandIn.up()
    }

    /**
     * Both the permission and a last known fix are needed. Without the permission, the location
     * button only asks for it, as the location test shows.
     */
    private fun grantAndPlaceMe() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = me.latitude; longitude = me.longitude }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    private fun MapsActivity.open(id: Int): Station {
        val marker = mMap.markers.first { (it.data as Station).id == id }
        // The tap reaches the app only through the OnMarkerClickListener it registered; if none
        // was set, nothing happens.
        mMap.click(marker)
        return marker.data as Station
    }

    @Test
    fun theDirectionsLinkDrawsARouteFromMeToTheStationAndTheRouteButtonClearsIt() {
        grantAndPlaceMe()
        val activity = startMaps()
        val station = activity.open(4)
        activity.binding.markerBottomSheetInclude.directionsLink.performClick()
        // The route arrives asynchronously, so the polyline list is polled until a line is drawn.
        waitFor { activity.mMap.polylines.isNotEmpty() }

        // single() also fails if two lines are drawn, so one tap must yield exactly one route.
        val points = activity.mMap.polylines.single().points
        assertEquals(me.latitude, points.first().latitude, 1e-5)
        assertEquals(me.longitude, points.first().longitude, 1e-5)
        assertEquals(station.pos.lat.toDouble(), points.last().latitude, 1e-5)
        assertEquals(station.pos.lng.toDouble(), points.last().longitude, 1e-5)

        // The route button toggles: the first press removes the drawn line, and the second draws
        // it again without another tap on the directions link.
        activity.binding.routeButton.performClick()
        waitFor { activity.mMap.polylines.isEmpty() }
        activity.binding.routeButton.performClick()
        waitFor { activity.mMap.polylines.isNotEmpty() }
    }

    @Test
    fun aFailedDirectionsCallDrawsNoRoute() {
        grantAndPlaceMe()
        val activity = startMaps()
        activity.open(4)
        // StandIn.down() comes after the station is opened, so the stations were already loaded
        // and only the directions call follows it.
        StandIn.down()
        activity.binding.markerBottomSheetInclude.directionsLink.performClick()
        // Waiting for a non-null directions value shows the failed call has settled before the map
        // is checked. Polling for empty polylines alone would pass at once.
        waitFor { activity.mapsViewModel.getDirections().value != null }
        assertTrue(activity.mMap.polylines.isEmpty())
    }

    @Test
    fun theLocationButtonAsksForThePermissionThenMovesToMyPosition() {
        val activity = startMaps()
        // Without the permission, the first press must request ACCESS_FINE_LOCATION alone, read
        // back from the shadow activity's last permission request.
        activity.binding.locationButton.performClick()
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )

        grantAndPlaceMe()
        // After the grant, the same button enables my-location on the map and moves the camera
        // onto the fix.
        activity.binding.locationButton.performClick()
        assertTrue(activity.mMap.isMyLocationEnabled)
        assertEquals(me, activity.mMap.cameraPosition.target)
    }

    @Test
    fun overviewPolylineIsReadFromTheFirstRoute() {
        // The points string is checked only as returned, not decoded. The empty second route shows
        // that only the first entry is read.
        val answer = Gson().fromJson("""{"routes":[{"overview_polyline":{"points":"_p~iF~ps|U"}},{}]}""", JsonObject::class.java)
        // The factory is built on the Robolectric application, so the view model is made without
        // any activity.
        val viewModel = ViewModelFactory(RuntimeEnvironment.getApplication()).create(MapsViewModel::class.java)
        assertEquals("_p~iF~ps|U", viewModel.getOverviewPolyline(answer))
        // A routes array with no entries must yield null rather than throw.
        val noRoute = Gson().fromJson("""{"routes":[],"status":"ZERO_RESULTS"}""", JsonObject::class.java)
        assertNull(viewModel.getOverviewPolyline(noRoute))
    }
}
