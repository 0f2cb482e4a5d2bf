/*
 * Gson model of one contact type a car supports; Property items are untyped, so Gson yields maps,
 * lists or primitives.
 */
package no.belbetix.ladestasjoner.api.model

import com.google.gson.annotations.SerializedName

data class PowerContactType(
        @SerializedName("ContactName")
        val contactName: String,
        @SerializedName("Id")
        val id: Int,
        @SerializedName("Property")
        val property: List<Any>,
        @SerializedName("IsReadOnly")
        val isReadOnly: Boolean
)
