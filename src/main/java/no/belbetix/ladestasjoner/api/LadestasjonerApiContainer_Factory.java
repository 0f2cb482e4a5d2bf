/*
 * Turns a LadestasjonerApi and a ReactiveCache into a LadestasjonerApiContainer for the Dagger
 * graph. Each get() asks both providers for a value and builds a new container from them, so
 * whether the API or cache are shared depends on the providers given to create().
 */
package no.belbetix.ladestasjoner.api;

import dagger.internal.Factory;

import io.reactivecache2.ReactiveCache;

import javax.inject.Provider;

public final class LadestasjonerApiContainer_Factory implements Factory<LadestasjonerApiContainer> {
  private final Provider<LadestasjonerApi> ladestasjonerApiProvider;

  private final Provider<ReactiveCache> reactiveCacheProvider;

  public LadestasjonerApiContainer_Factory(
      Provider<LadestasjonerApi> ladestasjonerApiProvider,
      Provider<ReactiveCache> reactiveCacheProvider) {
    this.ladestasjonerApiProvider = ladestasjonerApiProvider;
    this.reactiveCacheProvider = reactiveCacheProvider;
  }

  /**
   * Each call builds a new container. Repeated calls share the API or cache only if the providers
   * return the same instances.
   */
  @Override
  public LadestasjonerApiContainer get() {
    return newInstance(
        ladestasjonerApiProvider.get(), reactiveCacheProvider.get());
  }

  public static LadestasjonerApiContainer_Factory create(
      Provider<LadestasjonerApi> ladestasjonerApiProvider,
      Provider<ReactiveCache> reactiveCacheProvider) {
    return new LadestasjonerApiContainer_Factory(ladestasjonerApiProvider, reactiveCacheProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies. get() routes through
   * here, so both paths build the container the same way.
   */
  public static LadestasjonerApiContainer newInstance(
      LadestasjonerApi ladestasjonerApi, ReactiveCache reactiveCache) {
    return new LadestasjonerApiContainer(ladestasjonerApi, reactiveCache);
  }
}
