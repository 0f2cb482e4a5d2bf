/*
 * Test helpers for Robolectric. StandIn starts one StandInServer lazily and keeps it for later
 * tests. waitFor drives the main looper until a condition holds. startMaps returns MapsActivity
 * once its station load has finished.
 */
package no.belbetix.ladestasjoner

import android.os.Looper
import android.view.View
import no.belbetix.ladestasjoner.maps.MapsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The stand-in server, started on first use and kept for the following tests. */
object StandIn {
    private var server: StandInServer? = null

    /**
     * A server is started only when none is kept. down clears the field, so the next up starts a
     * new one.
     */
    fun up(): StandInServer = server ?: StandInServer.start().also { server = it }

    fun down() {
        server?.stop()
        server = null
    }
}

/** Runs the main looper until the condition holds: the app's answers come from other threads. */
fun waitFor(condition: () -> Boolean) {
    // The deadline is 15 seconds; after it, check throws IllegalStateException saying the wait
    // timed out.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Idling runs posted main-thread work, such as LiveData deliveries, before each check.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The map screen as Android starts it, once its stations have come. */
fun startMaps(): MapsActivity {
    val activity = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
    // onMapReady hides the bar when the first stations result arrives, whether or not it
    // succeeded.
    waitFor { activity.binding.progressBar.visibility == View.GONE }
    return activity
}
