/*
 * Supplies the values that come from the hosting screen: the fragment itself and a dialog bound to
 * that fragment's Context and the listener given at construction.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class InvitedTabContextModule{

    private InvitedTabFragment mContext;
    private DialogListener mListener;

    public InvitedTabContextModule(InvitedTabFragment context, DialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Provides
    InvitedTabFragment provideCoreContext(){
        return mContext;
    }

    /**
     * Each call creates a new RxDialog; any sharing comes from the component's DoubleCheck
     * wrapper, not from this method.
     */
    @Provides
    RxDialog provideDialog() { return new RxDialog(mContext.getContext(), mListener); }
}
