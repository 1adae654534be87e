/*
 * Builds a ThinkView from the ThinkFragment context and the ThinkModel by calling
 * ThinkModule.provideView. Both dependencies are resolved only when get is called, and
 * DaggerThinkComponent caches the result so the fragment and presenter share one view.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThinkModule_ProvideViewFactory implements Factory<ThinkView> {
  private final ThinkModule module;

  private final Provider<ThinkFragment> contextProvider;

  private final Provider<ThinkModel> modelProvider;

  public ThinkModule_ProvideViewFactory(ThinkModule module, Provider<ThinkFragment> contextProvider,
      Provider<ThinkModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThinkView get() {
    // Asks for the context before the model on every call. The model factory requests the context
    // too, so both end up with the same fragment when that provider is cached.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ThinkModule_ProvideViewFactory create(ThinkModule module,
      Provider<ThinkFragment> contextProvider, Provider<ThinkModel> modelProvider) {
    return new ThinkModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static form for callers holding resolved values. A null view from the module throws
   * NullPointerException.
   */
  public static ThinkView provideView(ThinkModule instance, ThinkFragment context,
      ThinkModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
