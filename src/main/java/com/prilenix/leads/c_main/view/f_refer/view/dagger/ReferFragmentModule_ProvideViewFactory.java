/*
 * Builds the view interface for ReferFragment by passing the resolved fragment to
 * ReferFragmentModule.provideView. The fragment provider is read only inside get, and the static
 * provideView throws a NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A provider for the view interface of the {@link
 * ReferFragment} fragment.
 *
 */

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFragmentModule_ProvideViewFactory implements Factory<ReferFragmentView> {
  private final ReferFragmentModule module;

  private final Provider<ReferFragment> contextProvider;

  public ReferFragmentModule_ProvideViewFactory(
      ReferFragmentModule module, Provider<ReferFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Calls the module on every get; the component caches the result through DoubleCheck, which is
  // what lets the fragment and the presenter share one view.
  @Override
  public ReferFragmentView get() {
    return provideView(module, contextProvider.get());
  }

  public static ReferFragmentModule_ProvideViewFactory create(
      ReferFragmentModule module, Provider<ReferFragment> contextProvider) {
    return new ReferFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  public static ReferFragmentView provideView(ReferFragmentModule instance, ReferFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
