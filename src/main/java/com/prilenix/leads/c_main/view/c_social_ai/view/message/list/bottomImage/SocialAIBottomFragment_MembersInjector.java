/*
 * Sets a SocialAIBottomFragment's view, presenter and dialog fields from three providers, always
 * in that order. The static inject methods let other code, such as the component, assign one field
 * at a time from a value it already holds, without building an injector object.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIBottomFragment_MembersInjector implements MembersInjector<SocialAIBottomFragment> {
  private final Provider<SocialAIBottomView> mViewProvider;

  private final Provider<SocialAIBottomPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public SocialAIBottomFragment_MembersInjector(Provider<SocialAIBottomView> mViewProvider,
      Provider<SocialAIBottomPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialAIBottomFragment> create(
      Provider<SocialAIBottomView> mViewProvider, Provider<SocialAIBottomPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialAIBottomFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialAIBottomFragment instance) {
    // Each get() happens once per injection, so reuse of instances depends on the providers passed
    // in; if one get throws, the fields after it stay unset.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns the fragment's field directly with no null check, so a null from the caller is stored
   * as is.
   */
  public static void injectMView(SocialAIBottomFragment instance, SocialAIBottomView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialAIBottomFragment instance,
      SocialAIBottomPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialAIBottomFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
