/*
 * Gives the presenter a way back to the fragment: error dialogs, messages, the context, activity
 * launches and the install dialog are all passed on to ShareContactFragment. The host activity and
 * the preferences go to BaseModel, and the Api is kept in a field.
 */
package com.prilenix.leads.f_share.Contact.core;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;

public class ShareContactModel extends BaseModel {

    private final Api mApi;
    private final ShareContactFragment mContext;

    public ShareContactModel(ShareContactFragment context, RxSharedPreferences preferences, Api api) {
        // The model is built during the fragment's onCreate, when getActivity is already set. The
        // host must be an RxAppCompatActivity, or this cast throws ClassCastException.
        super((RxAppCompatActivity) context.getActivity(), preferences);
        this.mContext = context;
        this.mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int errorAction) {
        mContext.showErrorDialog(throwable, errorAction);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        mContext.showErrorMessage(errorMessage);
    }

    public Context getContext() {
        // Returns null once the fragment is detached, because Fragment.getContext does.
        return mContext.getContext();
    }

    public void startActivityByIntent(Intent intent) {
        mContext.startActivityByIntent(intent);
    }

    public void openInstallAppDialog(String s, String tag) {
        mContext.showDialogShareScreen(s, tag);
    }
}
