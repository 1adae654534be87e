/*
 * Fills the view, presenter and dialog fields of a SalesEngineMainFragment from three providers.
 * injectMembers asks each provider once per call, in the order view, presenter, dialog, and
 * assigns each result straight to the fragment's field. The static inject methods each do one
 * assignment and can also be called on their own. The fields are written directly, not through
 * setters, so they must be visible from this package.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainFragment_MembersInjector implements MembersInjector<SalesEngineMainFragment> {
  private final Provider<SalesEngineMainView> mViewProvider;

  private final Provider<SalesEngineMainPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesEngineMainFragment_MembersInjector(Provider<SalesEngineMainView> mViewProvider,
      Provider<SalesEngineMainPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesEngineMainFragment> create(
      Provider<SalesEngineMainView> mViewProvider,
      Provider<SalesEngineMainPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesEngineMainFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesEngineMainFragment instance) {
    // Every call gets a value from each provider again; whether that value is a new object depends
    // on how the provider is scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesEngineMainFragment instance, SalesEngineMainView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesEngineMainFragment instance,
      SalesEngineMainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesEngineMainFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
