/*
 * Unit tests of countConnectors, which groups a map of connectors by their type string. Without a
 * real-time list it gives a count per type. With one, the string keys "1" to "4" are read as
 * one-based positions in that list, and a key past its end is covered too.
 */
package no.belbetix.ladestasjoner.util

import no.belbetix.ladestasjoner.api.model.Connector
import no.belbetix.ladestasjoner.api.model.RealTimeConnector
import no.belbetix.ladestasjoner.maps.model.ChargerStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class CountConnectorsTest {

    /**
     * Only the type differs between test connectors; every other field is fixed at zero or empty.
     */
    private fun connector(type: String) = Connector(0, 0, 0, type, 0, 0, "", 0, "")

    private fun realTime(status: Int) = RealTimeConnector("", status, 0, 0)

    /**
     * Two connectors of each type give the expected counts of 2 and 2.
     */
    private val connectors = mapOf("1" to connector("CCS"), "2" to connector("CCS"), "3" to connector("Type 2"), "4" to connector("Type 2"))

    @Test
    fun countsConnectorsPerType() {
        assertEquals(mapOf("CCS" to 2, "Type 2" to 2), countConnectors(connectors))
    }

    @Test
    fun keysAreOneBasedPositionsInTheRealTimeList() {
        // 1 free, 2 occupied, 3 unknown, 4 past the end of the list
        assertEquals(
            mapOf("CCS" to ChargerStatus(2, 1, 0), "Type 2" to ChargerStatus(2, 0, 1)),
            countConnectors(connectors, listOf(realTime(0), realTime(1), realTime(-1)))
        )
    }
}
