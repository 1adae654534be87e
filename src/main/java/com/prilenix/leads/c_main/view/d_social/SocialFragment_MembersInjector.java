/*
 * Fills SocialFragment's three injected fields from providers, in the order view, presenter,
 * dialog. Each injectMembers call asks every provider for an instance, so whether objects are
 * shared depends on how the providers are scoped. The static inject methods assign the fields
 * directly, which works only because those fields are non-private and this class sits in the same
 * package.
 */
package com.prilenix.leads.c_main.view.d_social;

import com.prilenix.leads.c_main.view.d_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  private final Provider<SocialView> mViewProvider;

  private final Provider<SocialPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialFragment_MembersInjector(
      Provider<SocialView> mViewProvider,
      Provider<SocialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialFragment> create(
      Provider<SocialView> mViewProvider,
      Provider<SocialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // The fragment's onCreate reads these fields right after inject returns, so all three must be
    // set by then.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SocialFragment instance, SocialView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialFragment instance, SocialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
