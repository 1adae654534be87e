/*
 * Builds an EricAIPresenter on demand. It takes an RxSchedulers, an EricAIModel and an EricAIView,
 * each from its own Provider, and hands them to EricAIModule.providePresenter. The instance get()
 * and the static providePresenter end in the same module call and the same null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_ai_eric.core.EricAIPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EricAIModule_ProvidePresenterFactory implements Factory<EricAIPresenter> {
  private final EricAIModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EricAIModel> modelProvider;

  private final Provider<EricAIView> viewProvider;

  public EricAIModule_ProvidePresenterFactory(EricAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EricAIModel> modelProvider,
      Provider<EricAIView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EricAIPresenter get() {
    // Arguments are evaluated left to right, so the schedulers provider is asked first, then the
    // model, then the view. Nothing is cached here, so every get() reaches the module again.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  /**
   * Does the same as the constructor. It stores the module and the three providers without calling
   * any provider.
   */
  public static EricAIModule_ProvidePresenterFactory create(EricAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EricAIModel> modelProvider,
      Provider<EricAIView> viewProvider) {
    return new EricAIModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static EricAIPresenter providePresenter(EricAIModule instance, RxSchedulers schedulers,
      EricAIModel model, EricAIView view) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller gets either a presenter or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
