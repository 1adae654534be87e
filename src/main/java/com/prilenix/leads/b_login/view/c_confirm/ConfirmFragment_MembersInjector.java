/*
 * Assigns a ConfirmFragment's mView, mPresenter and mDialog fields from three providers.
 * injectMembers pulls one value from each provider, in view, presenter, dialog order, and hands it
 * to the matching static setter. The static setters can also be called on their own, as
 * DaggerConfirmComponent does, without any stored providers.
 */
package com.prilenix.leads.b_login.view.c_confirm;

import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmPresenter;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ConfirmFragment_MembersInjector implements MembersInjector<ConfirmFragment> {
  private final Provider<ConfirmView> mViewProvider;

  private final Provider<ConfirmPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ConfirmFragment_MembersInjector(
      Provider<ConfirmView> mViewProvider,
      Provider<ConfirmPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ConfirmFragment> create(
      Provider<ConfirmView> mViewProvider,
      Provider<ConfirmPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ConfirmFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each call invokes get() once on every provider, so whether a fresh or a shared object arrives
   * depends on how each provider was built; a DoubleCheck wrapper, for example, returns the same
   * instance every time.
   */
  @Override
  public void injectMembers(ConfirmFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ConfirmFragment instance, ConfirmView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ConfirmFragment instance, ConfirmPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ConfirmFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
