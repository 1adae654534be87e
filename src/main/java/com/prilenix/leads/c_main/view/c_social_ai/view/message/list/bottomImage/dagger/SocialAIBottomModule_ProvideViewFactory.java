/*
 * Supplies a SocialAIBottomView by handing the fragment and model to
 * SocialAIBottomModule.provideView. Since the view takes the model as input, model construction
 * comes before view construction, and the presenter factory's need for a view pulls this whole
 * chain in.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIBottomModule_ProvideViewFactory implements Factory<SocialAIBottomView> {
  private final SocialAIBottomModule module;

  private final Provider<SocialAIBottomFragment> contextProvider;

  private final Provider<SocialAIBottomModel> modelProvider;

  public SocialAIBottomModule_ProvideViewFactory(SocialAIBottomModule module,
      Provider<SocialAIBottomFragment> contextProvider,
      Provider<SocialAIBottomModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialAIBottomView get() {
    // The fragment is resolved before the model, so a failing fragment provider stops the call
    // before any model is requested.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialAIBottomModule_ProvideViewFactory create(SocialAIBottomModule module,
      Provider<SocialAIBottomFragment> contextProvider, Provider<SocialAIBottomModel> modelProvider) {
    return new SocialAIBottomModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialAIBottomView provideView(SocialAIBottomModule instance,
      SocialAIBottomFragment context, SocialAIBottomModel model) {
    // A null view from the module throws here rather than reaching the presenter or the fragment's
    // mView.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
