/*
 * Copies a view, a presenter and a dialog into a SingleProspectsFragment's fields through Dagger's
 * MembersInjector contract. injectMembers pulls one instance from each provider and hands it to
 * the static setters. The component in the dagger package calls those same setters directly,
 * without building this injector.
 */
package com.prilenix.leads.c_main.view.c_prospects;

import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SingleProspectsFragment_MembersInjector implements MembersInjector<SingleProspectsFragment> {
  private final Provider<SingleProspectsView> mViewProvider;

  private final Provider<SingleProspectsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SingleProspectsFragment_MembersInjector(Provider<SingleProspectsView> mViewProvider,
      Provider<SingleProspectsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SingleProspectsFragment> create(
      Provider<SingleProspectsView> mViewProvider,
      Provider<SingleProspectsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SingleProspectsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SingleProspectsFragment instance) {
    // Order is view, presenter, dialog, and each provider is asked once per call. Whether a second
    // fragment gets shared or fresh instances therefore depends only on the providers passed to
    // create.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write straight to the fragment's fields, so those fields must be visible to
   * this package. None of them checks for null.
   */
  public static void injectMView(SingleProspectsFragment instance, SingleProspectsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SingleProspectsFragment instance,
      SingleProspectsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SingleProspectsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
