/*
 * Produces a SalesFinishView through SalesFinishModule.provideView from the SalesFinishFragment
 * and a SalesFinishModel. get resolves the fragment provider before the model provider, so in
 * DaggerSalesFinishComponent the first view request also creates the model. A null from the module
 * throws NullPointerException.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFinishModule_ProvideViewFactory implements Factory<SalesFinishView> {
  private final SalesFinishModule module;

  private final Provider<SalesFinishFragment> contextProvider;

  private final Provider<SalesFinishModel> modelProvider;

  /**
   * Only providers are stored. This factory takes the fragment and the model but no presenter, so
   * building the view never pulls in the presenter.
   */
  public SalesFinishModule_ProvideViewFactory(SalesFinishModule module,
      Provider<SalesFinishFragment> contextProvider, Provider<SalesFinishModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesFinishView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  /**
   * create does the same as the constructor, and the component uses create.
   */
  public static SalesFinishModule_ProvideViewFactory create(SalesFinishModule module,
      Provider<SalesFinishFragment> contextProvider, Provider<SalesFinishModel> modelProvider) {
    return new SalesFinishModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesFinishView provideView(SalesFinishModule instance, SalesFinishFragment context,
      SalesFinishModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
