/*
 * Gson model of one charging connector; most attributes come as an id and name pair, such as
 * ConnectorTypeId with ConnectorTypeName.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class Connector(
        @SerializedName("Status")
        val status: Int,
        @SerializedName("ErrorStatus")
        val errorStatus: Int,
        @SerializedName("ConnectorTypeId")
        val connectorTypeId: Int,
        @SerializedName("ConnectorTypeName")
        val connectorTypeName: String,
        @SerializedName("ChargingSpeed")
        val chargingSpeed: Int,
        @SerializedName("ChargingCapacityId")
        val chargingCapacityId: Int,
        @SerializedName("ChargingCapacityName")
        val chargingCapacityName: String,
        @SerializedName("VehicleTypeId")
        val vehicleTypeId: Int,
        @SerializedName("VehicleTypeName")
        val vehicleTypeName: String
)
