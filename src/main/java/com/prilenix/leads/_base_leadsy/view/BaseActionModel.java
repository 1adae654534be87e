package com.prilenix.leads._base_leadsy.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the models of the action screens (refer, events, AI posts and messages, courses): besides
 * BaseModel it hands a text to the mail and SMS apps and keeps the refer program and player settings.
 */
public abstract class BaseActionModel extends BaseModel {

    private static final String EXO_PLAYER_MODE = "EXO_PLAYER_MODE";
    private static final String AFFILIATE_PROGRAM_TYPE = "AFFILIATE_PROGRAM_TYPE";
    private static final String ADDITIONAL_AFFILIATE_PROGRAM_TYPE = "ADDITIONAL_AFFILIATE_PROGRAM_TYPE";
    private static final String NM_PRO_REFER_AVAILABLE = "NM_PRO_REFER_AVAILABLE";

    public BaseActionModel(RxAppCompatActivity mActivity, RxSharedPreferences rxSharedPreferences) {
        super(mActivity, rxSharedPreferences);
    }

    /** Opens the mail app with subject and text. */
    public void sendEmail(Activity activity, String subject, String text) {
        sendEmail(activity, subject, text, "");
    }

    /** Opens the mail app with subject and text, addressed to email when one is given. */
    public void sendEmail(Activity activity, String subject, String text, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email != null ? email : "")));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startIfHandled(activity, intent);
    }

    /** Opens the SMS app with the text. */
    public void sendSMS(Activity activity, String text) {
        sendSMS(activity, text, "");
    }

    /** Opens the SMS app with the text, addressed to phone when one is given. */
    public void sendSMS(Activity activity, String text, String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone != null ? phone : "")));
        intent.putExtra("sms_body", text);
        startIfHandled(activity, intent);
    }

    private void startIfHandled(Activity activity, Intent intent) {
        if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null)
            activity.startActivity(intent);
    }

    /** The course player's last screen mode ("fullscreen", "minimise"). */
    public String getExoPlayerModePreference() {
        return getRxSharedPreferences().getString(EXO_PLAYER_MODE, "").get();
    }

    public void setExoPlayerModePreference(String mode) {
        getRxSharedPreferences().getString(EXO_PLAYER_MODE).set(mode != null ? mode : "");
    }

    /* Refer program of the user's plan */
    public String getAffiliateProgramType() {
        return getRxSharedPreferences().getString(AFFILIATE_PROGRAM_TYPE, "").get();
    }

    public String getAdditionalAffiliateProgramType() {
        return getRxSharedPreferences().getString(ADDITIONAL_AFFILIATE_PROGRAM_TYPE, "").get();
    }

    public boolean isNmProReferAvailableInstance() {
        return getRxSharedPreferences().getBoolean(NM_PRO_REFER_AVAILABLE, false).get();
    }
}
