/*
 * Fills the view, presenter and dialog fields of a ReferFragment from three Dagger providers held
 * since construction. For each call, injectMembers draws one instance from each provider in the
 * order view, presenter, dialog, and passes it to a static setter that assigns the fragment's
 * field directly.
 */
package com.prilenix.leads.c_main.view.e_refer;

import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ReferFragment_MembersInjector implements MembersInjector<ReferFragment> {
  private final Provider<ReferFragmentView> mViewProvider;

  private final Provider<ReferFragmentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ReferFragment_MembersInjector(Provider<ReferFragmentView> mViewProvider,
      Provider<ReferFragmentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ReferFragment> create(Provider<ReferFragmentView> mViewProvider,
      Provider<ReferFragmentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ReferFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ReferFragment instance) {
    // The order is fixed, but none of these setters reads another field, so each assignment stands
    // alone.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to be non-private and visible from this package;
   * a null argument is stored as is, with no check.
   */
  public static void injectMView(ReferFragment instance, ReferFragmentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ReferFragment instance, ReferFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ReferFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
