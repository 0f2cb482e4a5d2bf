/*
 * Robolectric tests of the map's filter sheet. Each test starts MapsActivity with startMaps,
 * changes a filter control, and uses waitFor to poll until marker visibility follows the change.
 * It then checks what was written to the default shared preferences. The station helper finds a
 * marker by the id of the Station it holds as data, so the checks depend on the stations with ids
 * 1 and 4 behaving as asserted. StandIn.up() runs before each test.
 */
package no.belbetix.ladestasjoner.maps

import androidx.preference.PreferenceManager
import com.androidmapsextensions.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import no.belbetix.ladestasjoner.StandIn
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.startMaps
import no.belbetix.ladestasjoner.util.SELECTED_CAR_KEY
import no.belbetix.ladestasjoner.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapsFiltersTest {

    /**
     * This is a getter, so every read fetches the default preferences of the current Robolectric
     * application rather than keeping one from an earlier test.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun serverUp() {
        StandIn.up()
    }

    /**
     * first throws NoSuchElementException when no marker holds a Station with this id, and the
     * cast fails for a marker holding other data.
     */
    private fun MapsActivity.station(id: Int): Marker = mMap.markers.first { (it.data as Station).id == id }

    @Test
    fun untickingABoxHidesTheStationsOnlyItAllowed() {
        val activity = startMaps()
        activity.binding.filterButton.performClick()
        // The filter button's click must have opened the sheet before its checkboxes are used, so
        // the test polls until the behavior reports STATE_EXPANDED.
        waitFor { BottomSheetBehavior.from(activity.binding.filterBottomSheet).state == BottomSheetBehavior.STATE_EXPANDED }
        val quick = activity.filterBinding.quickChargeFilter
        assertTrue(quick.isChecked)

        quick.performClick()
        waitFor { !activity.station(4).isVisible }
        // The default of true means this passes only if false was actually stored, not if the key
        // is missing.
        assertFalse(prefs.getBoolean("2131231145", true))
        // Unticking must hide only the stations that this box alone allowed, so station 1 stays
        // shown while station 4 is hidden.
        assertTrue(activity.station(1).isVisible)

        quick.performClick()
        waitFor { activity.station(4).isVisible }
    }

    @Test
    fun pickingACarHidesStationsWithNoneOfItsContactsAndTheChoiceIsKept() {
        val activity = startMaps()
        // Four entries are awaited before selecting because the spinner is filled only once the
        // cars have loaded. Position 0 is the choice that clears the car, as the end of this test
        // shows when the key disappears.
        waitFor { activity.filterBinding.carsSpinner.count == 4 }
        assertEquals("Nissan Leaf", activity.binding.directionCarSpinner.getItemAtPosition(1))

        activity.filterBinding.carsSpinner.setSelection(1)
        // Selecting in the filter sheet's spinner must also move directionCarSpinner, so both are
        // checked in one wait.
        waitFor { !activity.station(4).isVisible && activity.binding.directionCarSpinner.selectedItemPosition == 1 }
        assertTrue(prefs.contains(SELECTED_CAR_KEY))

        // The second activity must get the car back from the saved preference, so both the spinner
        // position and the hidden station 4 are checked again.
        val again = startMaps()
        waitFor { again.binding.directionCarSpinner.selectedItemPosition == 1 && !again.station(4).isVisible }

        // This goes the other way: a change in directionCarSpinner must reach carsSpinner, show
        // station 4 again, and remove SELECTED_CAR_KEY instead of storing position 0.
        again.binding.directionCarSpinner.setSelection(0)
        waitFor { again.station(4).isVisible && again.filterBinding.carsSpinner.selectedItemPosition == 0 }
        assertFalse(prefs.contains(SELECTED_CAR_KEY))
    }
}
