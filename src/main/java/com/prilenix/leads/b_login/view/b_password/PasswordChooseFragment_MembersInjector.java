/*
 * Fills the three injectable fields of PasswordChooseFragment from providers. The constructor and
 * create only store the providers. injectMembers then calls get() on each, in the order view,
 * presenter, dialog, and writes the results into the fragment's package-visible fields.
 */
package com.prilenix.leads.b_login.view.b_password;

import com.prilenix.leads.b_login.view.b_password.core.PasswordChoosePresenter;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class PasswordChooseFragment_MembersInjector implements MembersInjector<PasswordChooseFragment> {
  private final Provider<PasswordChooseView> mViewProvider;

  private final Provider<PasswordChoosePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public PasswordChooseFragment_MembersInjector(
      Provider<PasswordChooseView> mViewProvider,
      Provider<PasswordChoosePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PasswordChooseFragment> create(
      Provider<PasswordChooseView> mViewProvider,
      Provider<PasswordChoosePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new PasswordChooseFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(PasswordChooseFragment instance) {
    // Nothing is cached here, so every injectMembers call takes a fresh get() from each provider.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * These static setters can set one field at a time without a provider instance. They work
   * because the fields are package-private and this class is in the same package.
   */
  public static void injectMView(PasswordChooseFragment instance, PasswordChooseView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(
      PasswordChooseFragment instance, PasswordChoosePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(PasswordChooseFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
