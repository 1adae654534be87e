/*
 * Sets the fragment's view, presenter and dialog fields from three providers, taking one fresh
 * `get` from each on every `injectMembers` call. The static inject methods do nothing but assign
 * one field. `DaggerNavActivitysComponent` calls them directly with its own providers instead of
 * going through an instance of this class.
 */
package com.prilenix.leads.d_nav_chat.activitys;

import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysPresenter;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class NavActivitysFragment_MembersInjector implements MembersInjector<NavActivitysFragment> {
  private final Provider<NavActivitysView> mViewProvider;

  private final Provider<NavActivitysPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NavActivitysFragment_MembersInjector(Provider<NavActivitysView> mViewProvider,
      Provider<NavActivitysPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NavActivitysFragment> create(
      Provider<NavActivitysView> mViewProvider,
      Provider<NavActivitysPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new NavActivitysFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Providers are asked in the order view, presenter, dialog. Whether the presenter receives the
   * same view that lands in `mView` depends on the providers passed in: memoizing ones give one
   * shared instance.
   */
  @Override
  public void injectMembers(NavActivitysFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(NavActivitysFragment instance, NavActivitysView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(NavActivitysFragment instance, NavActivitysPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(NavActivitysFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
