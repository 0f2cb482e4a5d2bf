// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// the app's hook that gives each cluster of markers its look.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {
  ClusterOptions getClusterOptions(List<Marker> markers);
}
