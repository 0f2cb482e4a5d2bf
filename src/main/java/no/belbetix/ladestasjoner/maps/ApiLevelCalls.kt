/*
 * Each method only forwards its arguments to the framework call it names. MapsActivity calls the
 * permission wrapper instead of calling requestPermissions itself.
 */
package no.belbetix.ladestasjoner.maps

import android.app.NotificationChannel

/**
 * Static wrappers for calls that need newer API levels: NotificationChannel needs API 26, and
 * requestPermissions needs API 23.
 */
object ApiLevelCalls {
    @JvmStatic
    fun newNotificationChannel(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun requestPermissions(mapsActivity: MapsActivity, permissions: Array<String>, requestCode: Int) {
        mapsActivity.requestPermissions(permissions, requestCode)
    }
}
