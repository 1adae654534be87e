/*
 * Builds NowWhatSortPresenter from schedulers, model and view through
 * NowWhatSortModule.providePresenter. get resolves the three providers in that order and hands the
 * results to the static providePresenter, which throws NullPointerException on a null presenter.
 * The view provider is memoized in DaggerNowWhatSortComponent, so the presenter shares its view
 * with the fragment's mView.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortModel;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortPresenter;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NowWhatSortModule_ProvidePresenterFactory implements Factory<NowWhatSortPresenter> {
  private final NowWhatSortModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NowWhatSortModel> modelProvider;

  private final Provider<NowWhatSortView> viewProvider;

  public NowWhatSortModule_ProvidePresenterFactory(NowWhatSortModule module, Provider<RxSchedulers> schedulersProvider, Provider<NowWhatSortModel> modelProvider, Provider<NowWhatSortView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * In the sort component this is the only consumer of the model and schedulers providers, so the
   * first get here is what creates the model and reads the schedulers from AppComponent.
   */
  @Override
  public NowWhatSortPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NowWhatSortModule_ProvidePresenterFactory create(NowWhatSortModule module, Provider<RxSchedulers> schedulersProvider, Provider<NowWhatSortModel> modelProvider, Provider<NowWhatSortView> viewProvider) {
    return new NowWhatSortModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static NowWhatSortPresenter providePresenter(NowWhatSortModule instance, RxSchedulers schedulers, NowWhatSortModel model, NowWhatSortView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
