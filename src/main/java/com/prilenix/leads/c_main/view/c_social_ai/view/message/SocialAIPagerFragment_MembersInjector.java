/*
 * Writes a view, a presenter and a dialog into a SocialAIPagerFragment by assigning its mView,
 * mPresenter and mDialog fields directly, so those fields cannot be private. The instance path,
 * injectMembers, pulls one object from each stored provider and passes it to the matching static
 * setter. DaggerSocialAIPagerComponent calls the static setters itself with its own providers, so
 * it never uses the provider fields here.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIPagerFragment_MembersInjector implements MembersInjector<SocialAIPagerFragment> {
  private final Provider<SocialAIPagerView> mViewProvider;

  private final Provider<SocialAIPagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialAIPagerFragment_MembersInjector(Provider<SocialAIPagerView> mViewProvider,
      Provider<SocialAIPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Static factory that stores the three providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<SocialAIPagerFragment> create(
      Provider<SocialAIPagerView> mViewProvider,
      Provider<SocialAIPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialAIPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialAIPagerFragment instance) {
    // The order is view, then presenter, then dialog. Whether each get() returns a new or a shared
    // object depends on the provider passed in, not on this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SocialAIPagerFragment instance, SocialAIPagerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialAIPagerFragment instance,
      SocialAIPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialAIPagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
