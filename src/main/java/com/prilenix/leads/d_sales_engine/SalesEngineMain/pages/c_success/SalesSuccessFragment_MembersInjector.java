/*
 * Copies three dependencies into a SalesSuccessFragment's fields. injectMembers pulls one value
 * from each provider, in view, presenter, dialog order, and hands each value to a static setter
 * that writes the matching field directly. DaggerSalesSuccessComponent calls the same static
 * setters with its own providers, so the field writes live in one place.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesSuccessFragment_MembersInjector implements MembersInjector<SalesSuccessFragment> {
  private final Provider<SalesSuccessView> mViewProvider;

  private final Provider<SalesSuccessPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesSuccessFragment_MembersInjector(Provider<SalesSuccessView> mViewProvider,
      Provider<SalesSuccessPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesSuccessFragment> create(
      Provider<SalesSuccessView> mViewProvider, Provider<SalesSuccessPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesSuccessFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesSuccessFragment instance) {
    // Each get() runs at injection time, so the provider's own scoping decides whether the
    // fragment shares an instance with other consumers.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesSuccessFragment instance, SalesSuccessView mView) {
    // Direct field assignment means mView, and likewise mPresenter and mDialog, cannot be private
    // in SalesSuccessFragment.
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesSuccessFragment instance,
      SalesSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesSuccessFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
