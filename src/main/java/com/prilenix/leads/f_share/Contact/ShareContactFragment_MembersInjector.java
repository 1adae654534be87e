/*
 * Fills the three @Inject fields of ShareContactFragment (view, presenter and dialog) from Dagger
 * Provider instances. injectMembers takes one value from each provider in that order and assigns
 * it directly to the fragment field. The fields are written directly, so they must not be private,
 * and this class must stay in the same package as the fragment.
 */
package com.prilenix.leads.f_share.Contact;

import com.prilenix.leads.f_share.Contact.core.ShareContactPresenter;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ShareContactFragment_MembersInjector implements MembersInjector<ShareContactFragment> {

  private final Provider<ShareContactView> mViewProvider;

  private final Provider<ShareContactPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ShareContactFragment_MembersInjector(
      Provider<ShareContactView> mViewProvider,
      Provider<ShareContactPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ShareContactFragment> create(
      Provider<ShareContactView> mViewProvider,
      Provider<ShareContactPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ShareContactFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each call asks the providers again; whether a fresh instance comes back depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(ShareContactFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * These static setters let a component set one field without building an injector instance.
   */
  public static void injectMView(ShareContactFragment instance, ShareContactView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ShareContactFragment instance, ShareContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ShareContactFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
