/*
 * Supplies the objects tied to one fragment instance: the fragment itself, and a dialog built from
 * that fragment's context and the given listener.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class TeamChatPagerContextModule {


    private TeamChatPagerFragment mContext;
    private DialogListener mListener;

    public TeamChatPagerContextModule(TeamChatPagerFragment context, DialogListener listener) {
        mContext = context;
        mListener =  listener;

    }

    @Provides
    TeamChatPagerFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // getContext is read when the dialog is provided, so the fragment should be attached by
        // then, or the context may be null.
        return new RxDialog(mContext.getContext(), mListener);

    }

}
