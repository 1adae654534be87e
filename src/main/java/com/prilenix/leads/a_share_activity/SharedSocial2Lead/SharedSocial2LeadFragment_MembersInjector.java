/*
 * Assigns a view, presenter and dialog into a SharedSocial2LeadFragment's fields, taking each
 * value from its own Provider at the moment of injection. Each static inject method writes one
 * field and can be called on its own, as the component does. injectMembers runs all three in a
 * fixed order.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead;

import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadPresenter;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SharedSocial2LeadFragment_MembersInjector implements MembersInjector<SharedSocial2LeadFragment> {
  /**
   * Each provider is asked once per injectMembers call. Whether it hands back a shared or a fresh
   * object depends on the provider passed in.
   */
  private final Provider<SharedSocial2LeadView> mViewProvider;

  private final Provider<SharedSocial2LeadPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SharedSocial2LeadFragment_MembersInjector(Provider<SharedSocial2LeadView> mViewProvider,
      Provider<SharedSocial2LeadPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SharedSocial2LeadFragment> create(
      Provider<SharedSocial2LeadView> mViewProvider,
      Provider<SharedSocial2LeadPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SharedSocial2LeadFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SharedSocial2LeadFragment instance) {
    // The get() calls run here rather than in the constructor, so every injectMembers call reads
    // all three providers again.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes straight to the fragment's field with no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectMView(SharedSocial2LeadFragment instance, SharedSocial2LeadView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SharedSocial2LeadFragment instance,
      SharedSocial2LeadPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SharedSocial2LeadFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
