/*
 * Mutable lat and lng pair stored as doubles; unlike Pos, it has no JSON names.
 */
package no.belbetix.ladestasjoner.api.model

data class LocationCoordinates(var lat: Double, var lng: Double)
