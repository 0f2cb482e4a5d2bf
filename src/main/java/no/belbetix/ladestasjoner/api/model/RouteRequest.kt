/*
 * Holds one Route, as the body of a route request.
 */
package no.belbetix.ladestasjoner.api.model

data class RouteRequest(val route: Route)
