/*
 * Creates a SingleContactsPresenter from schedulers, a model and a view, all drawn from providers
 * when get runs and passed to SingleContactsModule.providePresenter. The static create and
 * providePresenter let a component either keep a factory instance or call the module method
 * directly with values it already holds.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsModel;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsPresenter;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SingleContactsModule_ProvidePresenterFactory implements Factory<SingleContactsPresenter> {
  private final SingleContactsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SingleContactsModel> modelProvider;

  private final Provider<SingleContactsView> viewProvider;

  public SingleContactsModule_ProvidePresenterFactory(SingleContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SingleContactsModel> modelProvider,
      Provider<SingleContactsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SingleContactsPresenter get() {
    // The arguments resolve in the order schedulers, model, view. In the component, the model and
    // view providers are cached, so the presenter shares the view instance that the
    // SingleContactsFragment receives.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SingleContactsModule_ProvidePresenterFactory create(SingleContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SingleContactsModel> modelProvider,
      Provider<SingleContactsView> viewProvider) {
    return new SingleContactsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SingleContactsPresenter providePresenter(SingleContactsModule instance,
      RxSchedulers schedulers, SingleContactsModel model, SingleContactsView view) {
    // A null presenter from the module throws NullPointerException here, so a component never
    // holds a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
