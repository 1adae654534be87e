/*
 * Creates the LanguageChooseView from the fragment context and the model via
 * LanguageChooseModule.provideView. Both providers are resolved only in get(). The component
 * caches the result, so the presenter and the fragment share one view.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageChooseModule_ProvideViewFactory implements Factory<LanguageChooseView> {
  private final LanguageChooseModule module;

  private final Provider<LanguageChooseFragment> contextProvider;

  private final Provider<LanguageChooseModel> modelProvider;

  public LanguageChooseModule_ProvideViewFactory(LanguageChooseModule module,
      Provider<LanguageChooseFragment> contextProvider,
      Provider<LanguageChooseModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LanguageChooseView get() {
    // The context is resolved before the model. In the component both are cached, so when the
    // model asks for its own context it gets the same fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static LanguageChooseModule_ProvideViewFactory create(LanguageChooseModule module,
      Provider<LanguageChooseFragment> contextProvider,
      Provider<LanguageChooseModel> modelProvider) {
    return new LanguageChooseModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null from the module throws NullPointerException, keeping a null view out of both the
   * presenter and the fragment.
   */
  public static LanguageChooseView provideView(LanguageChooseModule module,
      LanguageChooseFragment context, LanguageChooseModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
