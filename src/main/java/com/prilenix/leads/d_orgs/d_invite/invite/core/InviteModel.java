/*
 * Model for the invite screen. It forwards error dialogs and messages back to the owning fragment
 * and exposes the fragment's context, while the base model gets the host activity and the shared
 * preferences.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.core;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

public class InviteModel extends BaseModel {

    private final InviteFragment mContext;
    private final BriteDatabase mBriteDatabase;
    private final Api mApi;

    public InviteModel(InviteFragment context, BriteDatabase briteDatabase, Api api, RxSharedPreferences rxSharedPreferences) {
        // The host activity is cast here, so it must be an RxAppCompatActivity or construction
        // throws ClassCastException; a fragment that has no activity yet passes null.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        mContext = context;
        mBriteDatabase = briteDatabase;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int type) {
        mContext.showErrorDialog(throwable, type);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    /**
     * Returns the fragment's current context, which is null while the fragment is detached.
     */
    public Context getContext() {
        return mContext.getContext();
    }
}
