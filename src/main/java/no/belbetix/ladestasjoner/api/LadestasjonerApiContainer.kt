/*
 * Wraps the station API so that station and car lists go through a reactive cache that lasts
 * CACHE_DURATION_HOURS, while real-time station data always comes from the network.
 */
package no.belbetix.ladestasjoner.api

import io.reactivecache2.Provider
import io.reactivecache2.ProviderList
import io.reactivecache2.ReactiveCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.api.model.ChargingStations
import no.belbetix.ladestasjoner.util.CACHE_DURATION_HOURS

class LadestasjonerApiContainer @Inject constructor(
        val ladestasjonerApi: LadestasjonerApi,
        reactiveCache: ReactiveCache
) {

    /**
     * This is stored under its own key, so it does not overwrite the cached car list.
     */
    private val chargingStationsProvider: Provider<ChargingStations> = reactiveCache
            .provider<ChargingStations>()
            .lifeCache(CACHE_DURATION_HOURS, TimeUnit.HOURS)
            .withKey("chargingStations")

    private val carsProvider: ProviderList<Car> = reactiveCache
            .providerList<Car>()
            .lifeCache(CACHE_DURATION_HOURS, TimeUnit.HOURS)
            .withKey("cars") as ProviderList<Car>

    /**
     * readWithLoader returns the cached value while it is still valid; otherwise it loads the
     * network Single and stores the result.
     */
    fun getChargingStations() = ladestasjonerApi
            .getChargingStations()
            .compose(chargingStationsProvider.readWithLoader())

    fun getCars() = ladestasjonerApi
            .getCars()
            .compose(carsProvider.readWithLoader())

    /**
     * This call is not cached, so each request reaches the endpoint and gets the current state.
     */
    fun getRealTimeStation(id: String) = ladestasjonerApi.getRealTimeStation(id)

}
