/*
 * Builds AiMessagePreviewPresenter from schedulers, the model and the view through the module's
 * providePresenter. The inputs are providers resolved on each get, so building the presenter also
 * builds the model and view if they do not exist yet.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AiMessagePreviewModule_ProvidePresenterFactory implements Factory<AiMessagePreviewPresenter> {
  private final AiMessagePreviewModule module;

  /**
   * Schedulers come from the app component, while model and view come from cached providers in the
   * component, so they match what the fragment receives.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AiMessagePreviewModel> modelProvider;

  private final Provider<AiMessagePreviewView> viewProvider;

  public AiMessagePreviewModule_ProvidePresenterFactory(AiMessagePreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<AiMessagePreviewModel> modelProvider, Provider<AiMessagePreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AiMessagePreviewPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AiMessagePreviewModule_ProvidePresenterFactory create(AiMessagePreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<AiMessagePreviewModel> modelProvider, Provider<AiMessagePreviewView> viewProvider) {
    return new AiMessagePreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * A null presenter from the module is rejected with NullPointerException.
   */
  public static AiMessagePreviewPresenter providePresenter(AiMessagePreviewModule instance, RxSchedulers schedulers, AiMessagePreviewModel model, AiMessagePreviewView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
