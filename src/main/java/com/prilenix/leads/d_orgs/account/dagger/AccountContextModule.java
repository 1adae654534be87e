/*
 * Keeps the fragment and dialog listener passed to its constructor and provides two bindings from
 * them: the fragment itself, and a new RxDialog built from the fragment's context and that
 * listener.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.prilenix.leads.d_orgs.account.AccountFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class AccountContextModule {

    private AccountFragment mContext;

    private DialogListener mListener;

    public AccountContextModule(AccountFragment context, DialogListener listener) {

        mContext = context;
        mListener = listener;

    }

    @Provides
    AccountFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {

        return new RxDialog(mContext.getContext(), mListener);
    }

}
