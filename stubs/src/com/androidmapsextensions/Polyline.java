// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// a line drawn on the map.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public class Polyline {
  private final GoogleMap map;
  private final List<LatLng> points;

  Polyline(GoogleMap map, List<LatLng> points) {
    this.map = map;
    this.points = points;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public void remove() {
    map.removePolyline(this);
  }
}
