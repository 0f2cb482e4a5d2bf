/*
 * Pairs a start and an end point; it has no Gson annotations.
 */
package no.belbetix.ladestasjoner.api.model

data class Route (
    val from: LocationCoordinates,
    val to: LocationCoordinates)
