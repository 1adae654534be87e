/*
 * Sets the editor fragment's view, presenter and dialog fields from three providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. Each call to injectMembers calls get() once on every provider and passes the result to a
 * static setter, which writes the fragment's package-visible field directly.
 * DaggerEditContactComponent calls the same static setters with its own cached providers, so the
 * fragment can be filled without an instance of this class.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor;

import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class EditContactFragment_MembersInjector implements MembersInjector<EditContactFragment> {

    private final Provider<EditContactView> mViewProvider;
    private final Provider<EditContactPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public EditContactFragment_MembersInjector(Provider<EditContactView> mViewProvider,
                                               Provider<EditContactPresenter> mPresenterProvider,
                                               Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<EditContactFragment> create(Provider<EditContactView> mViewProvider,
                                                              Provider<EditContactPresenter> mPresenterProvider,
                                                              Provider<RxDialog> mDialogProvider) {
        return new EditContactFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(EditContactFragment instance) {
        // The order is view, then presenter, then dialog. Whether each get() builds a new object
        // or returns a shared one depends only on the provider passed in.
        EditContactFragment_MembersInjector
                .injectMView(instance, mViewProvider.get());
        EditContactFragment_MembersInjector
                .injectMPresenter(instance, mPresenterProvider.get());
        EditContactFragment_MembersInjector
                .injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * No null check is made, so whatever the provider returned, null included, is stored in the
     * field as is.
     */
    public static void injectMView(EditContactFragment instance, EditContactView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(EditContactFragment instance, EditContactPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(EditContactFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
