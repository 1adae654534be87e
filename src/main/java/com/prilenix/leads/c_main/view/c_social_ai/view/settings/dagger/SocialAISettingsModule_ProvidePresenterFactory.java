/*
 * Builds a SocialAISettingsPresenter from the settings module's providePresenter, supplying
 * schedulers, the model and the view. The dependencies are resolved from their providers only when
 * get() runs. The presenter therefore shares a model and view with other users only if those
 * providers return shared instances, as the memoized ones in the settings component do. A null
 * presenter from the module causes a NullPointerException instead of being returned.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAISettingsModule_ProvidePresenterFactory implements Factory<SocialAISettingsPresenter> {
  private final SocialAISettingsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAISettingsModel> modelProvider;

  private final Provider<SocialAISettingsView> viewProvider;

  public SocialAISettingsModule_ProvidePresenterFactory(SocialAISettingsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAISettingsModel> modelProvider,
      Provider<SocialAISettingsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialAISettingsPresenter get() {
    // The view provider may itself build the model through its own provider. Calling modelProvider
    // first means the model exists before the view is created, and with memoized providers both
    // reuse that one model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAISettingsModule_ProvidePresenterFactory create(SocialAISettingsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAISettingsModel> modelProvider,
      Provider<SocialAISettingsView> viewProvider) {
    return new SocialAISettingsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialAISettingsPresenter providePresenter(SocialAISettingsModule instance,
      RxSchedulers schedulers, SocialAISettingsModel model, SocialAISettingsView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
