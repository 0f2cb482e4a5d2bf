/*
 * Supplies MapsViewModel instances to Dagger from two providers, one for the API container and one
 * for the proxy API container. create only wraps the providers. get pulls one value from each
 * provider and passes both to newInstance, which calls the constructor with the regular container
 * first and the proxy container second.
 */
package no.belbetix.ladestasjoner.maps;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.api.LadestasjonerApiContainer;
import no.belbetix.ladestasjoner.api.LadestasjonerProxyApiContainer;

public final class MapsViewModel_Factory implements Factory<MapsViewModel> {
  private final Provider<LadestasjonerApiContainer> ladestasjonerApiProvider;

  private final Provider<LadestasjonerProxyApiContainer> ladestasjonerProxyApiProvider;

  public MapsViewModel_Factory(Provider<LadestasjonerApiContainer> ladestasjonerApiProvider,
      Provider<LadestasjonerProxyApiContainer> ladestasjonerProxyApiProvider) {
    this.ladestasjonerApiProvider = ladestasjonerApiProvider;
    this.ladestasjonerProxyApiProvider = ladestasjonerProxyApiProvider;
  }

  @Override
  public MapsViewModel get() {
    // Each call queries both providers again, regular API first, and builds a new MapsViewModel,
    // so this factory caches nothing.
    return newInstance(ladestasjonerApiProvider.get(), ladestasjonerProxyApiProvider.get());
  }

  public static MapsViewModel_Factory create(
      Provider<LadestasjonerApiContainer> ladestasjonerApiProvider,
      Provider<LadestasjonerProxyApiContainer> ladestasjonerProxyApiProvider) {
    return new MapsViewModel_Factory(ladestasjonerApiProvider, ladestasjonerProxyApiProvider);
  }

  /**
   * Takes ready-made containers instead of providers and creates the view model directly; argument
   * order must match the constructor's, regular API before proxy.
   */
  public static MapsViewModel newInstance(LadestasjonerApiContainer ladestasjonerApi,
      LadestasjonerProxyApiContainer ladestasjonerProxyApi) {
    return new MapsViewModel(ladestasjonerApi, ladestasjonerProxyApi);
  }
}
