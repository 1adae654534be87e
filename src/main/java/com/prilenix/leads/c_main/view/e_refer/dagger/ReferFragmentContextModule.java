/*
 * Supplies the fragment itself and an RxDialog built from it. Both rely on the fragment and
 * listener captured in the constructor.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.prilenix.leads.c_main.view.e_refer.ReferFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ReferFragmentContextModule {

    private ReferFragment mContext;
    private DialogListener mListener;

    public ReferFragmentContextModule(ReferFragment context, DialogListener dialogListener) {

        this.mContext = context;
        this.mListener = dialogListener;
    }

    @Provides
    ReferFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // getContext() is read when the dialog is provided. The component memoizes the dialog, so
        // the fragment's context at first injection is the one used.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
