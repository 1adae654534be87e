/*
 * Holds the fragment and dialog listener passed in by the caller and exposes them as bindings: the
 * fragment itself and an RxDialog built from its context.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ModifyTeamContextModule {

    private ModifyTeamFragment mContext;
    private DialogListener mListener;

    public ModifyTeamContextModule(ModifyTeamFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    ModifyTeamFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // Builds a new dialog on every call; the component's DoubleCheck wrapper is what limits it
        // to one per component. It reads the fragment's context at that moment.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
