/*
 * Dagger factory for LandingsFragmentPresenter that feeds the schedulers, model and view from its
 * providers into the module's providePresenter and throws NullPointerException if the module
 * returns null. It takes the model and view as providers rather than fresh objects, which lets the
 * presenter share the instances cached by the component.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LandingsFragmentModule_ProvidePresenterFactory implements Factory<LandingsFragmentPresenter> {
  private final LandingsFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LandingsFragmentModel> modelProvider;

  private final Provider<LandingsFragmentView> viewProvider;

  public LandingsFragmentModule_ProvidePresenterFactory(LandingsFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LandingsFragmentModel> modelProvider,
      Provider<LandingsFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Providers are read in the order schedulers, model, view. If the model and view providers were
   * uncached, each call would create separate model and view objects, and the presenter would no
   * longer drive the view held by the fragment.
   */
  @Override
  public LandingsFragmentPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LandingsFragmentModule_ProvidePresenterFactory create(LandingsFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LandingsFragmentModel> modelProvider,
      Provider<LandingsFragmentView> viewProvider) {
    return new LandingsFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static form used when the caller already holds the three objects.
   */
  public static LandingsFragmentPresenter providePresenter(LandingsFragmentModule instance,
      RxSchedulers schedulers, LandingsFragmentModel model, LandingsFragmentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
