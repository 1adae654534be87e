/*
 * Fills the fragment's three package-visible fields from dependency providers. injectMembers asks
 * each provider once per call, in the order view, presenter, dialog, and writes each result
 * straight into its field; the static inject methods set one field alone.
 */
package com.prilenix.leads.c_main.view.e_dashboard;

import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListPresenter;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class DashboardListFragment_MembersInjector implements MembersInjector<DashboardListFragment> {
  private final Provider<DashboardListView> mViewProvider;

  private final Provider<DashboardListPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public DashboardListFragment_MembersInjector(Provider<DashboardListView> mViewProvider,
      Provider<DashboardListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * create only stores the providers; none of them is read until injectMembers runs.
   */
  public static MembersInjector<DashboardListFragment> create(
      Provider<DashboardListView> mViewProvider,
      Provider<DashboardListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new DashboardListFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Every call takes new values from the providers, so whether instances are shared depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(DashboardListFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(DashboardListFragment instance, DashboardListView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(DashboardListFragment instance,
      DashboardListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(DashboardListFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
