/*
 * Supplies the graph with the fragment and listener passed to the constructor, and builds an
 * RxDialog from that fragment's context and that listener.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ContactsContextModule {
    private ContactsFragment mContext;
    private DialogListener mListener;

    public ContactsContextModule(ContactsFragment pContext, DialogListener pListener) {
        this.mContext = pContext;
        this.mListener = pListener;
    }

    @Provides
    ContactsFragment provideCoreContext() {
        return mContext;
    }

    /**
     * The fragment's context is read each time this method runs, not when the module is created.
     */
    @Provides
    RxDialog provideDialog() {return new RxDialog(mContext.getContext(), mListener);
    }
}
