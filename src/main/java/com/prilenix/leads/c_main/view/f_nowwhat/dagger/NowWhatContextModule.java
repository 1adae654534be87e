/*
 * Supplies the fragment and a dialog built from the fragment's context and the listener given at
 * construction. Each provideDialog call makes a new RxDialog; the component caches the first.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class NowWhatContextModule {

    private NowWhatFragment mContext;
    private DialogListener mListener;

    public NowWhatContextModule(NowWhatFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    NowWhatFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() { return new RxDialog(mContext.getContext(), mListener); }
}
