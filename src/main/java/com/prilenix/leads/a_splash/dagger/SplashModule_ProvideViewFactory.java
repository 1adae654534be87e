/*
 * Builds a SplashView from the SplashActivity that contextProvider returns, through
 * SplashModule.provideView, and throws NullPointerException if the module returns null. The
 * context is read on each get rather than at construction, so creating this factory does not touch
 * the activity.
 */
package com.prilenix.leads.a_splash.dagger;

import com.prilenix.leads.a_splash.SplashActivity;
import com.prilenix.leads.a_splash.core.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  private final Provider<SplashActivity> contextProvider;

  public SplashModule_ProvideViewFactory(SplashModule module,
      Provider<SplashActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashView get() {
    // In DaggerSplashComponent this factory sits behind DoubleCheck, so this get runs once per
    // component.
    return provideView(module, contextProvider.get());
  }

  public static SplashModule_ProvideViewFactory create(SplashModule module,
      Provider<SplashActivity> contextProvider) {
    return new SplashModule_ProvideViewFactory(module, contextProvider);
  }

  public static SplashView provideView(SplashModule instance, SplashActivity context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
