/*
 * Builds a DashboardListView on each get from the fragment and model providers, via
 * DashboardListModule.provideView.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardListModule_ProvideViewFactory implements Factory<DashboardListView> {
  private final DashboardListModule module;

  private final Provider<DashboardListFragment> contextProvider;

  /**
   * In the component this is the cached model provider, so the view and the presenter hold one
   * model.
   */
  private final Provider<DashboardListModel> modelProvider;

  public DashboardListModule_ProvideViewFactory(DashboardListModule module,
      Provider<DashboardListFragment> contextProvider,
      Provider<DashboardListModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public DashboardListView get() {
    // The fragment is fetched before the model; in the component the model's own fragment lookup
    // returns the same cached fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static DashboardListModule_ProvideViewFactory create(DashboardListModule module,
      Provider<DashboardListFragment> contextProvider,
      Provider<DashboardListModel> modelProvider) {
    return new DashboardListModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static DashboardListView provideView(DashboardListModule instance,
      DashboardListFragment coreContext, DashboardListModel model) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(coreContext, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
