/*
 * Fills the three injectable fields of SortContactsFragment (mView, mPresenter, mDialog) from
 * providers handed in at construction. injectMembers pulls one value from each provider, always in
 * the order view, presenter, dialog, and writes it through the static setters. Those setters can
 * also be called on their own with values obtained elsewhere, as DaggerSortContactsComponent does.
 */
package com.prilenix.leads.d_contact_editor.view.sort;

import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsPresenter;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SortContactsFragment_MembersInjector implements MembersInjector<SortContactsFragment> {
  private final Provider<SortContactsView> mViewProvider;

  private final Provider<SortContactsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SortContactsFragment_MembersInjector(Provider<SortContactsView> mViewProvider,
      Provider<SortContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SortContactsFragment> create(Provider<SortContactsView> mViewProvider,
      Provider<SortContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SortContactsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SortContactsFragment instance) {
    // Values are fetched from the providers at injection time, not at construction. Whether
    // repeated injections share instances depends only on the providers passed in: caching
    // providers hand back the same view each time, plain ones build a new one.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so a null from a provider lands in the
   * fragment unchanged.
   */
  public static void injectMView(SortContactsFragment instance, SortContactsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SortContactsFragment instance, SortContactsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SortContactsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
