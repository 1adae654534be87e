/*
 * Builds the referral screen's presenter from schedulers, model and view by delegating to
 * ReferFragmentModule.providePresenter. Its providers are resolved only inside get, so the
 * presenter shares whatever caching those providers apply. In the component the model and view are
 * cached, so the presenter is given the same model and view instances the fragment receives.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentModel;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFragmentModule_ProvidePresenterFactory implements Factory<ReferFragmentPresenter> {
  private final ReferFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ReferFragmentModel> modelProvider;

  private final Provider<ReferFragmentView> viewProvider;

  public ReferFragmentModule_ProvidePresenterFactory(
      ReferFragmentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ReferFragmentModel> modelProvider,
      Provider<ReferFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // Resolves schedulers first, then model, then view. Resolving the model may itself trigger
  // fragment, API holder and preference lookups. Each get asks the module again; single-instance
  // behaviour comes only from the caller's DoubleCheck wrapper.
  @Override
  public ReferFragmentPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ReferFragmentModule_ProvidePresenterFactory create(
      ReferFragmentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ReferFragmentModel> modelProvider,
      Provider<ReferFragmentView> viewProvider) {
    return new ReferFragmentModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  // Callers can pass instances directly; a null presenter from the module causes a
  // NullPointerException here rather than later inside the fragment.
  public static ReferFragmentPresenter providePresenter(
      ReferFragmentModule instance,
      RxSchedulers schedulers,
      ReferFragmentModel model,
      ReferFragmentView view) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(schedulers, model, view));
  }
}
