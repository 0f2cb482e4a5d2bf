// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// a marker on the map, or a cluster of them.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public class Marker {
  private final GoogleMap map;
  private final LatLng position;
  private final BitmapDescriptor icon;
  private final Object data;
  private final List<Marker> markers;
  private boolean visible = true;

  Marker(GoogleMap map, LatLng position, BitmapDescriptor icon, Object data, List<Marker> markers) {
    this.map = map;
    this.position = position;
    this.icon = icon;
    this.data = data;
    this.markers = markers;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public Object getData() {
    return data;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    map.changed();
  }

  public boolean isCluster() {
    return markers != null;
  }

  /** A cluster's markers; null for a plain marker. */
  public List<Marker> getMarkers() {
    return markers;
  }
}
