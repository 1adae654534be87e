/*
 * Builds a SocialContentPresenter from providers of schedulers, model and view through
 * SocialContentModule.providePresenter. Providers are read only when get runs. When the component
 * passes its cached model and view providers, the presenter is wired to the same objects that were
 * injected into the fragment.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialContentModule_ProvidePresenterFactory implements Factory<SocialContentPresenter> {
  private final SocialContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialContentModel> modelProvider;

  private final Provider<SocialContentView> viewProvider;

  public SocialContentModule_ProvidePresenterFactory(
      SocialContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialContentModel> modelProvider,
      Provider<SocialContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialContentPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialContentModule_ProvidePresenterFactory create(
      SocialContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialContentModel> modelProvider,
      Provider<SocialContentView> viewProvider) {
    return new SocialContentModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException instead of passing it to the
   * fragment.
   */
  public static SocialContentPresenter providePresenter(
      SocialContentModule instance,
      RxSchedulers schedulers,
      SocialContentModel model,
      SocialContentView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
