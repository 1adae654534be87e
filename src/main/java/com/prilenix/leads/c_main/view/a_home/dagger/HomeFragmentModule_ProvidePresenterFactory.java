/*
 * Creates the home screen presenter from RxSchedulers, the model and the view by calling
 * HomeFragmentModule.providePresenter. get() resolves the schedulers, model and view providers in
 * that order and passes the results to the static providePresenter, which rejects a null result.
 * The component passes in cached model and view providers, so the presenter shares the same model
 * and view objects that the rest of the graph uses.
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentPresenter;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentModule_ProvidePresenterFactory implements Factory<HomeFragmentPresenter> {
  private final HomeFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  // In the component this is the same cached model provider that the view factory reads.
  private final Provider<HomeFragmentModel> modelProvider;

  private final Provider<HomeFragmentView> viewProvider;

  public HomeFragmentModule_ProvidePresenterFactory(HomeFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<HomeFragmentModel> modelProvider,
      Provider<HomeFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // Reading modelProvider before viewProvider means that, with the component's providers, the
    // model exists before the view factory asks for it.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static HomeFragmentModule_ProvidePresenterFactory create(HomeFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<HomeFragmentModel> modelProvider,
      Provider<HomeFragmentView> viewProvider) {
    return new HomeFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Static so it can be called without a factory instance. A null presenter from the module throws
  // here instead of being stored in the fragment.
  public static HomeFragmentPresenter providePresenter(HomeFragmentModule instance,
      RxSchedulers schedulers, HomeFragmentModel model, HomeFragmentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
