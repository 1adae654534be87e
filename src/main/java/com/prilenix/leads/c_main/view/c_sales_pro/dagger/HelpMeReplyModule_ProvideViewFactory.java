/*
 * Produces a HelpMeReplyView by handing the HelpMeReplyFragment and HelpMeReplyModel from two
 * Providers to HelpMeReplyModule.provideView and checking that the result is not null.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpMeReplyModule_ProvideViewFactory implements Factory<HelpMeReplyView> {
  private final HelpMeReplyModule module;

  private final Provider<HelpMeReplyFragment> contextProvider;

  private final Provider<HelpMeReplyModel> modelProvider;

  public HelpMeReplyModule_ProvideViewFactory(HelpMeReplyModule module,
      Provider<HelpMeReplyFragment> contextProvider, Provider<HelpMeReplyModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HelpMeReplyView get() {
    // The fragment is resolved before the model. Each get() resolves both providers again and
    // makes a new module call, so any reuse of one view depends on the providers and the module,
    // not on this class.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static HelpMeReplyModule_ProvideViewFactory create(HelpMeReplyModule module,
      Provider<HelpMeReplyFragment> contextProvider, Provider<HelpMeReplyModel> modelProvider) {
    return new HelpMeReplyModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static HelpMeReplyView provideView(HelpMeReplyModule instance,
      HelpMeReplyFragment context, HelpMeReplyModel model) {
    // Throws NullPointerException when the module's provideView returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
