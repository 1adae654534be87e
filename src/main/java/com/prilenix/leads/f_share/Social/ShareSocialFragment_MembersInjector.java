/*
 * Fills a ShareSocialFragment's view, presenter and dialog fields from three Dagger providers. The
 * constructor, or create, stores the providers once. injectMembers then asks each provider for a
 * value and hands it to the matching static setter, which writes the field directly, so those
 * fragment fields must be reachable from this package and not final.
 */
package com.prilenix.leads.f_share.Social;

import com.prilenix.leads.f_share.Social.core.ShareSocialPresenter;
import com.prilenix.leads.f_share.Social.core.ShareSocialView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ShareSocialFragment_MembersInjector implements MembersInjector<ShareSocialFragment> {
  private final Provider<ShareSocialView> mViewProvider;

  private final Provider<ShareSocialPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ShareSocialFragment_MembersInjector(Provider<ShareSocialView> mViewProvider,
      Provider<ShareSocialPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ShareSocialFragment> create(Provider<ShareSocialView> mViewProvider,
      Provider<ShareSocialPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ShareSocialFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ShareSocialFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ShareSocialFragment instance, ShareSocialView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ShareSocialFragment instance,
      ShareSocialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ShareSocialFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
