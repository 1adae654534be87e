/*
 * Fills the three injected fields of a SocialAITopFragment from Dagger providers. injectMembers
 * pulls one value from each provider in view, presenter, dialog order and hands each to a static
 * setter that writes the fragment's field directly. The component calls these same static setters
 * with its own cached values. Whether repeated injections share objects depends on the providers
 * passed in, not on this class.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopFragment_MembersInjector implements MembersInjector<SocialAITopFragment> {
  private final Provider<SocialAITopView> mViewProvider;

  private final Provider<SocialAITopPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialAITopFragment_MembersInjector(Provider<SocialAITopView> mViewProvider,
      Provider<SocialAITopPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialAITopFragment> create(
      Provider<SocialAITopView> mViewProvider, Provider<SocialAITopPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialAITopFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialAITopFragment instance) {
    // Each injection calls get() again, so a scoped provider hands back the same object every time
    // while an unscoped one builds a new one per fragment.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // Plain field assignment with no null check: passing null clears the field, and the fragment's
  // field must be reachable from this package.
  public static void injectMView(SocialAITopFragment instance, SocialAITopView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialAITopFragment instance, SocialAITopPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialAITopFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
