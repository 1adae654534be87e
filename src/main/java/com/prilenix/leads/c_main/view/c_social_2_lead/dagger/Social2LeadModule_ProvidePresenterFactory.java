/*
 * Builds a Social2LeadPresenter from RxSchedulers, the Social2LeadModel and the Social2LeadView
 * through Social2LeadModule.providePresenter. The three dependencies arrive as providers and are
 * resolved only when get() runs. The component wraps this factory in DoubleCheck and reads it
 * during injection.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadModel;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadPresenter;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("all")
public final class Social2LeadModule_ProvidePresenterFactory implements Factory<Social2LeadPresenter> {
  private final Social2LeadModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Social2LeadModel> modelProvider;

  private final Provider<Social2LeadView> viewProvider;

  public Social2LeadModule_ProvidePresenterFactory(Social2LeadModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<Social2LeadModel> modelProvider,
      Provider<Social2LeadView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Social2LeadPresenter get() {
    // The providers are resolved in the order schedulers, model, view. Calling modelProvider.get()
    // can in turn resolve the model's own dependencies, including the fragment. Any exception
    // thrown while resolving them propagates out of this call.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static Social2LeadModule_ProvidePresenterFactory create(Social2LeadModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<Social2LeadModel> modelProvider,
      Provider<Social2LeadView> viewProvider) {
    return new Social2LeadModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static Social2LeadPresenter providePresenter(Social2LeadModule instance,
      RxSchedulers schedulers, Social2LeadModel model, Social2LeadView view) {
    // A null presenter from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
