/*
 * Reacts to a car chosen in a spinner by mirroring the position onto both of the activity's car
 * spinners, storing or clearing the selected car in preferences, then re-filtering the map
 * markers. Position 0 clears the car; any other position maps to cars[position - 1], so position 1
 * selects the first car.
 */
package no.belbetix.ladestasjoner.maps

import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView
import com.google.gson.Gson
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.util.SELECTED_CAR_KEY

class MapsActivityItemSelectedListener(
    private val activity: MapsActivity,
    private val prefs: SharedPreferences,
    private val gson: Gson,
    private val cars: List<Car>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.filterBinding.carsSpinner.setSelection(position)
        activity.binding.directionCarSpinner.setSelection(position)

        if (position == 0) {
            prefs.edit().remove(SELECTED_CAR_KEY).apply()
            activity.mapsViewModel.filterChargingStations(
                FilterOptions.fromSharedPreferences(prefs), activity.mMap.markers)
        } else {
            // apply updates the in-memory preferences at once, so fromSharedPreferences below
            // already sees this car.
            prefs.edit().putString(SELECTED_CAR_KEY, gson.toJson(cars[position - 1])).apply()
            activity.mapsViewModel.filterChargingStations(
                FilterOptions.fromSharedPreferences(prefs), activity.mMap.markers)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
