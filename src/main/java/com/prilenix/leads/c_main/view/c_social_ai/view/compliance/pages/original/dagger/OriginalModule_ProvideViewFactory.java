/*
 * Builds an OriginalView from the OriginalFragment context and an OriginalModel through
 * OriginalModule.provideView. Its providers are resolved on every get, context first and model
 * second. The model provider also asks for the context, so a context provider without memoization
 * would be called twice per view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OriginalModule_ProvideViewFactory implements Factory<OriginalView> {
  private final OriginalModule module;

  private final Provider<OriginalFragment> contextProvider;

  private final Provider<OriginalModel> modelProvider;

  public OriginalModule_ProvideViewFactory(OriginalModule module,
      Provider<OriginalFragment> contextProvider, Provider<OriginalModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OriginalView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static OriginalModule_ProvideViewFactory create(OriginalModule module,
      Provider<OriginalFragment> contextProvider, Provider<OriginalModel> modelProvider) {
    return new OriginalModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static OriginalView provideView(OriginalModule instance, OriginalFragment context,
      OriginalModel model) {
    // A null view from the module throws NullPointerException, so neither the presenter nor the
    // fragment is handed null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
