/*
 * Tests the rules behind MapsViewModel.filterChargingStations on the five stations in
 * StandInServer's data file, read from the standin.data directory. Each station is put on a marker
 * of a plain GoogleMap, in id order. The same LiveData from getChangeMarkers is read after every
 * filter call. The last test checks how FilterOptions is built from saved preferences.
 */
package no.belbetix.ladestasjoner.maps

import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.io.File
import no.belbetix.ladestasjoner.api.model.ChargingStations
import no.belbetix.ladestasjoner.dagger.ViewModelFactory
import no.belbetix.ladestasjoner.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of filterChargingStations, on the stand-in server's stations. */
@RunWith(RobolectricTestRunner::class)
class FilterRulesTest {

    /**
     * Sorting by id fixes the marker order, so station 1 is index 0 and station 5 is index 4.
     */
    private val stations = Gson().fromJson(
        File(System.getProperty("standin.data"), "data/stations.json").readText(), ChargingStations::class.java
    ).stations.values.sortedBy { it.id }

    private val map = GoogleMap()
    /**
     * Positions do not matter here; only each marker's Station data is used by the filter.
     */
    private val markers: List<Marker> = stations.map { map.addMarker(MarkerOptions().position(LatLng(0.0, 0.0)).data(it)) }
    private val viewModel = ViewModelFactory(RuntimeEnvironment.getApplication()).create(MapsViewModel::class.java)
    /**
     * Created with an empty marker list so there is a LiveData to watch. Later filter calls post
     * their results to it.
     */
    private val live: LiveData<Map<Int, Boolean>> = viewModel.getChangeMarkers(options(), listOf())

    /**
     * Speeds are given in the reverse order of the first three FilterOptions arguments; speeds[0]
     * becomes the third. The defaults allow every station.
     */
    private fun options(
        speeds: List<Boolean> = listOf(true, true, true), public: Boolean = true, private: Boolean = true,
        free: Boolean = false, ids: List<Int> = listOf()
    ) = FilterOptions(speeds[2], speeds[1], speeds[0], public, private, free, ids)

    /** The changes reported, by marker index; stations 1 to 5 stand at indexes 0 to 4. */
    private fun changes(options: FilterOptions, markers: List<Marker> = this.markers): Map<Int, Boolean> {
        // Waits for the first value, then waits for a different object rather than an unequal one,
        // so an empty result posted twice still counts as new.
        waitFor { live.value != null }
        val last = live.value
        // The test never applies the changes, so every call is compared against markers that are
        // all still visible.
        viewModel.filterChargingStations(options, markers)
        waitFor { live.value !== last }
        return live.value!!
    }

    /**
     * With only speeds[0] allowed, stations 1 and 4 (indexes 0 and 3) are hidden. Those are the
     * only two without a normal connector.
     */
    @Test
    fun aStationMatchesWhenAnyConnectorHasAnAllowedSpeed() {
        // speeds: 1 fast and semi, 2 normal, 3 semi and normal, 4 fast, 5 normal and fast
        assertEquals(mapOf(0 to false, 3 to false), changes(options(speeds = listOf(true, false, false))))
        // With no speed allowed, every marker is hidden: all five indexes map to false.
        assertEquals(mapOf(0 to false, 1 to false, 2 to false, 3 to false, 4 to false), changes(options(speeds = listOf(false, false, false))))
    }

    @Test
    fun accessAndFreeParkingOnlyClearAMatch() {
        // Blocking private access hides only station 3. Blocking public access hides every station
        // except station 3.
        assertEquals(mapOf(2 to false), changes(options(private = false)))
        assertEquals(mapOf(0 to false, 1 to false, 3 to false, 4 to false), changes(options(public = false)))
        // Asking for free parking hides stations 1, 2 and 3 and leaves 4 and 5.
        assertEquals(mapOf(0 to false, 1 to false, 2 to false), changes(options(free = true)))
    }

    @Test
    fun aCarAllowsOnlyStationsWithOneOfItsContactTypes() {
        // A car with contact type 41 leaves only station 4 visible. Types 39 and 40 together hide
        // only stations 2 and 3.
        assertEquals(mapOf(0 to false, 1 to false, 2 to false, 4 to false), changes(options(ids = listOf(41))))
        assertEquals(mapOf(1 to false, 2 to false), changes(options(ids = listOf(39, 40))))
    }

    @Test
    fun onlyChangedMarkersAreReportedAndMarkersWithoutStationsAreSkipped() {
        // Marker 0 is hidden beforehand. Since the defaults allow every station, it is the only
        // marker whose visibility changes.
        markers[0].isVisible = false
        // The appended marker has no Station data. It sits at index 5 and must not appear in the
        // result.
        val withPlainMarker = markers + map.addMarker(MarkerOptions().position(LatLng(0.0, 0.0)))
        assertEquals(mapOf(0 to true), changes(options(), withPlainMarker))
        // Without marker 0, everything is already visible and allowed, so the change map is empty.
        // Indexes count from the start of the list passed in.
        assertEquals(mapOf<Int, Boolean>(), changes(options(private = true), markers.drop(1)))
    }

    @Test
    fun optionsDefaultForAbsentKeysAndTakeTheSavedCarsContactTypes() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // With no keys saved, the speeds and both access options default to true, free parking to
        // false, and the car id list is empty.
        assertEquals(FilterOptions(true, true, true, true, true, false, listOf()), FilterOptions.fromSharedPreferences(prefs))

        // The car JSON's contact type ids come back in their saved order, 40 then 32. The two
        // numeric keys are in the form setUpFilters writes for its boxes.
        prefs.edit().putString("SelectedCarKey", """{"Name":"Leaf","PowerContactTypes":[{"Id":40},{"Id":32}]}""")
            .putBoolean("2131230949", true).putBoolean("2131231145", false).commit()
        assertEquals(FilterOptions(false, true, true, true, true, true, listOf(40, 32)), FilterOptions.fromSharedPreferences(prefs))
    }
}
