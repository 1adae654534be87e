/*
 * Copies the fragment's three injected fields from Dagger providers. A component calls create with
 * the providers and then injectMembers on a fragment. That fills view, presenter and dialog in
 * that order, taking one get() from each provider. The static setters write the package-private
 * fields directly, which is why this class sits in the fragment's package.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity;

import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactActivityFragment_MembersInjector implements MembersInjector<ContactActivityFragment> {
    private final Provider<ContactActivityView> mViewProvider;

    private final Provider<ContactActivityPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    /**
     * Providers are stored, not resolved; values are fetched only when injectMembers runs.
     */
    public ContactActivityFragment_MembersInjector(
            Provider<ContactActivityView> mViewProvider,
            Provider<ContactActivityPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<ContactActivityFragment> create(
            Provider<ContactActivityView> mViewProvider,
            Provider<ContactActivityPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new ContactActivityFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(ContactActivityFragment instance) {
        // Each call asks every provider again, so what a second fragment gets depends on each
        // provider's scope.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(ContactActivityFragment instance, ContactActivityView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(ContactActivityFragment instance, ContactActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(ContactActivityFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
