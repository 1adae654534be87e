/*
 * Fills LoginCheckFragment's view, presenter and dialog fields by direct assignment. injectMembers
 * resolves each provider in turn. The static inject methods take a ready value, so
 * DaggerLoginCheckComponent calls them with its own providers and never creates an injector.
 */
package com.prilenix.leads.b_login.view._combined_login;

import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckPresenter;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class LoginCheckFragment_MembersInjector implements MembersInjector<LoginCheckFragment> {
  private final Provider<LoginCheckView> mViewProvider;

  private final Provider<LoginCheckPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LoginCheckFragment_MembersInjector(Provider<LoginCheckView> mViewProvider, Provider<LoginCheckPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LoginCheckFragment> create(Provider<LoginCheckView> mViewProvider, Provider<LoginCheckPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new LoginCheckFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LoginCheckFragment instance) {
    // The order is view, presenter, dialog. Each get() runs at this point, so a provider that
    // builds objects does so once per injectMembers call unless it caches.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * A plain field write with no null check. The field must stay visible to this package for the
   * assignment to compile.
   */
  public static void injectMView(LoginCheckFragment instance, LoginCheckView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(LoginCheckFragment instance, LoginCheckPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LoginCheckFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
