/*
 * Creates the EmptyTeamContentPresenter from RxSchedulers, the model and the view through the
 * module's providePresenter. Its providers are resolved at get() time in schedulers, model, view
 * order. Because the component passes cached model and view providers, the presenter receives the
 * same model the view was built with. A null presenter from the module throws an exception instead
 * of being returned.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.core.EmptyTeamContentModel;
import com.prilenix.leads.pattern.core.EmptyTeamContentPresenter;
import com.prilenix.leads.pattern.core.EmptyTeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EmptyTeamContentModule_ProvidePresenterFactory implements Factory<EmptyTeamContentPresenter> {
  private final EmptyTeamContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EmptyTeamContentModel> modelProvider;

  private final Provider<EmptyTeamContentView> viewProvider;

  public EmptyTeamContentModule_ProvidePresenterFactory(
      EmptyTeamContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<EmptyTeamContentModel> modelProvider,
      Provider<EmptyTeamContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmptyTeamContentPresenter get() {
    // modelProvider.get() runs before viewProvider.get(), so when neither is cached yet the model
    // is built first and then reused by the view's own factory.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static EmptyTeamContentModule_ProvidePresenterFactory create(
      EmptyTeamContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<EmptyTeamContentModel> modelProvider,
      Provider<EmptyTeamContentView> viewProvider) {
    return new EmptyTeamContentModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static EmptyTeamContentPresenter providePresenter(
      EmptyTeamContentModule instance,
      RxSchedulers rxSchedulers,
      EmptyTeamContentModel model,
      EmptyTeamContentView view) {
    // The module receives ready objects, not providers, so it cannot delay or repeat their
    // creation.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(rxSchedulers, model, view));
  }
}
