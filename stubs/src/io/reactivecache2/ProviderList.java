// Stand-in for io.reactivecache2 (not served by the registries): a provider of a cached list.
package io.reactivecache2;

import java.util.List;

public class ProviderList<T> extends Provider<List<T>> {
  ProviderList(ReactiveCache cache, String key, long lifeMillis) {
    super(cache, key, lifeMillis, true);
  }
}
