/*
 * Holds the team chat pager's state, which the presenter fills and the view reads. It stores the
 * chat ID or SMS phone that a notification asked to open, and whether Twilio SMS is active. Error
 * display is forwarded to the owning fragment. The Twilio status request is built from the saved
 * token and email preferences. The presenter sets these fields during init and after the Twilio
 * check, and the view reads them when it builds pages and colours tabs.
 */
package com.prilenix.leads.c_main.view.b_team_chat.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.account.TwilioAccount;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;

import io.reactivex.Observable;

import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class TeamChatPagerModel extends BaseModel {
    private final TeamChatPagerFragment mContext;
    private final Api mApi;
    private boolean isInitial = true;

    private String mNotificationChatID;
    private String mNotificationSMSPhone;
    /**
     * Starts false and stays false until the presenter's Twilio check succeeds. The view reads it
     * to pick the pager adapter that styles the tabs.
     */
    private boolean mIsAvailable;

    public TeamChatPagerModel(TeamChatPagerFragment context,
                              Api api,
                              RxSharedPreferences preferences) {
        super((RxAppCompatActivity) context.getActivity(), preferences);
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable e) {
        mContext.showErrorDialog(e);
    }

    @Override
    public void showErrorDialog(Throwable e, int code) {
        mContext.showErrorDialog(e, code);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    public void hideSearchKeyboard() {
        if (mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity());
        }
    }

    public void setChatIdToShow(String chatId) {
        mNotificationChatID = chatId;
    }

    public String getNotificationChatID() {
        return mNotificationChatID;
    }

    public Observable<Response<TwilioAccount>> isTwilioActive() {
        String email = getAccountEmailTimestampPreference();
        // Goes through the application component's apiEastus service, not the injected mApi. The
        // auth header is "Bearer " joined with the saved token.
        return BaseApplication.getAppComponent().provideApiServiceHolder().apiEastus().isTwilioActive("Bearer " + getTokenAccountSavedPreference(), email);
    }

    public void setIsTwilioAvailable(boolean available) {
        mIsAvailable = available;
    }

    public boolean getIsTwilioAvailable() {
        return mIsAvailable;
    }

    public void setPhoneSMSToShow(String phone) {
        mNotificationSMSPhone = phone;
    }

    public String getNotificationSMSPhone() {
        return mNotificationSMSPhone;
    }

    /**
     * Positions 0, 1 and 2 all give the chat tab title. Any other position falls back to
     * R.string.empty.
     */
    public int getTitleByPageID(int position){
        int titleID = R.string.empty;
        switch (position) {
            case 0:
            case 1:
            case 2: {
                titleID = R.string.chat_tab;
                break;
            }
        }
        return titleID;
    }
}
