/*
 * Fills a NavChatFragment's mView, mPresenter and mDialog fields from three providers.
 * injectMembers resolves each provider once per call and assigns in that order, while the static
 * inject methods each set one field from a value the caller already holds.
 */
package com.prilenix.leads.d_nav_chat.NavFragment;

import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatPresenter;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class NavChatFragment_MembersInjector implements MembersInjector<NavChatFragment> {
  private final Provider<NavChatView> mViewProvider;

  private final Provider<NavChatPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NavChatFragment_MembersInjector(Provider<NavChatView> mViewProvider,
      Provider<NavChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NavChatFragment> create(Provider<NavChatView> mViewProvider,
      Provider<NavChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new NavChatFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(NavChatFragment instance) {
    // The view is set before presenter and dialog; if a provider throws, the fields after it keep
    // their old values.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(NavChatFragment instance, NavChatView mView) {
    // Direct field assignment means this field cannot be private in NavChatFragment.
    instance.mView = mView;
  }

  public static void injectMPresenter(NavChatFragment instance, NavChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(NavChatFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
