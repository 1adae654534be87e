/*
 * Sets the three injected fields of a SalesPlanFragment: its view, presenter and dialog.
 * injectMembers pulls one value from each held Provider. A component that already has the values
 * can call the static injectX methods instead. Those setters write straight into the fragment's
 * fields, so the fields must be visible to this package.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan;

import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanPresenter;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesPlanFragment_MembersInjector implements MembersInjector<SalesPlanFragment> {
  private final Provider<SalesPlanView> mViewProvider;

  private final Provider<SalesPlanPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * Only the providers are kept here. Nothing is resolved until injectMembers runs.
   */
  public SalesPlanFragment_MembersInjector(Provider<SalesPlanView> mViewProvider,
      Provider<SalesPlanPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesPlanFragment> create(Provider<SalesPlanView> mViewProvider,
      Provider<SalesPlanPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SalesPlanFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesPlanFragment instance) {
    // Each call takes a fresh get from every provider. Whether the fragment shares these objects
    // with anything else depends on how the providers passed in are scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesPlanFragment instance, SalesPlanView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesPlanFragment instance, SalesPlanPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesPlanFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
