/*
 * Supplies the fragment and a dialog listener given at construction, and builds RxDialog instances
 * from them.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class DashboardListContextModule {

    private DashboardListFragment mContext;
    private DialogListener mListener;

    public DashboardListContextModule(DashboardListFragment context, DialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Provides
    DashboardListFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() { return new RxDialog(mContext.getContext(), mListener); }
}
