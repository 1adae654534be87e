/*
 * Builds a ShortAnalysisView for a fragment by calling ShortAnalysisModule.provideView with the
 * fragment taken from contextProvider on each get.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortAnalysisModule_ProvideViewFactory implements Factory<ShortAnalysisView> {
  private final ShortAnalysisModule module;

  private final Provider<ShortAnalysisFragment> contextProvider;

  public ShortAnalysisModule_ProvideViewFactory(ShortAnalysisModule module,
      Provider<ShortAnalysisFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortAnalysisView get() {
    // No caching here, so each get calls the module again; DaggerShortAnalysisComponent wraps this
    // factory in DoubleCheck so that one view is built per component.
    return provideView(module, contextProvider.get());
  }

  public static ShortAnalysisModule_ProvideViewFactory create(ShortAnalysisModule module,
      Provider<ShortAnalysisFragment> contextProvider) {
    return new ShortAnalysisModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * A null view from the module raises a NullPointerException instead of reaching the fragment or
   * the presenter.
   */
  public static ShortAnalysisView provideView(ShortAnalysisModule instance,
      ShortAnalysisFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
