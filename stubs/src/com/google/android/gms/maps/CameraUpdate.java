// Stand-in for the Google Maps renderer (play services can't be had here): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Google Maps' CameraUpdate exposes no position field; this stub does.
 */
public final class CameraUpdate {
  public final CameraPosition position;

  CameraUpdate(CameraPosition position) {
    this.position = position;
  }
}
