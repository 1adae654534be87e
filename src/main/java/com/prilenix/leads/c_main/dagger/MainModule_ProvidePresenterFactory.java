/*
 * Produces a MainPresenter from schedulers, model and view providers, handing them to
 * MainModule.providePresenter. The providers are held until get is called. The presenter's
 * collaborators are therefore whatever those providers return at that moment, which in this
 * component are the cached model and view.
 */
package com.prilenix.leads.c_main.dagger;

import com.prilenix.leads.c_main.core.MainModel;
import com.prilenix.leads.c_main.core.MainPresenter;
import com.prilenix.leads.c_main.core.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MainModel> modelProvider;

  private final Provider<MainView> viewProvider;

  public MainModule_ProvidePresenterFactory(MainModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<MainModel> modelProvider,
      Provider<MainView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Resolves in argument order: schedulers, model, then view. Resolving the view also asks the
   * model provider, which only yields the same instance when it is wrapped in DoubleCheck.
   */
  @Override
  public MainPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static MainModule_ProvidePresenterFactory create(MainModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<MainModel> modelProvider,
      Provider<MainView> viewProvider) {
    return new MainModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Rejects a null presenter from the module with NullPointerException.
   */
  public static MainPresenter providePresenter(MainModule module, RxSchedulers schedulers,
      MainModel model, MainView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
