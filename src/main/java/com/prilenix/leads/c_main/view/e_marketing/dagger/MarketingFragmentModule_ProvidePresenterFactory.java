/*
 * Builds the MarketingFragmentPresenter from schedulers, model and view by calling the module's
 * providePresenter. Each get resolves its three providers and asks the module again, and a null
 * result raises a NullPointerException. In the component this factory is wrapped in DoubleCheck,
 * so one presenter is shared, built from the component's cached model and view.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentModel;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentPresenter;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class MarketingFragmentModule_ProvidePresenterFactory implements Factory<MarketingFragmentPresenter> {
  private final MarketingFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketingFragmentModel> modelProvider;

  private final Provider<MarketingFragmentView> viewProvider;

  public MarketingFragmentModule_ProvidePresenterFactory(MarketingFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<MarketingFragmentModel> modelProvider,
      Provider<MarketingFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MarketingFragmentPresenter get() {
    // Arguments are evaluated left to right: schedulers, then model, then view. A provider that
    // fails part-way means providePresenter is never called.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static MarketingFragmentModule_ProvidePresenterFactory create(
      MarketingFragmentModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<MarketingFragmentModel> modelProvider,
      Provider<MarketingFragmentView> viewProvider) {
    return new MarketingFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static so a caller holding all three values can build the presenter directly; the non-null
   * rule still holds.
   */
  public static MarketingFragmentPresenter providePresenter(MarketingFragmentModule instance,
      RxSchedulers schedulers, MarketingFragmentModel model, MarketingFragmentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
