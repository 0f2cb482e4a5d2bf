/*
 * Gson model of one car from the cars endpoint, with the power contact types it supports.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class Car(
        @SerializedName("Name")
        val name: String,
        @SerializedName("PowerContactTypes")
        val powerContactTypes: List<PowerContactType>
)
