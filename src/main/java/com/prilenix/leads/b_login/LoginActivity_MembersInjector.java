/*
 * Copies a LoginView, a LoginPresenter and an RxDialog into the matching fields of a
 * LoginActivity. It does this either through injectMembers with its three stored providers, or
 * through the static setters that DaggerLoginComponent calls with its own providers.
 */
package com.prilenix.leads.b_login;

import com.prilenix.leads.b_login.core.LoginPresenter;
import com.prilenix.leads.b_login.core.LoginView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginView> mViewProvider;

  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LoginActivity_MembersInjector(Provider<LoginView> mViewProvider,
      Provider<LoginPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginView> mViewProvider,
      Provider<LoginPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new LoginActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package; no null check is
   * made here.
   */
  public static void injectMView(LoginActivity instance, LoginView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(LoginActivity instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LoginActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
