/*
 * Sets the three injected fields of a SocialAISettingsFragment, which are its view, presenter and
 * dialog, from providers held by the injector. injectMembers takes one instance from each provider
 * in that order and writes it straight into the fragment's fields, so those fields must be
 * reachable from this package. The static inject methods let a component assign the fields itself
 * without creating an injector.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings;

import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAISettingsFragment_MembersInjector implements MembersInjector<SocialAISettingsFragment> {
  private final Provider<SocialAISettingsView> mViewProvider;

  private final Provider<SocialAISettingsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialAISettingsFragment_MembersInjector(Provider<SocialAISettingsView> mViewProvider,
      Provider<SocialAISettingsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialAISettingsFragment> create(
      Provider<SocialAISettingsView> mViewProvider,
      Provider<SocialAISettingsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialAISettingsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialAISettingsFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SocialAISettingsFragment instance,
      SocialAISettingsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialAISettingsFragment instance,
      SocialAISettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialAISettingsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
