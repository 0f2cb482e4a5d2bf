/*
 * Shows the installed version and offers links: the toolbar arrow closes the screen, and three
 * buttons hand a web page or a feedback e-mail to other apps through implicit intents built from
 * string resources.
 */
package no.belbetix.ladestasjoner.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.about)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The arrow only finishes this activity; no parent screen is started.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The versionName from the package info fills the placeholder in the version string.
        binding.version.text = getString(R.string.version, packageManager.getPackageInfo(packageName, 0).versionName)
        binding.ladestasjonerWeb.setOnClickListener { open(Intent.ACTION_VIEW, getString(R.string.web_url)) }
        binding.aboutHousingLink.setOnClickListener { open(Intent.ACTION_VIEW, getString(R.string.housing_url)) }
        // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps.
        binding.sendFeedback.setOnClickListener { open(Intent.ACTION_SENDTO, "mailto:" + getString(R.string.feedback_email)) }
    }

    /**
     * Every button goes through here, so each intent carries exactly one action and one parsed
     * URI.
     */
    private fun open(action: String, uri: String) {
        startActivity(Intent(action, Uri.parse(uri)))
    }
}
