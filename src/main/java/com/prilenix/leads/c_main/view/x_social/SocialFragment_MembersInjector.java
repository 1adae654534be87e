/*
 * Sets a SocialFragment's view, presenter and dialog fields from three providers. injectMembers
 * takes one value from each provider, in the order view, presenter, dialog, and passes it to the
 * matching static setter. The static setters can also be called on their own, which is how
 * DaggerSocialComponent fills the fragment without building this class.
 */
package com.prilenix.leads.c_main.view.x_social;

import com.prilenix.leads.c_main.view.x_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.x_social.core.SocialView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  private final Provider<SocialView> mViewProvider;

  private final Provider<SocialPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialFragment_MembersInjector(Provider<SocialView> mViewProvider,
      Provider<SocialPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialFragment> create(Provider<SocialView> mViewProvider,
      Provider<SocialPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // Whether get() builds a new object or returns a cached one depends on the provider given to
    // the constructor, not on this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must be visible to this package, and a
   * null argument is stored as given.
   */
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
