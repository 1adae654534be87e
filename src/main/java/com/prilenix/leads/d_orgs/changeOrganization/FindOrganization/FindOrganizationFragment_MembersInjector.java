/*
 * Fills the three injected fields of a FindOrganizationFragment: its view, its presenter and its
 * dialog. injectMembers pulls one value from each stored provider, in the order view, presenter,
 * dialog. The static inject methods write a single field from a value the caller already holds.
 * DaggerFindOrganizationComponent uses those static methods with its own cached providers instead
 * of building this injector.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization;

import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class FindOrganizationFragment_MembersInjector implements MembersInjector<FindOrganizationFragment> {
  private final Provider<FindOrganizationView> mViewProvider;

  private final Provider<FindOrganizationPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a provider may
   * depend on objects created later.
   */
  public FindOrganizationFragment_MembersInjector(Provider<FindOrganizationView> mViewProvider,
      Provider<FindOrganizationPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<FindOrganizationFragment> create(
      Provider<FindOrganizationView> mViewProvider,
      Provider<FindOrganizationPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new FindOrganizationFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(FindOrganizationFragment instance) {
    // Every call asks each provider again, so the fragment gets fresh objects unless a provider
    // caches its first result.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so mView must be visible in this package; a null argument is stored
   * as is.
   */
  public static void injectMView(FindOrganizationFragment instance, FindOrganizationView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(FindOrganizationFragment instance,
      FindOrganizationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(FindOrganizationFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
