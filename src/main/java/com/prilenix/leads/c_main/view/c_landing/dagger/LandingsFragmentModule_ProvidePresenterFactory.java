/*
 * Adapts LandingsFragmentModule.providePresenter() to a Factory fed by schedulers, model and view
 * providers. Nothing is fetched until get(). The component wraps this factory in DoubleCheck, so
 * the presenter and its CompositeDisposable are made once per component.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  @Override
  public LandingsFragmentPresenter get() {
    // Providers are read in the order schedulers, model, view. Since the component caches model
    // and view, the presenter gets the same instances that the fragment's view field holds.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LandingsFragmentModule_ProvidePresenterFactory create(
      LandingsFragmentModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<LandingsFragmentModel> modelProvider, Provider<LandingsFragmentView> viewProvider) {
    return new LandingsFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static LandingsFragmentPresenter providePresenter(LandingsFragmentModule instance,
      RxSchedulers schedulers, LandingsFragmentModel model, LandingsFragmentView view) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being injected into the fragment.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
