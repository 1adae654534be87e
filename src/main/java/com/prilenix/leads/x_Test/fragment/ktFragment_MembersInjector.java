/*
 * Assigns a view, presenter and dialog into a ktFragment's fields. injectMembers does it with
 * stored providers. DaggerktComponent uses the static setters with values it has already resolved.
 */
package com.prilenix.leads.x_Test.fragment;

import com.prilenix.leads.x_Test.fragment.core.ktPresenter;
import com.prilenix.leads.x_Test.fragment.core.ktView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ktFragment_MembersInjector implements MembersInjector<ktFragment> {
  private final Provider<ktView> mViewProvider;

  private final Provider<ktPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ktFragment_MembersInjector(Provider<ktView> mViewProvider,
      Provider<ktPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ktFragment> create(Provider<ktView> mViewProvider,
      Provider<ktPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ktFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ktFragment instance) {
    // Fields are set in the order view, presenter, dialog. Each call resolves all three providers
    // again, so injecting twice replaces the fields with whatever the providers return then.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and reachable from this package.
   * No null check is made on the value.
   */
  public static void injectMView(ktFragment instance, ktView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ktFragment instance, ktPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ktFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
