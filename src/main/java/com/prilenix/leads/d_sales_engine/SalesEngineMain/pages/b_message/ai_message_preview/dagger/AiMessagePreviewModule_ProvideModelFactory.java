/*
 * Builds AiMessagePreviewModel by passing an API service holder, the preview fragment and reactive
 * shared preferences to the module's provideModel. The three inputs arrive as providers and are
 * resolved only inside get, so creating the factory creates none of them.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiMessagePreviewModule_ProvideModelFactory implements Factory<AiMessagePreviewModel> {
  private final AiMessagePreviewModule module;

  /**
   * In the component these three providers are the app-level holder, the cached fragment and the
   * app-level preferences.
   */
  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<AiMessagePreviewFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AiMessagePreviewModule_ProvideModelFactory(AiMessagePreviewModule module, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<AiMessagePreviewFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public AiMessagePreviewModel get() {
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static AiMessagePreviewModule_ProvideModelFactory create(AiMessagePreviewModule module, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<AiMessagePreviewFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AiMessagePreviewModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * checkNotNullFromProvides turns a null model from the module into a NullPointerException.
   */
  public static AiMessagePreviewModel provideModel(AiMessagePreviewModule instance, APIServiceHolder apiServiceHolder, AiMessagePreviewFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
