/*
 * Per connector type tally of connectors in total, free and unknown.
 */
package no.belbetix.ladestasjoner.maps.model

data class ChargerStatus(
    var totalCount: Int,
    var free: Int,
    var unknown: Int
)
