/*
 * Model for the social screen. It forwards every error call to the owning SocialFragment, so
 * errors from the presenter side appear in that fragment's dialog or snackbar.
 */
package com.prilenix.leads.c_main.view.d_social.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;

public class SocialModel extends BaseModel {

    private final SocialFragment mContext;

    public SocialModel(SocialFragment context, Api api, RxSharedPreferences preferences) {
        // getActivity returns null if the fragment is not attached, and the cast requires the host
        // to be an RxAppCompatActivity; the fragment must therefore be attached before this model
        // is built.
        super((RxAppCompatActivity) context.getActivity(), preferences);
        mContext = context;
    }

    @Override
    public void showErrorDialog(final Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(final Throwable throwable, final int errorAction) {
        mContext.showErrorDialog(throwable, errorAction);
    }

    @Override
    public void showErrorMessage(final String s) {
        mContext.showErrorMessage(s);
    }

}
