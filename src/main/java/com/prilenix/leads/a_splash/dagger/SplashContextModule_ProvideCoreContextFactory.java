/*
 * Supplies the SplashActivity held by a SplashContextModule and rejects a null result with
 * NullPointerException. DaggerSplashComponent wraps this factory in DoubleCheck, so the module is
 * asked at most once per component, and the view and model share that one activity.
 */
package com.prilenix.leads.a_splash.dagger;

import com.prilenix.leads.a_splash.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashContextModule_ProvideCoreContextFactory implements Factory<SplashActivity> {
  private final SplashContextModule module;

  public SplashContextModule_ProvideCoreContextFactory(SplashContextModule module) {
    this.module = module;
  }

  @Override
  public SplashActivity get() {
    return provideCoreContext(module);
  }

  public static SplashContextModule_ProvideCoreContextFactory create(SplashContextModule module) {
    return new SplashContextModule_ProvideCoreContextFactory(module);
  }

  public static SplashActivity provideCoreContext(SplashContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
