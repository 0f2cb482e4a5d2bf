/*
 * Holds one connector's live status code, error code and timestamp, filled by Gson from same-named
 * JSON keys.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class RealTimeConnector(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("error")
    val error: Int,
    @SerializedName("timestamp")
    val timestamp: Long
)
