/*
 * Holds the fragment and dialog listener given at construction and hands them out. The fragment is
 * returned as-is for the view and model bindings. Each call to provideDialog builds a new RxDialog
 * from the fragment's context and the listener.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class TeamMembersContextModule {
    private TeamMembersFragment mContext;
    private DialogListener mListener;

    public TeamMembersContextModule(TeamMembersFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener =  listener;
    }
    @Provides
    TeamMembersFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        return new RxDialog(mContext.getContext(),mListener);
    }
}
