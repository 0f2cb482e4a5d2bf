/*
 * Builds the ReactiveCache binding by giving the LadestasjonerApplication to
 * ApiModule.provideReactiveCache. Each get() first resolves the application from its provider,
 * then asks the module for a cache. In DaggerMainComponent both this factory and the application
 * provider are wrapped in DoubleCheck, so there the cache is built once.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivecache2.ReactiveCache;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.main.LadestasjonerApplication;

public final class ApiModule_ProvideReactiveCacheFactory
    implements Factory<ReactiveCache> {
  private final ApiModule module;

  private final Provider<LadestasjonerApplication> ladestasjonerApplicationProvider;

  public ApiModule_ProvideReactiveCacheFactory(
      ApiModule module,
      Provider<LadestasjonerApplication> ladestasjonerApplicationProvider) {
    this.module = module;
    this.ladestasjonerApplicationProvider = ladestasjonerApplicationProvider;
  }

  /**
   * Resolves the application lazily, so the cache is only built when something first asks for it.
   */
  @Override
  public ReactiveCache get() {
    return provideReactiveCache(module, ladestasjonerApplicationProvider.get());
  }

  public static ApiModule_ProvideReactiveCacheFactory create(
      ApiModule module,
      Provider<LadestasjonerApplication> ladestasjonerApplicationProvider) {
    return new ApiModule_ProvideReactiveCacheFactory(module, ladestasjonerApplicationProvider);
  }

  /**
   * Fails at lookup if the module returns a null cache.
   */
  public static ReactiveCache provideReactiveCache(
      ApiModule instance, LadestasjonerApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactiveCache(app));
  }
}
