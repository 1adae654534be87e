/*
 * Assigns a view, presenter and dialog into a SalesHowFragment's fields, drawing each from its own
 * Provider. A caller either builds an instance through create and calls injectMembers, or calls
 * the static inject methods directly with values it already holds, as DaggerSalesHowComponent
 * does. The fields are written directly, so they must be visible from this package.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesHowFragment_MembersInjector implements MembersInjector<SalesHowFragment> {
  private final Provider<SalesHowView> mViewProvider;

  private final Provider<SalesHowPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesHowFragment_MembersInjector(Provider<SalesHowView> mViewProvider,
      Provider<SalesHowPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesHowFragment> create(Provider<SalesHowView> mViewProvider,
      Provider<SalesHowPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SalesHowFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesHowFragment instance) {
    // Each call pulls one fresh get from every provider, in the order view, presenter, dialog.
    // Whether repeated injections share objects depends on the providers passed in, not on this
    // class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters let a component inject without building this class. A null argument is
   * stored as is, with no check.
   */
  public static void injectMView(SalesHowFragment instance, SalesHowView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesHowFragment instance, SalesHowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesHowFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
