/*
 * Model for the refer screen. It requests the referral code from the upline API using the saved
 * account token and CRM customer ID, which come from helpers inherited from BaseActionModel. It
 * sends error display from the base class back to the fragment, and it builds the share and
 * keyboard actions that the presenter triggers. The fragment passed in is the only UI it touches;
 * every screen call goes through it.
 */
package com.prilenix.leads.c_main.view.e_refer.core;

import android.content.Intent;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.UplineApi;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse;
import com.prilenix.leads._base_leadsy.view.BaseActionModel;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;

import io.reactivex.Observable;

import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class ReferFragmentModel extends BaseActionModel {

    private final UplineApi mUplineApi;
    private final ReferFragment mContext;


    /**
     * Constructor
     *
     * @param context        Context
     * @param uplineApi      UplineApi
     * @param rxSharedPrefs  RxSharedPreferences
     */
    public ReferFragmentModel(ReferFragment context, UplineApi uplineApi,
                              RxSharedPreferences rxSharedPrefs) {
        // getActivity() is read once, here in the constructor, so the base class keeps whatever
        // activity the fragment has when the model is built. The cast throws ClassCastException if
        // that activity is not an RxAppCompatActivity.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPrefs);

        this.mContext = context;
        this.mUplineApi = uplineApi;
    }

    /**
     * The three error overrides send the base class's error reporting back to the fragment, which
     * owns the dialogs and messages.
     */
    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int numberCustom) {
        mContext.showErrorDialog(throwable, numberCustom);
    }

    @Override
    public void showErrorMessage(String msg) {
        mContext.showErrorMessage(msg);
    }

    /**
     * @return Response  ReferResponse
     */
    public Observable<Response<ReferResponse>> getReferURL() {
        // The request is built from the saved token and customer ID read at call time. Nothing is
        // sent until the presenter subscribes, which it does on the io scheduler.
        return mUplineApi.getReferURL(getTokenAccountSavedPreference(), getCrmCustomerID());
    }


    /**
     * Hide keyboard
     */
    public void hideSearchKeyboard() {
        // A detached fragment returns null from getActivity(), so the keyboard call is skipped in
        // that case.
        if (mContext.getActivity() != null)
            KeyUtil.hideKeyboard(mContext.getActivity());
    }

    /**
     * Share URL
     *
     * @param url  Url
     */
    public void shareLink(String url) {
        // The share intent is wrapped in a chooser with an empty title so the user picks the
        // target app. The fragment then launches it.
        Intent shareIntentChooser = Intent.createChooser(getShareIntent(url), "");
        mContext.showOtherAppMenu(shareIntentChooser);
    }

    /**
     * Share url with intent
     */
    private Intent getShareIntent(String url) {
        // Sends plain text: the subject comes from a string resource and the body is the bare URL.
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, SingletonContext.getString(R.string.check_out_nowsite))
                .putExtra(Intent.EXTRA_TEXT, url);
    }

}
