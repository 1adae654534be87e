/*
 * Supplies the per-screen fragment and a dialog built from it, both held for the lifetime of a
 * TeamScope component.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.prilenix.leads.d_orgs.team.TeamFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class TeamContextModule {

    /**
     * Both fields are set only by the constructor and are read when the provider methods are
     * called.
     */
    private DialogListener mListener;
    private TeamFragment mContext;

    public TeamContextModule(TeamFragment context,DialogListener listener) {
        mContext = context;
        mListener=listener;
    }

    @Provides
    @TeamScope
    TeamFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    @TeamScope
    RxDialog provideDialog(){
        // Each call builds a new RxDialog from the fragment's context, which Fragment.getContext
        // returns as null while the fragment is detached.
        return new RxDialog(mContext.getContext(),mListener);
    }

}
