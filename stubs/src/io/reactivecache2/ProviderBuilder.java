// Stand-in for io.reactivecache2 (not served by the registries): sets an entry's lifetime and key.
package io.reactivecache2;

import java.util.concurrent.TimeUnit;

public class ProviderBuilder<T> {
  private final ReactiveCache cache;
  private final boolean list;
  private long lifeMillis = Long.MAX_VALUE;

  ProviderBuilder(ReactiveCache cache, boolean list) {
    this.cache = cache;
    this.list = list;
  }

  public ProviderBuilder<T> lifeCache(long duration, TimeUnit timeUnit) {
    lifeMillis = timeUnit.toMillis(duration);
    return this;
  }

  @SuppressWarnings("unchecked")
  public Provider<T> withKey(Object key) {
    return list
        ? (Provider<T>) new ProviderList<>(cache, key.toString(), lifeMillis)
        : new Provider<>(cache, key.toString(), lifeMillis, false);
  }
}
