/*
 * Dagger factory that builds a SocialAITopView from the fragment and the model via the module's
 * provideView. get reads both providers on each call; the component wraps this factory in
 * DoubleCheck, so one view exists per component and it shares the model given to the presenter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopModule_ProvideViewFactory implements Factory<SocialAITopView> {
  private final SocialAITopModule module;

  private final Provider<SocialAITopFragment> contextProvider;

  private final Provider<SocialAITopModel> modelProvider;

  public SocialAITopModule_ProvideViewFactory(SocialAITopModule module,
      Provider<SocialAITopFragment> contextProvider, Provider<SocialAITopModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialAITopView get() {
    // The context is resolved before the model; with the component's wiring, building the model
    // resolves the context too, which DoubleCheck then returns from cache.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialAITopModule_ProvideViewFactory create(SocialAITopModule module,
      Provider<SocialAITopFragment> contextProvider, Provider<SocialAITopModel> modelProvider) {
    return new SocialAITopModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialAITopView provideView(SocialAITopModule instance, SocialAITopFragment context,
      SocialAITopModel model) {
    // A null view from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
