/*
 * Fills a SalesAIPagerFragment's view, presenter and dialog fields from three providers.
 * injectMembers asks each provider for one value per call, in the order view, presenter, dialog,
 * and passes it to a static setter that writes the field directly. The component in this document
 * calls those static setters itself and does not create this class.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAIPagerFragment_MembersInjector implements MembersInjector<SalesAIPagerFragment> {
  private final Provider<SalesAIPagerView> mViewProvider;

  private final Provider<SalesAIPagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesAIPagerFragment_MembersInjector(
      Provider<SalesAIPagerView> mViewProvider,
      Provider<SalesAIPagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesAIPagerFragment> create(
      Provider<SalesAIPagerView> mViewProvider,
      Provider<SalesAIPagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesAIPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesAIPagerFragment instance) {
    // Every injectMembers call asks the providers again, so injecting the same fragment twice
    // reassigns all three fields.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesAIPagerFragment instance, SalesAIPagerView mView) {
    // This writes the field directly, so mView in the fragment must be visible from this package
    // rather than private.
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesAIPagerFragment instance,
      SalesAIPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesAIPagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
