/*
 * Supplies the objects that come from outside the graph: the fragment itself, passed in at
 * construction, and a dialog built around that fragment and a listener the caller gives.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class TeamContentPagerContextModule {

    private TeamContentPagerFragment mContext;
    private DialogListener mListener;

    public TeamContentPagerContextModule(TeamContentPagerFragment context, DialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Provides
    TeamContentPagerFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // Each call builds a new RxDialog and reads the fragment's getContext() at that moment,
        // which returns null while the fragment is not attached.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
