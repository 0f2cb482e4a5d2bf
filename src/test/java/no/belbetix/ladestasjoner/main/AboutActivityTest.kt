/*
 * Checks that the map's more button opens AboutActivity, that the version text and the three
 * buttons produce the expected intents, and that the toolbar arrow finishes the screen.
 */
package no.belbetix.ladestasjoner.main

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.maps.MapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun moreButtonOpensAboutWhoseButtonsOpenTheirPagesAndTheFeedbackMail() {
        // setup runs the map screen to resumed; the test does not wait for its stations, because
        // only the button matters here.
        val map = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        map.binding.moreButton.performClick()
        val opened = shadowOf(map).nextStartedActivity
        // The intent is checked by its target class name; the activity itself is not started from
        // it.
        assertEquals(AboutActivity::class.java.name, opened.component!!.className)

        // The about screen is built from the intent the map recorded, as if the system had started
        // it.
        val about = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        // Each click returns the next intent the shadow recorded, so every check reads the intent
        // from its own click.
        fun click(id: Int): Intent {
            about.findViewById<View>(id).performClick()
            return shadowOf(about).nextStartedActivity
        }
        // The text is the version string with the test package's versionName put in.
        assertEquals("Versjon 1.0", about.findViewById<TextView>(R.id.version).text.toString())
        click(R.id.ladestasjoner_web).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://charging-app.example/", it.dataString)
        }
        click(R.id.about_housing_link).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://charging-app.example/housing", it.dataString)
        }
        click(R.id.send_feedback).let {
            // A mailto URI with ACTION_SENDTO is what AboutActivity.open builds for feedback.
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:feedback@charging-app.example", it.dataString)
        }
    }

    @Test
    fun backArrowClosesAbout() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The arrow added by setDisplayHomeAsUpEnabled is found as the first ImageButton among the
        // toolbar's children.
        val toolbar = about.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // finish sets isFinishing, which proves the arrow's listener ran.
        assertTrue(about.isFinishing)
    }
}
