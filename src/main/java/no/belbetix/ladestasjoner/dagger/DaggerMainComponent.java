/*
 * Assembles the app's object graph from three modules and injects it into ViewModelFactory,
 * SplashActivity and MainActivity. The Builder collects the modules, and build() hands them to
 * MainComponentImpl. Its constructor runs initialize() once to wire a chain of providers, where
 * each provider is handed the ones it depends on. Every module binding is wrapped in DoubleCheck,
 * so it is created lazily on first use and then reused for the component's lifetime. The
 * containers and MapsViewModel are not cached and are built anew on each injection.
 */
package no.belbetix.ladestasjoner.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivecache2.ReactiveCache;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.api.LadestasjonerApi;
import no.belbetix.ladestasjoner.api.LadestasjonerApiContainer;
import no.belbetix.ladestasjoner.api.LadestasjonerProxyApi;
import no.belbetix.ladestasjoner.api.LadestasjonerProxyApiContainer;
import no.belbetix.ladestasjoner.main.LadestasjonerApplication;
import no.belbetix.ladestasjoner.main.MainActivity;
import no.belbetix.ladestasjoner.main.MainActivity_MembersInjector;
import no.belbetix.ladestasjoner.main.SplashActivity;
import no.belbetix.ladestasjoner.main.SplashActivity_MembersInjector;
import no.belbetix.ladestasjoner.maps.MapsViewModel;

import retrofit2.Retrofit;

public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before the component exists. Setters reject null at once through
   * checkNotNull.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private ApiModule apiModule;

    private ProxyApiModule proxyApiModule;

    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder proxyApiModule(ProxyApiModule proxyApiModule) {
      this.proxyApiModule = Preconditions.checkNotNull(proxyApiModule);
      return this;
    }

    /**
     * Only androidModule is mandatory; checkBuilderRequirement throws if it was never set. The API
     * and proxy modules default to plain new instances, so callers need to pass them only to
     * override.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (proxyApiModule == null) {
        this.proxyApiModule = new ProxyApiModule();
      }
      return new MainComponentImpl(androidModule, apiModule, proxyApiModule);
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<LadestasjonerApplication> applicationProvider;

    private Provider<Context> appContextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LadestasjonerApi> provideLadestasjonerApiProvider;

    private Provider<ReactiveCache> provideReactiveCacheProvider;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<LadestasjonerProxyApi> provideLadestasjonerProxyApiProvider;

    private MainComponentImpl(AndroidModule androidModuleParam, ApiModule apiModuleParam,
        ProxyApiModule proxyApiModuleParam) {

      initialize(androidModuleParam, apiModuleParam, proxyApiModuleParam);
    }

    /**
     * Builds a new container on every call, but both arguments come from DoubleCheck providers.
     * Every container therefore shares the same API and cache instances.
     */
    private LadestasjonerApiContainer ladestasjonerApiContainer() {
      return new LadestasjonerApiContainer(provideLadestasjonerApiProvider.get(), provideReactiveCacheProvider.get());
    }

    private LadestasjonerProxyApiContainer ladestasjonerProxyApiContainer() {
      return new LadestasjonerProxyApiContainer(provideLadestasjonerProxyApiProvider.get());
    }

    /**
     * A new MapsViewModel, with two new containers, each time a ViewModelFactory is injected.
     */
    private MapsViewModel mapsViewModel() {
      return new MapsViewModel(ladestasjonerApiContainer(), ladestasjonerProxyApiContainer());
    }

    /**
     * Statement order matters: each create() receives the provider fields assigned above it. For
     * example, sharedPreferencesProvider needs appContextProvider and the API provider needs
     * provideRetrofitProvider. Moving a line up past its dependency would pass a null provider.
     * DoubleCheck makes each binding a lazy per-component singleton.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam,
        final ApiModule apiModuleParam, final ProxyApiModule proxyApiModuleParam) {
      this.applicationProvider = DoubleCheck.provider(AndroidModule_ApplicationFactory.create(androidModuleParam));
      this.appContextProvider = DoubleCheck.provider(AndroidModule_AppContextFactory.create(androidModuleParam));
      this.sharedPreferencesProvider = DoubleCheck.provider(AndroidModule_SharedPreferencesFactory.create(androidModuleParam, appContextProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam));
      this.provideLadestasjonerApiProvider = DoubleCheck.provider(ApiModule_ProvideLadestasjonerApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideReactiveCacheProvider = DoubleCheck.provider(ApiModule_ProvideReactiveCacheFactory.create(apiModuleParam, applicationProvider));
      // A second, separate Retrofit from ProxyApiModule. The proxy API is built on it rather than
      // on the Retrofit used for LadestasjonerApi.
      this.provideRetrofitProvider2 = DoubleCheck.provider(ProxyApiModule_ProvideRetrofitFactory.create(proxyApiModuleParam));
      this.provideLadestasjonerProxyApiProvider = DoubleCheck.provider(ProxyApiModule_ProvideLadestasjonerProxyApiFactory.create(proxyApiModuleParam, provideRetrofitProvider2));
    }

    @Override
    public void inject(ViewModelFactory viewModelFactory) {
      injectViewModelFactory(viewModelFactory);
    }

    @Override
    public void inject(SplashActivity target) {
      injectSplashActivity(target);
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    /**
     * Sets the field directly through the static injector with a freshly built MapsViewModel,
     * skipping a Provider wrapper.
     */
    private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
      ViewModelFactory_MembersInjector.injectMapsViewModel(instance, mapsViewModel());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Both activities receive the same SharedPreferences instance, since the provider is
      // DoubleCheck-wrapped.
      SplashActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
      return instance;
    }
  }
}
