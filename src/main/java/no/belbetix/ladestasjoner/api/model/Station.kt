/*
 * Describes one charging station as Gson decodes it, plus a Maps SDK marker icon held alongside
 * the decoded data.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys exactly by the SerializedName strings, so their mixed capitalisation must
 * be kept. The `public` property is escaped because public is a Kotlin keyword. Connectors are
 * keyed by string rather than listed. Only imageUrl, contactInfo and userComment are nullable.
 * bitmapDescriptor has no annotation, so Gson looks for a key with that exact name. It is the only
 * var, and as a data-class property it takes part in equals and hashCode.
 */
data class Station(
    @SerializedName("id")
    val id: Int,

    @SerializedName("street")
    val street: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("zip")
    val zip: String,

    @SerializedName("International_id")
    val internationalId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("Pos")
    val pos: Pos,

    @SerializedName("Available_charging_points")
    val availableChargingPoints: Int,

    @SerializedName("Station_status")
    val stationStatus: Int,

    @SerializedName("Public")
    val `public`: Boolean,

    @SerializedName("AvailabilityAll")
    val availabilityAll: String,

    @SerializedName("Location")
    val location: String,

    @SerializedName("TimeLimit")
    val timeLimit: String,



    @SerializedName("ParkingFee")
    val parkingFee: String,



    @SerializedName("OpeningHours")
    val openingHours: String,

    @SerializedName("Connectors")
    val connectors: Map<String, Connector>,

    @SerializedName("ImageUrl")
    val imageUrl: String?,

    @SerializedName("ContactInfo")
    val contactInfo: String?,


    @SerializedName("UserComment")
    val userComment: String?,

    @SerializedName("NumAvailableConnectors")
    val numAvailableConnectors: Int,

    @SerializedName("NumConnectorsWithError")
    val numConnectorsWithError: Int,


    var bitmapDescriptor: BitmapDescriptor

)
