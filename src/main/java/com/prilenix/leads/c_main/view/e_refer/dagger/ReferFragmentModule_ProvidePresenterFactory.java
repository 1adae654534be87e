/*
 * Builds a ReferFragmentPresenter for dependency injection by taking a scheduler set, a model and
 * a view from their providers and passing them to ReferFragmentModule.providePresenter. get()
 * reads all three providers on each call and delegates to the static providePresenter. That static
 * method throws NullPointerException, with Dagger's standard message, if the module returns null.
 * The static create() and providePresenter() let a component build the factory, or call the module
 * directly, without holding an instance.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentModel;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentPresenter;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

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

  @Override
  public ReferFragmentPresenter get() {
    // The providers are read in argument order: schedulers, then model, then view. Whether each
    // read yields a new object depends on that provider's own scope.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ReferFragmentModule_ProvidePresenterFactory create(
      ReferFragmentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ReferFragmentModel> modelProvider,
      Provider<ReferFragmentView> viewProvider) {
    return new ReferFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ReferFragmentPresenter providePresenter(
      ReferFragmentModule instance,
      RxSchedulers schedulers,
      ReferFragmentModel model,
      ReferFragmentView view) {
    // Both get() and direct static calls pass through this check, so no caller ever receives null
    // from this factory.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
