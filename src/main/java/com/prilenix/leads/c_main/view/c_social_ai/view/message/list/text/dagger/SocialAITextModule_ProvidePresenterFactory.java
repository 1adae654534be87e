/*
 * Builds the SocialAITextPresenter from schedulers, model and view supplied by three providers,
 * hands them to SocialAITextModule.providePresenter and throws on a null result. In the component,
 * this factory and the view factory read the same model provider, so the presenter and the view
 * share one model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAITextModule_ProvidePresenterFactory implements Factory<SocialAITextPresenter> {
  private final SocialAITextModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAITextModel> modelProvider;

  private final Provider<SocialAITextView> viewProvider;

  public SocialAITextModule_ProvidePresenterFactory(SocialAITextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAITextModel> modelProvider,
      Provider<SocialAITextView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // Arguments resolve left to right: schedulers, then model, then view. The view provider itself
  // asks for the model again, which a cached model provider returns unchanged.
  @Override
  public SocialAITextPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAITextModule_ProvidePresenterFactory create(SocialAITextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAITextModel> modelProvider,
      Provider<SocialAITextView> viewProvider) {
    return new SocialAITextModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Static entry point that takes ready values; the null check turns a missing presenter into an
  // immediate exception.
  public static SocialAITextPresenter providePresenter(SocialAITextModule instance,
      RxSchedulers schedulers, SocialAITextModel model, SocialAITextView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
