/*
 * Builds a filter snapshot from shared preferences: six boolean toggles plus the connector ids of
 * a stored selected car. The car is kept as Gson JSON, and its power contact type ids become the
 * connector list; without a stored car the list stays empty. Every toggle defaults to true except
 * free parking, which defaults to false.
 */
package no.belbetix.ladestasjoner.maps

import android.content.SharedPreferences
import com.google.gson.Gson
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.util.SELECTED_CAR_KEY

/**
 * Being a data class, two snapshots built from the same preferences compare equal.
 */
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
        fun fromSharedPreferences(sharedPreferences: SharedPreferences): FilterOptions {
            Gson().apply {
                val connectorIds = mutableListOf<Int>()
                // Parsing happens only when the key exists, so clearing it yields an empty
                // connector list.
                if (sharedPreferences.contains(SELECTED_CAR_KEY)) {
                    connectorIds.addAll(
                        this.fromJson(
                            sharedPreferences.getString(SELECTED_CAR_KEY, ""),
                            Car::class.java
                        ).powerContactTypes.map { it.id })
                }
                // Filter preference keys are stored as numeric resource ids
                return FilterOptions(
                    sharedPreferences.getBoolean(R.id.quick_charge_filter.toString(), true),
                    sharedPreferences.getBoolean(R.id.semi_quick_charge_filter.toString(), true),
                    sharedPreferences.getBoolean(R.id.normal_charge_filter.toString(), true),
                    sharedPreferences.getBoolean(R.id.public_filter.toString(), true),
                    sharedPreferences.getBoolean(R.id.private_filter.toString(), true),
                    sharedPreferences.getBoolean(R.id.free_filter.toString(), false),
                    connectorIds
                )
            }
        }
    }
}
