/*
 * Connects the email-entry screen's presenter to its fragment and to the API. UI requests such as
 * error dialogs, the web view and the password screen are forwarded to the fragment. The entered
 * email is handed to the base model's account-email preference, and the user-status lookup is
 * returned as an Observable that is not yet subscribed.
 */
package com.prilenix.leads.b_login.view.a_email.core;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.UplineUserStatusResponse;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;

import io.reactivex.Observable;

import retrofit2.Response;

public class EmailChooseModel extends BaseModel {

    private final Api mApi;
    private final EmailChooseFragment mContext;

    public EmailChooseModel(final EmailChooseFragment context,
                            final Api api,
                            final RxSharedPreferences sharedPreferences) {

        // The fragment's host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException before any field is set.
        super((RxAppCompatActivity) context.getActivity(), sharedPreferences);
        mApi = api;
        mContext = context;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int code) {
        mContext.showErrorDialog(throwable, code);
    }

    @Override
    public void showErrorMessage(final String msg) {
        mContext.showErrorMessage(msg);
    }

    public Context getContext() {
        return mContext.getContext();
    }

    public void showWebView(final String url) {
        mContext.showWebView(url);
    }

    void showPasswordScreen() {
        mContext.showPasswordScreen();
    }

    void saveEmail(final String email) {
        setAccountEmailPreference(email);
    }

    /**
     * Returns the API call as is; the caller chooses the threads and owns the subscription.
     */
    Observable<Response<UplineUserStatusResponse>> isUserExist(final String email) {
        return mApi.isUserStatusLogin(email);
    }
}
