/*
 * Sets the mapsViewModel field of a ViewModelFactory. The instance method pulls a value from a
 * provider, while the static helper assigns one the caller already built.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.belbetix.ladestasjoner.maps.MapsViewModel;

public final class ViewModelFactory_MembersInjector implements MembersInjector<ViewModelFactory> {
  private final Provider<MapsViewModel> mapsViewModelProvider;

  public ViewModelFactory_MembersInjector(Provider<MapsViewModel> mapsViewModelProvider) {
    this.mapsViewModelProvider = mapsViewModelProvider;
  }

  public static MembersInjector<ViewModelFactory> create(
      Provider<MapsViewModel> mapsViewModelProvider) {
    return new ViewModelFactory_MembersInjector(mapsViewModelProvider);
  }

  /**
   * Asks the provider for a value on each injection, so reuse across injections depends on that
   * provider.
   */
  @Override
  public void injectMembers(ViewModelFactory instance) {
    injectMapsViewModel(instance, mapsViewModelProvider.get());
  }

  /**
   * Writes the field directly, so ViewModelFactory.mapsViewModel must stay visible to this
   * package. Making it private would break this assignment.
   */
  public static void injectMapsViewModel(ViewModelFactory instance, MapsViewModel mapsViewModel) {
    instance.mapsViewModel = mapsViewModel;
  }
}
