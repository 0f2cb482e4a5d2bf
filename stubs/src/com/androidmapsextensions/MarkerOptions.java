// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// what a new marker holds.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {
  LatLng position;
  BitmapDescriptor icon;
  Object data;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions data(Object data) {
    this.data = data;
    return this;
  }
}
