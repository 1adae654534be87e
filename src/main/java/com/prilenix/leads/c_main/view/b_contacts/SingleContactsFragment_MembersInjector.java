/*
 * Fills the view, presenter and dialog fields of a SingleContactsFragment from three providers
 * passed in at construction. injectMembers takes one value from each provider, in view, presenter,
 * dialog order, and passes it to the matching static setter. The static setters can also be called
 * on their own, so a component can assign the fields directly without building this injector.
 */
package com.prilenix.leads.c_main.view.b_contacts;

import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsPresenter;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SingleContactsFragment_MembersInjector implements MembersInjector<SingleContactsFragment> {
  private final Provider<SingleContactsView> mViewProvider;

  private final Provider<SingleContactsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SingleContactsFragment_MembersInjector(Provider<SingleContactsView> mViewProvider,
      Provider<SingleContactsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SingleContactsFragment> create(
      Provider<SingleContactsView> mViewProvider,
      Provider<SingleContactsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SingleContactsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SingleContactsFragment instance) {
    // Whether get() returns a new object or a shared one depends on how each provider was wrapped;
    // this injector keeps no values of its own.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SingleContactsFragment instance, SingleContactsView mView) {
    // Assigns the field directly, so mView, mPresenter and mDialog must be visible to this package
    // rather than private.
    instance.mView = mView;
  }

  public static void injectMPresenter(SingleContactsFragment instance,
      SingleContactsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SingleContactsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
