/*
 * Provides the Retrofit from ProxyApiModule.provideRetrofit(), calling the module each time get()
 * runs. The component wraps it in DoubleCheck so that only one instance is made.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProxyApiModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ProxyApiModule module;

  public ProxyApiModule_ProvideRetrofitFactory(ProxyApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static ProxyApiModule_ProvideRetrofitFactory create(ProxyApiModule module) {
    return new ProxyApiModule_ProvideRetrofitFactory(module);
  }

  /**
   * The module method takes no dependencies. A null result fails at lookup.
   */
  public static Retrofit provideRetrofit(ProxyApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
