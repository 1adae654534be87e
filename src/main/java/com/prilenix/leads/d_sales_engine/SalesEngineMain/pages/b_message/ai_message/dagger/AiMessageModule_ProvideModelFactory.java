/*
 * Builds the AiMessageModel by passing an API service holder, the AiMessageFragment as context,
 * and RxSharedPreferences to AiMessageModule.provideModel. The three Provider fields are resolved
 * lazily, once per get() call and in that fixed order. The finished model is checked for null
 * before it is returned.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AiMessageModule_ProvideModelFactory implements Factory<AiMessageModel> {
  private final AiMessageModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<AiMessageFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AiMessageModule_ProvideModelFactory(AiMessageModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<AiMessageFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public AiMessageModel get() {
    // Each call pulls fresh values from all three providers. When the component wraps this factory
    // in DoubleCheck, this runs only once per component.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static AiMessageModule_ProvideModelFactory create(AiMessageModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<AiMessageFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AiMessageModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the dependencies. A
   * null return from the module throws instead of being returned.
   */
  public static AiMessageModel provideModel(AiMessageModule instance,
      APIServiceHolder apiServiceHolder, AiMessageFragment context, RxSharedPreferences rx) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rx));
  }
}
