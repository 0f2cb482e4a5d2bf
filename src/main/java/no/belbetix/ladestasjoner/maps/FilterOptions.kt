package no.belbetix.ladestasjoner.maps

import android.content.SharedPreferences
import com.google.gson.Gson
import no.belbetix.ladestasjoner.api.model.Car

data class FilterOptions(
    val superCharge: Boolean,
    val semiSuperCharge: Boolean,
    val normalCharge: Boolean,
    val publicAvailability: Boolean,
    val privateAvailability: Boolean,
    val freeParking: Boolean,
    val connectorIds: List<Int>
) {
    companion object {
        /**
         * Absent keys count as enabled, except freeParking, which defaults to false. With no saved
         * car, connectorIds stays empty.
         */
        fun fromSharedPreferences(sharedPreferences: SharedPreferences): FilterOptions {
            Gson().apply {
                val connectorIds = mutableListOf<Int>()
                if (sharedPreferences.contains("SelectedCarKey")) {
                    // The stored value is the car JSON written when a car is picked in the
                    // spinner. Each of its powerContactTypes adds its id here.
                    connectorIds.addAll(
                        this.fromJson(
                            sharedPreferences.getString("SelectedCarKey", ""),
                            Car::class.java
                        ).powerContactTypes.map { it.id })
                }
                // Filter preference keys are stored as numeric resource ids
                return FilterOptions(
                    sharedPreferences.getBoolean("2131231145", true),
                    sharedPreferences.getBoolean("2131231199", true),
                    sharedPreferences.getBoolean("2131231083", true),
                    sharedPreferences.getBoolean("2131231144", true),
                    sharedPreferences.getBoolean("2131231140", true),
                    sharedPreferences.getBoolean("2131230949", false),
                    connectorIds
                )
            }
        }
    }
}
