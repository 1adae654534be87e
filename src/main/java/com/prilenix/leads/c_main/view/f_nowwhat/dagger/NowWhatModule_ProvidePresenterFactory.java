/*
 * Builds a NowWhatPresenter for dependency injection by handing the module's providePresenter
 * method three values drawn from providers: a schedulers object, a model and a view. get()
 * resolves all three providers on every call and delegates to the static providePresenter. A
 * caller that already holds those values can call providePresenter directly, and create() only
 * wraps the constructor.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatPresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NowWhatModule_ProvidePresenterFactory implements Factory<NowWhatPresenter> {
  private final NowWhatModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NowWhatModel> modelProvider;

  private final Provider<NowWhatView> viewProvider;

  public NowWhatModule_ProvidePresenterFactory(
      NowWhatModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<NowWhatModel> modelProvider,
      Provider<NowWhatView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NowWhatPresenter get() {
    // The three providers are queried in argument order on each call, so how many model and view
    // instances exist depends on how those providers are scoped.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NowWhatModule_ProvidePresenterFactory create(
      NowWhatModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<NowWhatModel> modelProvider,
      Provider<NowWhatView> viewProvider) {
    return new NowWhatModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static NowWhatPresenter providePresenter(
      NowWhatModule instance,
      RxSchedulers schedulers,
      NowWhatModel model,
      NowWhatView view) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so no null presenter reaches the injection site.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
