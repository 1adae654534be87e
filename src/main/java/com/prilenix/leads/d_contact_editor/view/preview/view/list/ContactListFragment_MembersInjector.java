/*
 * Fills the three injected fields of a ContactListFragment from providers: injectMembers pulls one
 * value from each provider in the fixed order view, presenter, dialog, and stores each through its
 * static setter. The static setters can also be called without an instance of this class, which is
 * how DaggerContactListComponent injects the fragment straight from its own cached providers.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list;

import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListView> mViewProvider;

  private final Provider<ContactListPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListView> mViewProvider,
      Provider<ContactListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ContactListView> mViewProvider,
      Provider<ContactListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ContactListFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so whether repeated injections share objects
   * depends on the providers passed in, not on this class.
   */
  @Override
  public void injectMembers(ContactListFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so mView must stay visible to this package for this assignment to
   * compile.
   */
  public static void injectMView(ContactListFragment instance, ContactListView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ContactListFragment instance,
      ContactListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ContactListFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
