/*
 * Sets the three injected fields of ContactNoteFragment (view, presenter and dialog). An instance
 * holds one provider per field, and injectMembers pulls a value from each provider and passes it
 * to the matching static setter. DaggerContactNoteComponent calls the static setters directly with
 * values from its own cached providers and does not build this class.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note;

import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNotePresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactNoteFragment_MembersInjector implements MembersInjector<ContactNoteFragment> {
  private final Provider<ContactNoteView> mViewProvider;

  private final Provider<ContactNotePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ContactNoteFragment_MembersInjector(Provider<ContactNoteView> mViewProvider,
      Provider<ContactNotePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ContactNoteFragment> create(Provider<ContactNoteView> mViewProvider,
      Provider<ContactNotePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ContactNoteFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Fields are filled in the order view, presenter, dialog, with one get per provider on each
   * call. Whether a repeat injection reuses objects depends on the providers passed in, not on
   * this class.
   */
  @Override
  public void injectMembers(ContactNoteFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly. Those fields must therefore be
   * reachable from this package and cannot be private.
   */
  public static void injectMView(ContactNoteFragment instance, ContactNoteView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ContactNoteFragment instance,
      ContactNotePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ContactNoteFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
