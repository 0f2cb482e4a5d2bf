/*
 * Gson model of the stations reply; its Stations object becomes a Map keyed by the JSON property
 * names.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class ChargingStations(
        @SerializedName("ApiVersion")
        val apiVersion: String,
        @SerializedName("LastUpdate")
        val lastUpdate: String,
        @SerializedName("Stations")
        val stations: Map<String, Station>
)
