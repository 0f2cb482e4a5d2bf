/*
 * Exposes the LadestasjonerApplication returned by AndroidModule.application() as a Dagger
 * binding. Each get() calls the module method again.
 */
package no.belbetix.ladestasjoner.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.belbetix.ladestasjoner.main.LadestasjonerApplication;

public final class AndroidModule_ApplicationFactory
    implements Factory<LadestasjonerApplication> {
  private final AndroidModule module;

  public AndroidModule_ApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public LadestasjonerApplication get() {
    return application(module);
  }

  public static AndroidModule_ApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ApplicationFactory(module);
  }

  /**
   * Throws instead of handing on null when the module's application() returns null.
   * DaggerMainComponent relies on this for its application provider.
   */
  public static LadestasjonerApplication application(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
