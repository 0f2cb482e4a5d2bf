/*
 * Supplies Retrofit by calling ApiModule.provideRetrofit on every get; no instance is kept here,
 * so any sharing is up to the module.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module) {
    return new ApiModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(ApiModule instance) {
    // A null from the module fails here with an exception instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
