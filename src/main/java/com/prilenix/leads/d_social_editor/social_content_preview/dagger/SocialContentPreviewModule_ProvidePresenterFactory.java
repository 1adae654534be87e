/*
 * Builds the preview presenter from schedulers, the model and the view, each taken from its
 * provider only when get() is called. In the component, the model and view providers are cached,
 * so the presenter receives the same model and view the activity already holds, while the
 * schedulers are fetched fresh from the AppComponent.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialContentPreviewModule_ProvidePresenterFactory implements Factory<SocialContentPreviewPresenter> {

  private final SocialContentPreviewModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialContentPreviewModel> modelProvider;

  private final Provider<SocialContentPreviewView> viewProvider;

  public SocialContentPreviewModule_ProvidePresenterFactory(SocialContentPreviewModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialContentPreviewModel> modelProvider,
      Provider<SocialContentPreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialContentPreviewPresenter get() {
    // Resolving the view provider may itself request the model; behind cached providers, that
    // second request returns the existing instance, so the model is built only once.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialContentPreviewModule_ProvidePresenterFactory create(SocialContentPreviewModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialContentPreviewModel> modelProvider,
      Provider<SocialContentPreviewView> viewProvider) {
    return new SocialContentPreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialContentPreviewPresenter providePresenter(SocialContentPreviewModule instance,
      RxSchedulers schedulers,
      SocialContentPreviewModel model,
      SocialContentPreviewView view) {
    // A null presenter from the module fails here with a NullPointerException rather than
    // surfacing later inside the activity.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
