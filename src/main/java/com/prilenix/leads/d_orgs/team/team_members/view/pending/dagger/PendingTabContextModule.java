/*
 * Supplies the bindings tied to one fragment instance: the fragment itself and an RxDialog built
 * from that fragment's Android context and the listener passed to the constructor.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class PendingTabContextModule {

    private PendingTabFragment mContext;
    private DialogListener mListener;

    public PendingTabContextModule(PendingTabFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    PendingTabFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog(){
        // getContext is read only when the dialog is provided, so the fragment must be attached by
        // then; otherwise Fragment.getContext returns null and that null is passed on.
        return new RxDialog(mContext.getContext(),mListener);
    }


}
