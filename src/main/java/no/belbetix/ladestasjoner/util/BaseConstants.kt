/*
 * String key constants, plus a cache lifetime in hours stored as a Long.
 */
package no.belbetix.ladestasjoner.util

const val SELECTED_CAR_KEY = "SelectedCarKey"
const val SKIP_INTRO_SCREEN = "SelectedCheckedScreen"
const val CACHE_DURATION_HOURS = 6L
