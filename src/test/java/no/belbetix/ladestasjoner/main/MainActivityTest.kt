/*
 * Checks the intro screen. The charging card always starts MapsActivity but closes the intro only
 * when the checkbox is ticked. The checkbox state comes back after a restart, the parking card
 * opens a web page, and the screen name is reported to analytics.
 */
package no.belbetix.ladestasjoner.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import com.google.firebase.analytics.FirebaseAnalytics
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.maps.MapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup runs each new instance through create, start and resume.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun chargingCardOpensTheMapAndClosesTheIntroOnlyWhenTheBoxIsTicked() {
        val intro = start().get()
        val charging = intro.findViewById<View>(R.id.main_charging)

        charging.performClick()
        assertEquals(MapsActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // With the box unticked, the intro stays open behind the map.
        assertFalse(intro.isFinishing)

        // performClick toggles the box, so it is ticked when the card is clicked again.
        intro.findViewById<CheckBox>(R.id.checkbox).performClick()
        charging.performClick()
        // Both clicks start the map; only the second one also finishes the intro.
        assertEquals(MapsActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipBoxSurvivesARestart() {
        val first = start()
        // The state is set directly instead of by click, and it must still be there after a
        // restart.
        first.get().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // The first instance is torn down fully before the second one is built.
        first.pause().stop().destroy()

        assertTrue(start().get().findViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun parkingCardOpensThePortalAndTheScreenIsReported() {
        val intro = start().get()
        // Right after setup, the reported screen must equal the analytics screen string resource.
        assertEquals(intro.getString(R.string.analytics_screen_main), FirebaseAnalytics.getInstance(intro).currentScreen)

        intro.findViewById<View>(R.id.main_parking).performClick()
        val intent = shadowOf(intro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The parking card gives a plain ACTION_VIEW intent, compared here as a parsed Uri.
        assertEquals(Uri.parse("https://parking-portal.example/"), intent.data)
    }
}
