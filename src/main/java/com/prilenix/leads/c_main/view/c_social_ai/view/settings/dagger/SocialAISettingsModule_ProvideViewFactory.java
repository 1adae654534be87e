/*
 * Supplies a SocialAISettingsView by passing a fragment and a model, each taken from its own
 * Provider, to SocialAISettingsModule.provideView. get() asks both providers again on every call.
 * The static provideView takes ready-made instances and applies the same null check.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAISettingsModule_ProvideViewFactory implements Factory<SocialAISettingsView> {
  private final SocialAISettingsModule module;

  private final Provider<SocialAISettingsFragment> contextProvider;

  private final Provider<SocialAISettingsModel> modelProvider;

  public SocialAISettingsModule_ProvideViewFactory(SocialAISettingsModule module,
      Provider<SocialAISettingsFragment> contextProvider,
      Provider<SocialAISettingsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialAISettingsView get() {
    // The fragment provider is read before the model provider. Any reuse of instances depends on
    // how those providers were built, since nothing is cached here.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialAISettingsModule_ProvideViewFactory create(SocialAISettingsModule module,
      Provider<SocialAISettingsFragment> contextProvider,
      Provider<SocialAISettingsModel> modelProvider) {
    return new SocialAISettingsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialAISettingsView provideView(SocialAISettingsModule module,
      SocialAISettingsFragment context, SocialAISettingsModel model) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never returns a
    // null view.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
