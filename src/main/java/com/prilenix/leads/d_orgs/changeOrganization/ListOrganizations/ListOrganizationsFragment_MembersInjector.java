/*
 * Assigns a ListOrganizationsFragment its view, presenter and dialog by writing the three fields
 * directly. An instance built by create holds one provider per field and, on injectMembers, pulls
 * a value from each in the order view, presenter, dialog. The static inject methods each perform
 * one assignment and can be called without an instance; DaggerListOrganizationsComponent calls
 * them that way, so this class's instance path is not used there.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations;

import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ListOrganizationsFragment_MembersInjector implements MembersInjector<ListOrganizationsFragment> {
  private final Provider<ListOrganizationsView> mViewProvider;

  private final Provider<ListOrganizationsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ListOrganizationsFragment_MembersInjector(Provider<ListOrganizationsView> mViewProvider,
      Provider<ListOrganizationsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ListOrganizationsFragment> create(
      Provider<ListOrganizationsView> mViewProvider,
      Provider<ListOrganizationsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ListOrganizationsFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ListOrganizationsFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ListOrganizationsFragment instance, ListOrganizationsView mView) {
    // The fragment field is written directly, so it must stay visible from this package; making it
    // private breaks this assignment.
    instance.mView = mView;
  }

  public static void injectMPresenter(
      ListOrganizationsFragment instance, ListOrganizationsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ListOrganizationsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
