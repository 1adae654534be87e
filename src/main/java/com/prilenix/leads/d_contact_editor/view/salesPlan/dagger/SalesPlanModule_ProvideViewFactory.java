/*
 * Produces the SalesPlanView by handing the fragment and the model to SalesPlanModule.provideView.
 * The component passes in its cached context and model providers, so the view is tied to the same
 * fragment and model that the presenter uses.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesPlanModule_ProvideViewFactory implements Factory<SalesPlanView> {
  private final SalesPlanModule module;

  private final Provider<SalesPlanFragment> contextProvider;

  private final Provider<SalesPlanModel> modelProvider;

  public SalesPlanModule_ProvideViewFactory(SalesPlanModule module,
      Provider<SalesPlanFragment> contextProvider, Provider<SalesPlanModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesPlanView get() {
    // The fragment is resolved before the model. The model's own factory also asks for the
    // fragment, and a cached context provider keeps both pointing at one fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesPlanModule_ProvideViewFactory create(SalesPlanModule module,
      Provider<SalesPlanFragment> contextProvider, Provider<SalesPlanModel> modelProvider) {
    return new SalesPlanModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null from the module throws here, before the view can reach the presenter or the fragment.
   */
  public static SalesPlanView provideView(SalesPlanModule instance, SalesPlanFragment context,
      SalesPlanModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
