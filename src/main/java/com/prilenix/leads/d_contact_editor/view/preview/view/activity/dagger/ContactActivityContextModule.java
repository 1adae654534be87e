/*
 * Supplies the fragment itself and a dialog bound to the fragment's context and a caller-supplied
 * listener. Both come from state captured once in the constructor, so one module instance serves
 * one fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ContactActivityContextModule {
    private ContactActivityFragment mContext;
    private DialogListener mListener;

    public ContactActivityContextModule(ContactActivityFragment mContext, DialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Provides
    ContactActivityFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // The fragment's context is read when the dialog is requested, not when the module is
        // built.
        return new RxDialog(mContext.getContext(), mListener);
    }

}
