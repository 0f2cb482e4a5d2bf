// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// how a cluster is drawn.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class ClusterOptions {
  private BitmapDescriptor icon;

  public ClusterOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }
}
