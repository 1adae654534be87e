/*
 * Fills the three injected fields of InvitationLinkCreateFragment from their providers.
 * injectMembers asks each provider once, in the order view, presenter, dialog, and assigns the
 * results straight to the fields, so those fields must stay visible to this package. The static
 * inject methods let each field be set on its own.
 */
package com.prilenix.leads.d_orgs.d_link.link_create;

import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreatePresenter;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationLinkCreateFragment_MembersInjector implements MembersInjector<InvitationLinkCreateFragment> {
  private final Provider<InvitationLinkCreateView> mViewProvider;

  private final Provider<InvitationLinkCreatePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public InvitationLinkCreateFragment_MembersInjector(
      Provider<InvitationLinkCreateView> mViewProvider,
      Provider<InvitationLinkCreatePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<InvitationLinkCreateFragment> create(
      Provider<InvitationLinkCreateView> mViewProvider,
      Provider<InvitationLinkCreatePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    // Factory for the injector; it does the same as calling the constructor with the three
    // providers.
    return new InvitationLinkCreateFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(InvitationLinkCreateFragment instance) {
    // Each call to injectMembers takes one value per provider and overwrites all three fields, so
    // injecting the same fragment twice replaces them.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(InvitationLinkCreateFragment instance, InvitationLinkCreateView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(InvitationLinkCreateFragment instance,
      InvitationLinkCreatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(InvitationLinkCreateFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
