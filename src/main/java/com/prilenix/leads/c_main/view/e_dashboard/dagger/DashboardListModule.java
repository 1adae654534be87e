/*
 * Builds the dashboard list presenter, view and model from their parts. Each method creates a new
 * object; sharing them is left to the component's cached providers.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListPresenter;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class DashboardListModule {

  @Provides
  DashboardListPresenter providePresenter(RxSchedulers scheduler, DashboardListModel model, DashboardListView view) {
    // Every presenter built here gets its own fresh CompositeDisposable, which is not shared with
    // anything else.
    CompositeDisposable disposables = new CompositeDisposable();
    return new DashboardListPresenter(view, model, scheduler, disposables);
  }

  @Provides
  DashboardListView provideView(DashboardListFragment coreContext, DashboardListModel model) {
    // The view receives whatever model is passed in; the component passes its cached model, so the
    // view and the presenter see the same one.
    return new DashboardListView(coreContext, model);
  }

  @Provides
  DashboardListModel provideModel(DashboardListFragment coreContext, RxSharedPreferences rxPreferences, APIServiceHolder apiServiceHolder) {
    return new DashboardListModel(coreContext, rxPreferences, apiServiceHolder);
  }

}
