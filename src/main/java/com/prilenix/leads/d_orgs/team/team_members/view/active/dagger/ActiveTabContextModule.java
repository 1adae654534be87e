/*
 * Keeps the fragment and dialog listener passed in at construction and hands them out. The
 * fragment is returned as is, and each dialog request builds a new RxDialog from the fragment's
 * context and that listener.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ActiveTabContextModule
{
    private ActiveTabFragment mContext;
    private DialogListener mListener;

    public ActiveTabContextModule(ActiveTabFragment mContext, DialogListener dialogListener)
    {
        this.mContext = mContext;
        this.mListener = dialogListener;
    }

    @Provides
    ActiveTabFragment provideCoreContext()
    {
        return mContext;
    }

    @Provides
    RxDialog provideDialog()
    {
        // The fragment's context is read when this method runs, not when the module is built.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
