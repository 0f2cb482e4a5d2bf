/*
 * Wraps the LadestasjonerProxyApi from one provider in a LadestasjonerProxyApiContainer. Each
 * get() fetches the API from the provider and constructs a new container around it; create() and
 * newInstance() are static entry points for wiring with providers or with a ready instance.
 */
package no.belbetix.ladestasjoner.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LadestasjonerProxyApiContainer_Factory
    implements Factory<LadestasjonerProxyApiContainer> {
  private final Provider<LadestasjonerProxyApi> ladestasjonerProxyApiProvider;

  public LadestasjonerProxyApiContainer_Factory(
      Provider<LadestasjonerProxyApi> ladestasjonerProxyApiProvider) {
    this.ladestasjonerProxyApiProvider = ladestasjonerProxyApiProvider;
  }

  /**
   * A new container on every call. Only the provider decides whether the wrapped API is reused.
   */
  @Override
  public LadestasjonerProxyApiContainer get() {
    return newInstance(ladestasjonerProxyApiProvider.get());
  }

  public static LadestasjonerProxyApiContainer_Factory create(
      Provider<LadestasjonerProxyApi> ladestasjonerProxyApiProvider) {
    return new LadestasjonerProxyApiContainer_Factory(ladestasjonerProxyApiProvider);
  }

  public static LadestasjonerProxyApiContainer newInstance(
      LadestasjonerProxyApi ladestasjonerProxyApi) {
    return new LadestasjonerProxyApiContainer(ladestasjonerProxyApi);
  }
}
