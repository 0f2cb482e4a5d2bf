// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here).
package com.androidmapsextensions;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
