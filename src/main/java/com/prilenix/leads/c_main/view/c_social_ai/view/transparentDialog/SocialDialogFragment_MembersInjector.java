/*
 * Fills the mView, mPresenter and mDialog fields of a SocialDialogFragment from three Providers.
 * injectMembers reads each provider once and assigns the values in that order. Each static inject
 * method sets a single field, so a component can set fields directly without building an injector.
 * The fields are written by plain assignment, so the language requires them to be visible to this
 * package.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog;

import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialDialogFragment_MembersInjector implements MembersInjector<SocialDialogFragment> {
  private final Provider<SocialDialogView> mViewProvider;

  private final Provider<SocialDialogPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialDialogFragment_MembersInjector(Provider<SocialDialogView> mViewProvider,
      Provider<SocialDialogPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialDialogFragment> create(Provider<SocialDialogView> mViewProvider,
      Provider<SocialDialogPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialDialogFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialDialogFragment instance) {
    // Each provider is read exactly once per injectMembers call. No null check happens here, so a
    // null from a provider is stored as is.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Overwrites whatever the field held before. Neither the instance nor the value is checked.
   */
  public static void injectMView(SocialDialogFragment instance, SocialDialogView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialDialogFragment instance,
      SocialDialogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialDialogFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
