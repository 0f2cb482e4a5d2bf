/*
 * Checks that the launcher opens the intro by default and the map once SKIP_INTRO_SCREEN is saved
 * as true; both cases share one application and its preferences.
 */
package no.belbetix.ladestasjoner.main

import androidx.preference.PreferenceManager
import no.belbetix.ladestasjoner.maps.MapsActivity
import no.belbetix.ladestasjoner.util.SKIP_INTRO_SCREEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Builds a fresh SplashActivity, requires that it finished itself, and returns the class name
     * of the activity it started.
     */
    private fun launchNext(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun opensTheIntroThenTheMapOnceTheIntroIsSkipped() {
        // SplashActivity injects itself through LadestasjonerApplication's component, so the test
        // application has to be that class.
        assertTrue(RuntimeEnvironment.getApplication() is LadestasjonerApplication)
        assertEquals(MainActivity::class.java.name, launchNext())

        // The flag goes into the same default preferences that SplashActivity is injected with,
        // and it is written before the second launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean(SKIP_INTRO_SCREEN, true).commit()
        assertEquals(MapsActivity::class.java.name, launchNext())
    }
}
