// Stand-in for the Google Maps renderer (play services can't be had here): a marker's image.
// The image is transient: JSON converters that reflect on the app's models pass over it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final transient Bitmap bitmap;

  BitmapDescriptor(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /**
   * Google Maps' BitmapDescriptor offers no getBitmap; this stub does.
   */
  public Bitmap getBitmap() {
    return bitmap;
  }
}
