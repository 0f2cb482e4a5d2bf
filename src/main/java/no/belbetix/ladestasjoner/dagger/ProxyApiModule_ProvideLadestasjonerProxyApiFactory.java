/*
 * Makes a LadestasjonerProxyApi by giving a Retrofit from its provider to
 * ProxyApiModule.provideLadestasjonerProxyApi. DaggerMainComponent feeds it the proxy module's own
 * Retrofit provider, so the proxy API and the main API are built on different Retrofit instances.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.api.LadestasjonerProxyApi;

import retrofit2.Retrofit;

public final class ProxyApiModule_ProvideLadestasjonerProxyApiFactory
    implements Factory<LadestasjonerProxyApi> {
  private final ProxyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProxyApiModule_ProvideLadestasjonerProxyApiFactory(
      ProxyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit on each call, so readiness is needed only at first use.
   */
  @Override
  public LadestasjonerProxyApi get() {
    return provideLadestasjonerProxyApi(module, retrofitProvider.get());
  }

  public static ProxyApiModule_ProvideLadestasjonerProxyApiFactory create(
      ProxyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProxyApiModule_ProvideLadestasjonerProxyApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module method raises an exception here.
   */
  public static LadestasjonerProxyApi provideLadestasjonerProxyApi(ProxyApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLadestasjonerProxyApi(retrofit));
  }
}
