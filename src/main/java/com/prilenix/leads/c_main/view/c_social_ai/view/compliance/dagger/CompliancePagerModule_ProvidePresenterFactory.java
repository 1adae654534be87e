/*
 * Produces the CompliancePagerPresenter from schedulers, the model and the view, leaving
 * construction to CompliancePagerModule.providePresenter. The factory only gathers the three
 * inputs and checks the result for null.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CompliancePagerModule_ProvidePresenterFactory implements Factory<CompliancePagerPresenter> {
  private final CompliancePagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CompliancePagerModel> modelProvider;

  private final Provider<CompliancePagerView> viewProvider;

  public CompliancePagerModule_ProvidePresenterFactory(CompliancePagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CompliancePagerModel> modelProvider,
      Provider<CompliancePagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompliancePagerPresenter get() {
    // Each call resolves all three providers. With the component's cached model and view
    // providers, the presenter receives the same model and view instances that the fragment is
    // injected with.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CompliancePagerModule_ProvidePresenterFactory create(
      CompliancePagerModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<CompliancePagerModel> modelProvider,
      Provider<CompliancePagerView> viewProvider) {
    return new CompliancePagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CompliancePagerPresenter providePresenter(CompliancePagerModule instance,
      RxSchedulers schedulers, CompliancePagerModel model, CompliancePagerView view) {
    // Throws NullPointerException if the module returns no presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
