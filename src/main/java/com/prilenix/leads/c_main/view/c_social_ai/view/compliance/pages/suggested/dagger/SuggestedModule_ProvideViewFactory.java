/*
 * Dagger factory for SuggestedView. Each get resolves the fragment and the model, calls
 * SuggestedModule.provideView with them, and rejects a null result. DaggerSuggestedComponent
 * caches its output, so the fragment and the presenter share one view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestedModule_ProvideViewFactory implements Factory<SuggestedView> {
  private final SuggestedModule module;

  private final Provider<SuggestedFragment> contextProvider;

  private final Provider<SuggestedModel> modelProvider;

  public SuggestedModule_ProvideViewFactory(SuggestedModule module, Provider<SuggestedFragment> contextProvider, Provider<SuggestedModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SuggestedView get() {
    // The fragment is fetched before the model. Getting the model may in turn build it from Api,
    // fragment and preferences the first time it is asked for.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SuggestedModule_ProvideViewFactory create(SuggestedModule module, Provider<SuggestedFragment> contextProvider, Provider<SuggestedModel> modelProvider) {
    return new SuggestedModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null result from the module throws
   * a NullPointerException.
   */
  public static SuggestedView provideView(SuggestedModule instance, SuggestedFragment context, SuggestedModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
