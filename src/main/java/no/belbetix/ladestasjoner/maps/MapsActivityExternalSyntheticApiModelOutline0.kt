package no.belbetix.ladestasjoner.maps

import android.app.NotificationChannel

/**
 * Static wrappers for calls that need newer API levels: NotificationChannel needs API 26, and
 * requestPermissions needs API 23.
 */
object MapsActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(channelId: String, name: CharSequence, importance: Int): android.app.NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun m() {}

    @JvmStatic
    fun m(mapsActivity: no.belbetix.ladestasjoner.maps.MapsActivity, permsArr: Array<String>, code: Int) {
        mapsActivity.requestPermissions(permsArr, code)
    }
}
