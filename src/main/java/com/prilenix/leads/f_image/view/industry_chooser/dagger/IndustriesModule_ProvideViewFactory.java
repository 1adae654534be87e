/*
 * Creates the IndustriesView by handing the fragment from contextProvider to the module's
 * provideView. Each get() reads the provider and calls the module again, and a null view throws
 * NullPointerException.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndustriesModule_ProvideViewFactory implements Factory<IndustriesView> {
  private final IndustriesModule module;

  private final Provider<IndustriesFragment> contextProvider;

  public IndustriesModule_ProvideViewFactory(IndustriesModule module,
      Provider<IndustriesFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndustriesView get() {
    return provideView(module, contextProvider.get());
  }

  public static IndustriesModule_ProvideViewFactory create(IndustriesModule module,
      Provider<IndustriesFragment> contextProvider) {
    return new IndustriesModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the fragment; it performs the same null check as
   * get().
   */
  public static IndustriesView provideView(IndustriesModule instance, IndustriesFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
