/*
 * Fills the view, presenter and dialog fields of a SocialContentFragment from three providers. The
 * instance method pulls one value from each provider on every call, while the static inject
 * methods let a component assign the fields directly with values it already holds.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content;

import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialContentFragment_MembersInjector implements MembersInjector<SocialContentFragment> {
  private final Provider<SocialContentView> mViewProvider;

  private final Provider<SocialContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialContentFragment_MembersInjector(Provider<SocialContentView> mViewProvider,
      Provider<SocialContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialContentFragment> create(
      Provider<SocialContentView> mViewProvider, Provider<SocialContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Every call asks each provider again, so with providers that do not cache, two injections of
   * one fragment can hand it different instances; assignment order is view, then presenter, then
   * dialog.
   */
  @Override
  public void injectMembers(SocialContentFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * A plain field write with no null check, so the field holds exactly what the caller passes;
   * writing it from here needs the field to be visible within the package.
   */
  public static void injectMView(SocialContentFragment instance, SocialContentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialContentFragment instance,
      SocialContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
