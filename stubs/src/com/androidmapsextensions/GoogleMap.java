// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// the map keeps markers, their data, icons and visibility, groups markers that fall in one grid
// cell at the current zoom into clusters drawn by the app's ClusterOptionsProvider, and keeps
// polylines, the camera and the marker click listener. click() is the tap a user makes.
package com.androidmapsextensions;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {
  /** The side of a clustering cell, in pixels at a scale of 256 pixels for the world at zoom 0. */
  static final double CLUSTER_PIXELS = 64;

  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private ClusterOptionsProvider clusterOptionsProvider;
  private List<Marker> displayed;
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(64.5, 12.0), 4f);
  private OnMarkerClickListener onMarkerClickListener;
  private boolean myLocationEnabled;
  Runnable onChange = () -> { };

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options.position, options.icon, options.data, null);
    markers.add(marker);
    changed();
    return marker;
  }

  /** The app's markers in the order they were added, clusters left out. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  public void setClustering(ClusteringSettings settings) {
    clusterOptionsProvider = settings.getClusterOptionsProvider();
    changed();
  }

  /** What is drawn: each visible marker alone in its cell, and a cluster for each fuller cell. */
  public List<Marker> getDisplayedMarkers() {
    if (displayed == null) {
      double cell = CLUSTER_PIXELS / pixelsPerDegree();
      Map<String, List<Marker>> cells = new LinkedHashMap<>();
      int alone = 0;
      for (Marker marker : markers) {
        if (marker.isVisible()) {
          LatLng p = marker.getPosition();
          String key = clusterOptionsProvider == null ? "" + alone++
              : Math.floor(p.latitude / cell) + ":" + Math.floor(p.longitude / cell);
          cells.computeIfAbsent(key, k -> new ArrayList<>()).add(marker);
        }
      }
      displayed = new ArrayList<>();
      for (List<Marker> group : cells.values()) {
        if (group.size() == 1) {
          displayed.add(group.get(0));
          continue;
        }
        double lat = 0;
        double lng = 0;
        for (Marker marker : group) {
          lat += marker.getPosition().latitude / group.size();
          lng += marker.getPosition().longitude / group.size();
        }
        displayed.add(new Marker(this, new LatLng(lat, lng),
            clusterOptionsProvider.getClusterOptions(group).getIcon(), null, group));
      }
    }
    return displayed;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(this, options.getPoints());
    polylines.add(polyline);
    changed();
    return polyline;
  }

  public List<Polyline> getPolylines() {
    return new ArrayList<>(polylines);
  }

  void removePolyline(Polyline polyline) {
    polylines.remove(polyline);
    changed();
  }

  public void moveCamera(CameraUpdate update) {
    cameraPosition = update.position;
    changed();
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public boolean click(Marker marker) {
    return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
  }

  /**
   * This stub only stores the flag and checks no permission. The Google Maps setMyLocationEnabled
   * requires a location permission and throws a SecurityException without it.
   */
  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  double pixelsPerDegree() {
    return 256 * Math.pow(2, cameraPosition.zoom) / 360;
  }

  void changed() {
    displayed = null;
    onChange.run();
  }
}
