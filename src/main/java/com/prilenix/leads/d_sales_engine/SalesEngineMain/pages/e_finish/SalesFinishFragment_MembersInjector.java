/*
 * Sets the view, presenter and dialog fields of a SalesFinishFragment from three providers.
 * injectMembers pulls one value from each provider per call and hands it to the static setters.
 * DaggerSalesFinishComponent calls those setters directly with its own providers.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

/**
 * Holds the providers passed to create and asks every one of them again on each injectMembers
 * call. Whether a fragment gets a new or a shared object therefore depends on the provider, for
 * example one wrapped in DoubleCheck.
 */
public final class SalesFinishFragment_MembersInjector implements MembersInjector<SalesFinishFragment> {
  private final Provider<SalesFinishView> mViewProvider;

  private final Provider<SalesFinishPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesFinishFragment_MembersInjector(Provider<SalesFinishView> mViewProvider,
      Provider<SalesFinishPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesFinishFragment> create(
      Provider<SalesFinishView> mViewProvider, Provider<SalesFinishPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesFinishFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesFinishFragment instance) {
    // Fields are filled view first, then presenter, then dialog, so a provider that throws leaves
    // the later fields unset.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesFinishFragment instance, SalesFinishView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesFinishFragment instance,
      SalesFinishPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesFinishFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
