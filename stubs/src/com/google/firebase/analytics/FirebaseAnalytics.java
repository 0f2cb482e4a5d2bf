// Stand-in for Firebase Analytics, a service that can't be had here: it records the current
// screen and sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private String currentScreen;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    // Stores the name only and ignores the other arguments, while Firebase logs a screen view.
    currentScreen = screenName;
  }

  public String getCurrentScreen() {
    return currentScreen;
  }
}
