/*
 * Sets SplashActivity's sharedPreferences field from a Dagger Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which writes the field
 * directly.
 */
package no.belbetix.ladestasjoner.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried on each injection; whether repeated calls get the same object
    // depends on how it is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    // A plain field write: the field must be visible from this package, and any value, null
    // included, is stored unchecked.
    instance.sharedPreferences = sharedPreferences;
  }
}
