/*
 * Injects preferences, reads the SKIP_INTRO_SCREEN flag and starts either MainActivity or
 * MapsActivity. It then finishes at once, so it never stays on the back stack.
 */
package no.belbetix.ladestasjoner.main

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import no.belbetix.ladestasjoner.maps.MapsActivity
import no.belbetix.ladestasjoner.util.SKIP_INTRO_SCREEN

/**
 * The launcher: opens the intro, or the map straight away when the intro is to be skipped.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the read below, because reading the lateinit field before
        // it is set throws.
        LadestasjonerApplication.component(this).inject(this)

        // An absent flag counts as false, so a fresh install opens MainActivity.
        val next = if (sharedPreferences.getBoolean(SKIP_INTRO_SCREEN, false)) MapsActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
