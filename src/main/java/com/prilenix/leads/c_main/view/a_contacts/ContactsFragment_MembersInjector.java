/*
 * Dagger members injector that fills ContactsFragment's three @Inject fields from their providers.
 * Each injectMembers call invokes every provider once. The static inject methods then write
 * straight into the fragment's package-private fields, which requires this class to share the
 * fragment's package.
 */
package com.prilenix.leads.c_main.view.a_contacts;

import com.prilenix.leads.c_main.view.a_contacts.core.ContactsPresenter;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ContactsView> mViewProvider;

  private final Provider<ContactsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ContactsFragment_MembersInjector(Provider<ContactsView> mViewProvider,
      Provider<ContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ContactsFragment> create(Provider<ContactsView> mViewProvider,
      Provider<ContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ContactsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Assigns in this order: view, presenter, dialog. All three are set before onCreate's lifecycle
   * subscription reads them.
   */
  @Override
  public void injectMembers(ContactsFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ContactsFragment instance, ContactsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ContactsFragment instance, ContactsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ContactsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
