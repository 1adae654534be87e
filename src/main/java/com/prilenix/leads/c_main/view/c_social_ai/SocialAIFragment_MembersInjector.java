/*
 * Fills a SocialAIFragment's dialog, presenter and view fields from three providers held since
 * construction. create is a static factory equivalent to the constructor, and injectMembers pulls
 * one object from each provider and passes it to the matching static setter, which assigns the
 * field directly.
 */
package com.prilenix.leads.c_main.view.c_social_ai;

import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIFragment_MembersInjector implements MembersInjector<SocialAIFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<SocialAIFragmentPresenter> mPresenterProvider;

  private final Provider<SocialAIFragmentView> mViewProvider;

  public SocialAIFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<SocialAIFragmentPresenter> mPresenterProvider, Provider<SocialAIFragmentView> mViewProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SocialAIFragment> create(Provider<RxDialog> mDialogProvider, Provider<SocialAIFragmentPresenter> mPresenterProvider, Provider<SocialAIFragmentView> mViewProvider) {
    return new SocialAIFragment_MembersInjector(mDialogProvider, mPresenterProvider, mViewProvider);
  }

  /**
   * Each get runs once per call, in the order dialog, presenter, view, so a provider that creates
   * new objects yields fresh ones on every injection.
   */
  @Override
  public void injectMembers(SocialAIFragment instance) {
    injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * These setters are static, so other code can set one field without an injector instance.
   * Because they write the field directly, mDialog, mPresenter and mView must stay visible to this
   * package.
   */
  public static void injectMDialog(SocialAIFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMPresenter(SocialAIFragment instance, SocialAIFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(SocialAIFragment instance, SocialAIFragmentView mView) {
    instance.mView = mView;
  }
}
