/*
 * Start screen with two choices: open the charging map, or open the parking site in a browser. A
 * checkbox stores the skip-intro flag in shared preferences. The same flag decides whether this
 * screen closes after opening the map.
 */
package no.belbetix.ladestasjoner.main

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.databinding.ActivityMainBinding
import no.belbetix.ladestasjoner.maps.MapsActivity
import no.belbetix.ladestasjoner.util.SKIP_INTRO_SCREEN

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var firebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before setUpView, which reads sharedPreferences at once.
        LadestasjonerApplication.component(this).inject(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setUpView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the screen is reported again when the user returns here.
        firebaseAnalytics?.setCurrentScreen(this, getString(R.string.analytics_screen_main), null)
    }

    private fun setUpView() {
        binding.mainCharging.setOnClickListener {
            startActivity(Intent(this, MapsActivity::class.java))
            // With the flag off the activity stays in the back stack, so Back from the map lands
            // here again.
            if (sharedPreferences.getBoolean(SKIP_INTRO_SCREEN, false)) {
                finish()
            }
        }

        binding.mainParking.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://parking-portal.example/")))
        }

        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference back.
        binding.checkbox.isChecked = sharedPreferences.getBoolean(SKIP_INTRO_SCREEN, false)

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            val editor = sharedPreferences.edit()
            with(editor) {
                putBoolean(SKIP_INTRO_SCREEN, isChecked)
            }
            editor.apply()
        }
    }
}
