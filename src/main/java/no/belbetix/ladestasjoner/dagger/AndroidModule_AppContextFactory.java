/*
 * Exposes the Context returned by AndroidModule.appContext() as a Dagger binding, calling the
 * module method anew on each get().
 */
package no.belbetix.ladestasjoner.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_AppContextFactory
    implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_AppContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return appContext(module);
  }

  public static AndroidModule_AppContextFactory create(AndroidModule module) {
    return new AndroidModule_AppContextFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a missing context fails here at
   * lookup.
   */
  public static Context appContext(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appContext());
  }
}
