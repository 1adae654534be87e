/*
 * Supplies the two objects that depend on the running fragment: the fragment itself, stored at
 * construction, and an RxDialog built from it and the listener.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class LandingsFragmentContextModule {

    private LandingsFragment mContext;
    private DialogListener   mListener;

    public LandingsFragmentContextModule(
            LandingsFragment context,
            DialogListener  listener
    ) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    LandingsFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // Reads getContext() at call time, and each call builds a new dialog.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
