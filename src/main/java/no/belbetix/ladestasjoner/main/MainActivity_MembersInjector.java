/*
 * Fills MainActivity's sharedPreferences field. injectMembers takes a value from the provider on
 * every call and writes it straight into the field. The static methods let the field be set
 * without building an injector.
 */
package no.belbetix.ladestasjoner.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    // The write is a direct field assignment, so the field must be visible from this package and
    // holds its value only after injection has run.
    instance.sharedPreferences = sharedPreferences;
  }
}
