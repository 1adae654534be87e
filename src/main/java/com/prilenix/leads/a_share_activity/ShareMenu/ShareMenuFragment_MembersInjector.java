/*
 * Fills three dependencies of a ShareMenuFragment, its view, presenter and dialog, by direct field
 * writes. injectMembers fetches one value from each held provider in the order view, presenter,
 * dialog, and assigns each through its static setter. The static setters can also be called on
 * their own when the values are already at hand.
 */
package com.prilenix.leads.a_share_activity.ShareMenu;

import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuPresenter;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ShareMenuFragment_MembersInjector implements MembersInjector<ShareMenuFragment> {
  private final Provider<ShareMenuView> mViewProvider;

  private final Provider<ShareMenuPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ShareMenuFragment_MembersInjector(Provider<ShareMenuView> mViewProvider,
      Provider<ShareMenuPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ShareMenuFragment> create(Provider<ShareMenuView> mViewProvider,
      Provider<ShareMenuPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ShareMenuFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ShareMenuFragment instance) {
    // The fields are set one after another with no rollback, so if a later provider throws, the
    // earlier fields stay assigned.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * These direct writes require the fragment's fields to be at least package-visible, since this
   * class sits in the same package.
   */
  public static void injectMView(ShareMenuFragment instance, ShareMenuView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ShareMenuFragment instance, ShareMenuPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ShareMenuFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
