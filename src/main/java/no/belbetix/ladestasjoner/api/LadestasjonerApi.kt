/*
 * Declares the Retrofit endpoints for charging stations, cars and one station's live data. Each
 * call returns an RxJava Single that emits one parsed reply.
 */
package no.belbetix.ladestasjoner.api

import io.reactivex.Single
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.api.model.ChargingStations
import no.belbetix.ladestasjoner.api.model.RealTimeStation
import retrofit2.http.GET
import retrofit2.http.Path

interface LadestasjonerApi {

    @GET("stations")
    fun getChargingStations(): Single<ChargingStations>

    @GET("cars")
    fun getCars(): Single<List<Car>>

    @GET("realtimestations/{id}")
    fun getRealTimeStation(@Path("id") id: String): Single<RealTimeStation>

}
