/*
 * Posts a RouteRequest body to the proxy's Directions endpoint and returns the reply, without a
 * model class, as a Gson JsonObject.
 */
package no.belbetix.ladestasjoner.api

import com.google.gson.JsonObject
import io.reactivex.Single
import no.belbetix.ladestasjoner.api.model.RouteRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LadestasjonerProxyApi {

    @POST("Directions")
    fun getDirections(@Body route: RouteRequest): Single<JsonObject>

}
