/*
 * Gson model of a position whose Lat and Lng values arrive as strings.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class Pos(
        @SerializedName("Lat")
        val lat: String,
        @SerializedName("Lng")
        val lng: String
)
