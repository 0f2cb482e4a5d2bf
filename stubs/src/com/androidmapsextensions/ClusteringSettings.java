// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// switches clustering on with the app's provider.
package com.androidmapsextensions;

public class ClusteringSettings {
  private ClusterOptionsProvider clusterOptionsProvider;

  public ClusteringSettings clusterOptionsProvider(ClusterOptionsProvider clusterOptionsProvider) {
    this.clusterOptionsProvider = clusterOptionsProvider;
    return this;
  }

  public ClusterOptionsProvider getClusterOptionsProvider() {
    return clusterOptionsProvider;
  }
}
