/*
 * Fills a SalesMessageFragment's view, presenter and dialog fields from three providers. create
 * and the constructor only store the providers. injectMembers then calls get() on each one and
 * passes the value to a static setter, which writes the matching fragment field directly. Those
 * fields must therefore be visible from this package, and the static setters can also be called
 * alone to set one field.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesMessageFragment_MembersInjector implements MembersInjector<SalesMessageFragment> {
  private final Provider<SalesMessageView> mViewProvider;

  private final Provider<SalesMessagePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesMessageFragment_MembersInjector(Provider<SalesMessageView> mViewProvider,
      Provider<SalesMessagePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesMessageFragment> create(
      Provider<SalesMessageView> mViewProvider,
      Provider<SalesMessagePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SalesMessageFragment_MembersInjector(mViewProvider, mPresenterProvider,
        mDialogProvider);
  }

  /**
   * Reads the providers in a fixed order: view, presenter, then dialog. Whether get() hands back a
   * new or a shared object depends on how each provider was built. Injecting the same fragment
   * again overwrites all three fields.
   */
  @Override
  public void injectMembers(SalesMessageFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesMessageFragment instance, SalesMessageView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesMessageFragment instance,
      SalesMessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesMessageFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
