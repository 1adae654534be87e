/*
 * Wraps NowWhatContextModule.provideCoreContext as a provider of the fragment. Each get calls the
 * module again, and the static helper rejects a null result with a NullPointerException. Reuse of
 * one instance comes from the DoubleCheck wrapper in the component, not from this factory.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowWhatContextModule_ProvideCoreContextFactory implements Factory<NowWhatFragment> {
  private final NowWhatContextModule module;

  public NowWhatContextModule_ProvideCoreContextFactory(NowWhatContextModule module) {
    this.module = module;
  }

  @Override
  public NowWhatFragment get() {
    return provideCoreContext(module);
  }

  public static NowWhatContextModule_ProvideCoreContextFactory create(NowWhatContextModule module) {
    return new NowWhatContextModule_ProvideCoreContextFactory(module);
  }

  public static NowWhatFragment provideCoreContext(NowWhatContextModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
