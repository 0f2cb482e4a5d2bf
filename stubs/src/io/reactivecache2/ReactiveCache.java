// Stand-in for io.reactivecache2 (not served by the registries): a disk cache with one file an
// entry under the given folder, read and filled around a loader Single.
package io.reactivecache2;

import io.victoralbertos.jolyglot.GsonSpeaker;
import java.io.File;
import java.util.List;

public class ReactiveCache {
  final File directory;
  final GsonSpeaker speaker;
  final boolean useExpiredData;

  private ReactiveCache(File directory, GsonSpeaker speaker, boolean useExpiredData) {
    this.directory = directory;
    this.speaker = speaker;
    this.useExpiredData = useExpiredData;
  }

  public <T> ProviderBuilder<T> provider() {
    return new ProviderBuilder<>(this, false);
  }

  public <T> ProviderBuilder<List<T>> providerList() {
    return new ProviderBuilder<>(this, true);
  }

  public static class Builder {
    private boolean useExpiredData;

    /** When the loader fails, an expired entry is returned instead of the error. */
    public Builder useExpiredDataWhenNoLoaderAvailable() {
      useExpiredData = true;
      return this;
    }

    public ReactiveCache using(File cacheDirectory, GsonSpeaker speaker) {
      return new ReactiveCache(cacheDirectory, speaker, useExpiredData);
    }
  }
}
