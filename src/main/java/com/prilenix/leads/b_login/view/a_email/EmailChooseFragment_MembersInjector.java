/*
 * Injects EmailChooseFragment's three package-private fields from Dagger providers. injectMembers
 * takes a new value from each provider in the order view, presenter, dialog and assigns it. The
 * static inject methods can also be called on their own for a single field, and they rely on being
 * in the fragment's package to reach those fields.
 */
package com.prilenix.leads.b_login.view.a_email;

import com.prilenix.leads.b_login.view.a_email.core.EmailChoosePresenter;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class EmailChooseFragment_MembersInjector implements MembersInjector<EmailChooseFragment> {
  private final Provider<EmailChooseView> mViewProvider;

  private final Provider<EmailChoosePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public EmailChooseFragment_MembersInjector(Provider<EmailChooseView> mViewProvider,
      Provider<EmailChoosePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Factory used by the component to wrap the three providers.
   */
  public static MembersInjector<EmailChooseFragment> create(
      Provider<EmailChooseView> mViewProvider,
      Provider<EmailChoosePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new EmailChooseFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(EmailChooseFragment instance) {
    // Each call to get() asks the provider again, so what is shared between injections depends on
    // the component's scoping.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(EmailChooseFragment instance, EmailChooseView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(EmailChooseFragment instance, EmailChoosePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(EmailChooseFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
