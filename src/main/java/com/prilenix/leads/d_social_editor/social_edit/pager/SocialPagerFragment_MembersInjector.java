/*
 * Writes the view, presenter and dialog that a SocialPagerFragment needs into its mView,
 * mPresenter and mDialog fields. injectMembers takes one instance from each provider, in view,
 * presenter, dialog order, and hands each one to the matching static setter. The static setters
 * can also be called directly, and DaggerSocialPagerComponent does so with its own providers.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager;

import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerPresenter;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialPagerFragment_MembersInjector implements MembersInjector<SocialPagerFragment> {
  private final Provider<SocialPagerView> mViewProvider;

  private final Provider<SocialPagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialPagerFragment_MembersInjector(Provider<SocialPagerView> mViewProvider,
      Provider<SocialPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialPagerFragment> create(Provider<SocialPagerView> mViewProvider,
      Provider<SocialPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialPagerFragment instance) {
    // Each provider is asked once per injection. Whether that gives a new or a shared instance is
    // decided by the provider, not by this class, which keeps nothing between calls.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SocialPagerFragment instance, SocialPagerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialPagerFragment instance,
      SocialPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialPagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
