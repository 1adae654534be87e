/*
 * Fills the mView, mPresenter and mDialog fields of a __Fragment, mirroring the
 * EmptyTeamContentFragment injector but with __View and __Presenter types. injectMembers draws one
 * value from each stored provider and passes it to a static setter. Dagger__Component calls those
 * setters directly with values from its own providers.
 */
package com.prilenix.leads.pattern;

import com.prilenix.leads.pattern.core.__Presenter;
import com.prilenix.leads.pattern.core.__View;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class __Fragment_MembersInjector implements MembersInjector<__Fragment> {
  private final Provider<__View> mViewProvider;

  private final Provider<__Presenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public __Fragment_MembersInjector(Provider<__View> mViewProvider,
      Provider<__Presenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<__Fragment> create(
      Provider<__View> mViewProvider,
      Provider<__Presenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new __Fragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(__Fragment instance) {
    // The providers are queried only here, once per injectMembers call, in view, presenter, dialog
    // order.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(
      __Fragment instance, __View mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(
      __Fragment instance, __Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(
      __Fragment instance, RxDialog mDialog) {
    // There is no null check, so whatever is passed, including null, replaces the current dialog.
    instance.mDialog = mDialog;
  }
}
