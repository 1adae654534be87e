/*
 * Sets the fragment's view, presenter and dialog fields from three providers. An injector instance
 * does this through injectMembers, which pulls one value from each provider. A component that
 * already holds the values can instead call the static per-field setters. The setters write the
 * fragment's fields directly, so those fields must be reachable from this package, and the setters
 * do no null check of their own.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAITextFragment_MembersInjector implements MembersInjector<SalesAITextFragment> {
  private final Provider<SalesAITextView> mViewProvider;

  private final Provider<SalesAITextPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesAITextFragment_MembersInjector(Provider<SalesAITextView> mViewProvider,
      Provider<SalesAITextPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesAITextFragment> create(
      Provider<SalesAITextView> mViewProvider,
      Provider<SalesAITextPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SalesAITextFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Calls get on each provider once per call, in the order view, presenter, dialog. Whether
   * repeated injection yields the same objects depends on the providers passed in, not on this
   * class.
   */
  @Override
  public void injectMembers(SalesAITextFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesAITextFragment instance, SalesAITextView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesAITextFragment instance,
      SalesAITextPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesAITextFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
