/*
 * Builds the SocialPreviewPresenter from the RxSchedulers, the SocialPreviewModel and the
 * SocialPreviewView, each taken from its provider only when get runs. The static providePresenter
 * hands them to SocialPreviewModule.providePresenter and throws if that returns null, so a
 * presenter from this factory is never null.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewModel;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialPreviewModule_ProvidePresenterFactory implements Factory<SocialPreviewPresenter> {
  private final SocialPreviewModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialPreviewModel> modelProvider;

  private final Provider<SocialPreviewView> viewProvider;

  public SocialPreviewModule_ProvidePresenterFactory(SocialPreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<SocialPreviewModel> modelProvider, Provider<SocialPreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialPreviewPresenter get() {
    // Providers are read in the order schedulers, model, view; an exception from any of them stops
    // the presenter from being built.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialPreviewModule_ProvidePresenterFactory create(SocialPreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<SocialPreviewModel> modelProvider, Provider<SocialPreviewView> viewProvider) {
    return new SocialPreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Callable directly with ready values, which bypasses the providers but keeps the null check on
   * the module's result.
   */
  public static SocialPreviewPresenter providePresenter(SocialPreviewModule instance, RxSchedulers schedulers, SocialPreviewModel model, SocialPreviewView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
