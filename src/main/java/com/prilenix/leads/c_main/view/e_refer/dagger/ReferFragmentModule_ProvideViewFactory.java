/*
 * Supplies a ReferFragmentView by passing the ReferFragment from contextProvider to
 * ReferFragmentModule.provideView. get() reads the provider on every call, and the static
 * provideView throws NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferFragmentModule_ProvideViewFactory implements Factory<ReferFragmentView> {
  private final ReferFragmentModule module;

  private final Provider<ReferFragment> contextProvider;

  public ReferFragmentModule_ProvideViewFactory(
      ReferFragmentModule module,
      Provider<ReferFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReferFragmentView get() {
    return provideView(module, contextProvider.get());
  }

  public static ReferFragmentModule_ProvideViewFactory create(
      ReferFragmentModule module,
      Provider<ReferFragment> contextProvider) {
    return new ReferFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  public static ReferFragmentView provideView(ReferFragmentModule instance, ReferFragment context) {
    // The same helper serves both get() and direct calls, so the null check applies on either
    // path.
    return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
