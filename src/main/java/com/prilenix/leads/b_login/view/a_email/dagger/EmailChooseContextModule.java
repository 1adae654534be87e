/*
 * Supplies the fragment and a dialog bound to it, both scoped to one component. The caller passes
 * in the fragment and the dialog listener, which are kept for later provision.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class EmailChooseContextModule
{
    private EmailChooseFragment mContext;
    private DialogListener mListener;

    public EmailChooseContextModule(EmailChooseFragment context, DialogListener mListener)
    {
        this.mContext = context;
        this.mListener = mListener;
    }

    @Provides
    @EmailChooseScope
    EmailChooseFragment provideCoreContext()
    {
        return mContext;
    }

    @Provides
    @EmailChooseScope
    RxDialog provideDialog() {
        // getContext() is read only when the dialog is first requested during inject, so the
        // fragment must have a context by then.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
