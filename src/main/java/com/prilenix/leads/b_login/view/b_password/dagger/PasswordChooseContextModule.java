/*
 * Supplies the objects that come from the running screen: the fragment passed to the constructor
 * and a dialog built from it. Both constructor values are stored as given, with no null check.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class PasswordChooseContextModule {
    private PasswordChooseFragment mContext;
    private DialogListener mListener;

    public PasswordChooseContextModule(PasswordChooseFragment mContext, DialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Provides
    PasswordChooseFragment provideCoreContext() {return mContext;}
    /**
     * Builds a new RxDialog on each call, using mContext.getContext() as it is at that moment; the
     * component keeps the first one it gets.
     */
    @Provides
    RxDialog provideDialog() {return new RxDialog(mContext.getContext(), mListener);}
}
