/*
 * Creates the AiMessagePresenter from RxSchedulers, the AiMessageModel and the AiMessageView by
 * delegating to AiMessageModule.providePresenter. The factory keeps only providers, so the model
 * and view are looked up when get() runs, not when the factory is built. The call either returns a
 * non-null presenter or throws.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("WeakerAccess")
public final class AiMessageModule_ProvidePresenterFactory implements Factory<AiMessagePresenter> {
  private final AiMessageModule module;

  /**
   * Schedulers come from outside this module; in DaggerAiMessageComponent they are read from
   * AppComponent on every lookup.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AiMessageModel> modelProvider;

  private final Provider<AiMessageView> viewProvider;

  public AiMessageModule_ProvidePresenterFactory(AiMessageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AiMessageModel> modelProvider,
      Provider<AiMessageView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AiMessagePresenter get() {
    // The argument order here must match providePresenter's parameters: schedulers, then model,
    // then view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AiMessageModule_ProvidePresenterFactory create(AiMessageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AiMessageModel> modelProvider,
      Provider<AiMessageView> viewProvider) {
    return new AiMessageModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds all three values.
   */
  public static AiMessagePresenter providePresenter(AiMessageModule instance,
      RxSchedulers schedulers, AiMessageModel model, AiMessageView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
