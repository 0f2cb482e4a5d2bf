/*
 * Injectable pass-through to the proxy API; directions are not cached, so each call sends a new
 * POST.
 */
package no.belbetix.ladestasjoner.api

import javax.inject.Inject
import no.belbetix.ladestasjoner.api.model.RouteRequest

class LadestasjonerProxyApiContainer @Inject constructor(
        val ladestasjonerProxyApi: LadestasjonerProxyApi
) {

    fun getDirections(route: RouteRequest) = ladestasjonerProxyApi.getDirections(route)

}
