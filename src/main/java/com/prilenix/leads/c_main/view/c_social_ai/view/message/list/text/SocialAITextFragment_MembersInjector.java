/*
 * Sets the view, presenter and dialog fields of a SocialAITextFragment from three providers, so
 * that Dagger can fill a fragment that already exists rather than build it through a constructor.
 * injectMembers pulls one value from each provider per call. The static setters let a component
 * assign values it got from its own providers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAITextFragment_MembersInjector implements MembersInjector<SocialAITextFragment> {
  private final Provider<SocialAITextView> mViewProvider;

  private final Provider<SocialAITextPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialAITextFragment_MembersInjector(Provider<SocialAITextView> mViewProvider,
      Provider<SocialAITextPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialAITextFragment> create(
      Provider<SocialAITextView> mViewProvider,
      Provider<SocialAITextPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialAITextFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment gets a fresh or a shared object
   * depends on the providers passed to the constructor.
   */
  @Override
  public void injectMembers(SocialAITextFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * These setters write straight into the fragment's fields, so those fields must stay visible to
   * this package.
   */
  public static void injectMView(SocialAITextFragment instance, SocialAITextView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialAITextFragment instance,
      SocialAITextPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialAITextFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
