/*
 * Builds the SocialAIFragmentPresenter from schedulers, the model and the view by resolving their
 * providers and handing the values to the module's providePresenter. Resolution waits until get(),
 * so the model and view providers are not touched until a presenter is requested.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentModel;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialAIFragmentModule_ProvidePresenterFactory implements Factory<SocialAIFragmentPresenter> {
  private final SocialAIFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAIFragmentModel> modelProvider;

  private final Provider<SocialAIFragmentView> viewProvider;

  public SocialAIFragmentModule_ProvidePresenterFactory(SocialAIFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIFragmentModel> modelProvider,
      Provider<SocialAIFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialAIFragmentPresenter get() {
    // Resolves the providers in argument order: schedulers, then model, then view. With the
    // component's cached model and view, repeated calls here reuse those same instances while
    // schedulers are fetched afresh.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAIFragmentModule_ProvidePresenterFactory create(SocialAIFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIFragmentModel> modelProvider,
      Provider<SocialAIFragmentView> viewProvider) {
    return new SocialAIFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialAIFragmentPresenter providePresenter(SocialAIFragmentModule instance,
      RxSchedulers schedulers, SocialAIFragmentModel model, SocialAIFragmentView view) {
    // Rejects a null presenter from the module with a NullPointerException before it can reach the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
