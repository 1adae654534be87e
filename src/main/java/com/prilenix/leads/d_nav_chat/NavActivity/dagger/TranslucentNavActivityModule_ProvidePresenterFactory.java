/*
 * Builds the TranslucentNavActivityPresenter from RxSchedulers, a model and a view, each taken
 * from its own provider only when get runs and then passed to the module's providePresenter.
 * Because the model and view come in as providers, this factory can be fed by the model and view
 * factories before they have produced anything.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityModel;
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityPresenter;
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TranslucentNavActivityModule_ProvidePresenterFactory implements Factory<TranslucentNavActivityPresenter> {
  private final TranslucentNavActivityModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The model is not cached here, so each get receives whatever this provider returns on that
   * call.
   */
  private final Provider<TranslucentNavActivityModel> modelProvider;

  private final Provider<TranslucentNavActivityView> viewProvider;

  public TranslucentNavActivityModule_ProvidePresenterFactory(TranslucentNavActivityModule module,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<TranslucentNavActivityModel> modelProvider,
      Provider<TranslucentNavActivityView> viewProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TranslucentNavActivityPresenter get() {
    // Resolution order is schedulers, then model, then view; an exception from an earlier provider
    // stops the later ones from being asked.
    return providePresenter(module, rxSchedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TranslucentNavActivityModule_ProvidePresenterFactory create(
      TranslucentNavActivityModule module, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<TranslucentNavActivityModel> modelProvider,
      Provider<TranslucentNavActivityView> viewProvider) {
    return new TranslucentNavActivityModule_ProvidePresenterFactory(module, rxSchedulersProvider, modelProvider, viewProvider);
  }

  public static TranslucentNavActivityPresenter providePresenter(TranslucentNavActivityModule instance,
      RxSchedulers rxSchedulers, TranslucentNavActivityModel model,
      TranslucentNavActivityView view) {
    // A null presenter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(rxSchedulers, model, view));
  }
}
