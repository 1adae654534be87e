/*
 * Copies three dependencies from their providers into the package-visible fields mView, mPresenter
 * and mDialog of a LocalContactsActivity. The instance form pulls each value from its provider in
 * the order view, presenter, dialog. The static inject methods let a caller that already holds the
 * values assign them directly, without building an injector.
 */
package com.prilenix.leads.e_local_contacts;

import com.prilenix.leads.e_local_contacts.core.LocalContactsPresenter;
import com.prilenix.leads.e_local_contacts.core.LocalContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LocalContactsActivity_MembersInjector implements MembersInjector<LocalContactsActivity> {
  private final Provider<LocalContactsView> mViewProvider;

  private final Provider<LocalContactsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LocalContactsActivity_MembersInjector(Provider<LocalContactsView> mViewProvider,
      Provider<LocalContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LocalContactsActivity> create(
      Provider<LocalContactsView> mViewProvider,
      Provider<LocalContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new LocalContactsActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LocalContactsActivity instance) {
    // Each get may build a new object or hand back a cached one, depending on the provider passed
    // in. The fields are always written in this fixed order.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(LocalContactsActivity instance, LocalContactsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(LocalContactsActivity instance,
      LocalContactsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LocalContactsActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
