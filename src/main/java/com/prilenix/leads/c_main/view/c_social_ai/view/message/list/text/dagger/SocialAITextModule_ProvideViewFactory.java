/*
 * Builds the SocialAITextView by passing the fragment and the model from two providers to
 * SocialAITextModule.provideView, throwing if the module returns null. In the component it sits
 * between the model and presenter factories: it needs the model, and its output feeds the
 * presenter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAITextModule_ProvideViewFactory implements Factory<SocialAITextView> {
  private final SocialAITextModule module;

  private final Provider<SocialAITextFragment> contextProvider;

  private final Provider<SocialAITextModel> modelProvider;

  public SocialAITextModule_ProvideViewFactory(SocialAITextModule module,
      Provider<SocialAITextFragment> contextProvider,
      Provider<SocialAITextModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  // The fragment is fetched before the model. The model factory also reads the fragment provider,
  // so both see the same fragment when that provider is cached.
  @Override
  public SocialAITextView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialAITextModule_ProvideViewFactory create(SocialAITextModule module,
      Provider<SocialAITextFragment> contextProvider,
      Provider<SocialAITextModel> modelProvider) {
    return new SocialAITextModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  // Called by get once both values are resolved.
  public static SocialAITextView provideView(SocialAITextModule instance,
      SocialAITextFragment context, SocialAITextModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
