package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

/**
 * Provides the fragment context and the dialog bound to it
 */

@dagger.Module
public class TeamContentContextModule {

    /**
     * The fragment passed in is returned for every TeamContentFragment request. Passing null makes
     * the first get() throw NullPointerException.
     */
    private TeamContentFragment mContext;

    private final DialogListener mListener;

    public TeamContentContextModule(TeamContentFragment resolverFactoryCallback, DialogListener listener) {
        this.mContext = resolverFactoryCallback;
        this.mListener = listener;
    }

    @Provides
    TeamContentFragment provideCoreContext() {
        return mContext;
    }


    /**
     * Provides a dialog built on the fragment's context
     *
     * @return Dialog Context
     */
    @Provides
    RxDialog provideDialog() {
        // getContext() is read only when the dialog is first requested. Inject must therefore run
        // after the fragment is attached, because before that getContext() returns null.
        return new RxDialog(mContext.getContext(), mListener);
    }

}
