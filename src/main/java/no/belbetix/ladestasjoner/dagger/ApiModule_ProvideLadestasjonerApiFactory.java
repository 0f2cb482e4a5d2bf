/*
 * Makes a LadestasjonerApi by passing a Retrofit, pulled from its provider, to
 * ApiModule.provideLadestasjonerApi. Each get() resolves the Retrofit first and then asks the
 * module for the API.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.api.LadestasjonerApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLadestasjonerApiFactory
    implements Factory<LadestasjonerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLadestasjonerApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched at call time, not when the factory is built. The provider may still be
   * unready when create() runs, as long as it is ready before the first get().
   */
  @Override
  public LadestasjonerApi get() {
    return provideLadestasjonerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLadestasjonerApiFactory create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLadestasjonerApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method is turned into an exception, not a null binding.
   */
  public static LadestasjonerApi provideLadestasjonerApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLadestasjonerApi(retrofit));
  }
}
