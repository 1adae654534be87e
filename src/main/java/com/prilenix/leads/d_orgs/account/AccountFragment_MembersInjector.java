/*
 * Fills the three injected fields of AccountFragment (the view, the presenter and the dialog
 * helper) from the providers given at construction. Those fields are package-private in
 * AccountFragment, so the static helpers in this same package can assign them directly.
 */
package com.prilenix.leads.d_orgs.account;

import com.prilenix.leads.d_orgs.account.core.AccountPresenter;
import com.prilenix.leads.d_orgs.account.core.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountView> mViewProvider;

  private final Provider<AccountPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public AccountFragment_MembersInjector(Provider<AccountView> mViewProvider,
      Provider<AccountPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<AccountFragment> create(Provider<AccountView> mViewProvider,
      Provider<AccountPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new AccountFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Calls each provider at injection time, in the order view, presenter, dialog, and assigns the
    // results; each provider's own scoping decides whether repeated injections share objects.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Each helper assigns a single field and can also be called on its own.
   */
  public static void injectMView(AccountFragment instance, AccountView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(AccountFragment instance, AccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AccountFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
