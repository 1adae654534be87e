/*
 * Fills the view, presenter and dialog fields of a SocialPostTutorialActivity from three
 * providers. injectMembers takes one instance from each provider and hands it to the matching
 * static setter. The component calls those static setters directly instead of going through an
 * instance of this class. Whether each get() returns a new or a shared object depends on the
 * provider passed in.
 */
package com.prilenix.leads._tutorial.social;

import com.prilenix.leads._tutorial.social.core.SocialPostTutorialPresenter;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialPostTutorialActivity_MembersInjector implements MembersInjector<SocialPostTutorialActivity> {
  private final Provider<SocialPostTutorialView> mViewProvider;

  private final Provider<SocialPostTutorialPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialPostTutorialActivity_MembersInjector(
      Provider<SocialPostTutorialView> mViewProvider,
      Provider<SocialPostTutorialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialPostTutorialActivity> create(
      Provider<SocialPostTutorialView> mViewProvider,
      Provider<SocialPostTutorialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialPostTutorialActivity_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Providers are resolved here, at each injection, in view, presenter, dialog order, so building
   * the injector creates nothing.
   */
  @Override
  public void injectMembers(SocialPostTutorialActivity instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must not be private;
   * they assign whatever they are given, including null.
   */
  public static void injectMView(
      SocialPostTutorialActivity instance, SocialPostTutorialView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(
      SocialPostTutorialActivity instance, SocialPostTutorialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialPostTutorialActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
