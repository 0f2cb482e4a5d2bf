/*
 * Supplies SharedPreferences for injection by calling AndroidModule.sharedPreferences with a
 * Context taken from the provider. Nothing is cached here: each get asks the provider for a
 * Context and the module for fresh preferences. The static create and sharedPreferences methods
 * let callers build the factory, or call the module, without an instance.
 */
package no.belbetix.ladestasjoner.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_SharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_SharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_SharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences sharedPreferences(AndroidModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so an injection site never
    // receives null preferences.
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(context));
  }
}
