/*
 * Live status of one station, with its connectors array decoded element by element into
 * RealTimeConnector objects.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class RealTimeStation(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("connectors")
    val connectors: List<RealTimeConnector>
)
