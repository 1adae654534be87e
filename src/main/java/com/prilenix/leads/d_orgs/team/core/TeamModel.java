/*
 * Model behind the team screen: it holds the current team and a needs-update flag, builds the
 * network calls for that team, and forwards navigation, dialog and error requests to the owning
 * TeamFragment. Every API call is sent with the saved account token. The join and leave calls also
 * read the current team's id, so setTeamDetails must have run first. The fragment writes the team
 * and the flag directly when an organization update arrives on the event bus.
 */
package com.prilenix.leads.d_orgs.team.core;

import android.app.Activity;
import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.content.ContentSection;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationJoinResponse;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel;
import com.prilenix.leads._base_leadsy.view.BaseActivity;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.team.TeamFragment;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TeamModel extends BaseModel {

    private final TeamFragment mContext;
    private final Api mApi;
    private final RxSchedulers mRxSchedulers;
    private Team mTeamDetails;
    private boolean mIsNeedUpdate = false;


    public TeamModel(TeamFragment context, Api api, RxSchedulers rxSchedulers, RxSharedPreferences preferences) {
        // The fragment's activity is cast to RxAppCompatActivity, so the model must be built while
        // the fragment is hosted by an activity of that type, or the cast throws.
        super((RxAppCompatActivity)context.getActivity(), preferences);
        mContext = context;
        mApi = api;
        mRxSchedulers = rxSchedulers;
    }


    // The error callbacks go straight back to the fragment, which picks the dialog or snackbar.
    @Override public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }


    @Override public void showErrorDialog(Throwable throwable, int typeAction) {
        mContext.showErrorDialog(throwable, typeAction);
    }


    @Override public void showErrorMessage(String error) {
        mContext.showErrorMessage(error);
    }

    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }


    public void setTeamDetails(Team teamDetails) {
        this.mTeamDetails = teamDetails;
    }


    public Team getTeamDetails() {
        return mTeamDetails;
    }

    public Context getContext() {
        return mContext.getContext();
    }

    public void showMembersFragment() {
        mContext.showMembersFragment(mTeamDetails);
    }

    public void showEditFragment() {
        mContext.showEditFragment(mTeamDetails);
    }

    public Observable<Response<OrganizationJoinResponse>> askToJoin() {
        // Throws NullPointerException if no team has been set yet, because the id is read from
        // mTeamDetails.
        return mApi.askToJoin(getTokenAccountSavedPreference(), mTeamDetails.getTeamId());
    }

    public Observable<Response<BooleanDto>> askToLeave() {
        return mApi.askToLeave(getTokenAccountSavedPreference(), mTeamDetails.getTeamId());
    }

    public Observable<Response<Team>> getOrganizationDetail(String teamId) {
        return mApi.getOrganizationDetail(getTokenAccountSavedPreference(), teamId);
    }

    public Observable<Response<PreviewAccountMemberItemModel>> getMemberAccount(int accountId) {
        Calendar cal = Calendar.getInstance();
        // The month key is a four-digit year followed by a two-digit month, taken from the device
        // clock and always written with ASCII digits.
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        String currentDate = currentDateFormat.format(cal.getTime());
        // The month key is computed when this method runs, so an Observable built before a month
        // boundary keeps the earlier month.
        return mApi.getMemberAccount(getTokenAccountSavedPreference(), accountId, currentDate, "salesTarget");
    }



    public Observable<Response<BooleanDto>> setObservableTeam(int accountId) {
        return mApi.setObservableTeam(getTokenAccountSavedPreference(), accountId);
    }

    public Observable<Response<BooleanDto>> setContributorTeam(int accountId) {
        return mApi.setContributorTeam(getTokenAccountSavedPreference(), accountId);
    }


    public Observable<Response<ArrayList<ContentSection>>> getTeamContentSections(String teamId) {
        return mApi.getTeamContentSections(getTokenAccountSavedPreference(), teamId);
    }


    public void finishDeleteTeamActivity() {
        // Nothing happens once the fragment has lost its activity. Setting RESULT_OK before going
        // back lets the activity that started this screen receive the result.
        if (mContext != null && mContext.getActivity() != null) {
            mContext.getActivity().setResult(Activity.RESULT_OK);
            onBackPressedActivity();
        }
    }

    public void finishChangeStatusTeamActivity() {
        // Unlike finishDeleteTeamActivity, this only records RESULT_OK and leaves the screen open.
        if (mContext != null && mContext.getActivity() != null) {
            mContext.getActivity().setResult(Activity.RESULT_OK);
        }
    }

    // Set to true by the fragment's organization-update handler.
    public void setIsNeedUpdate(boolean isNeedUpdate) {
        mIsNeedUpdate = isNeedUpdate;
    }

    public boolean getIsNeedUpdate() {
        return mIsNeedUpdate;
    }

    public void showTeamChatActivity(Chat chat) {
        mContext.showTeamChatActivity(chat);
    }

    public void showLeaveTeamDialog() {
        mContext.showLeaveTeamDialog();
    }

    public void initFirebaseAnalytics(String name, FireBaseAnalyticsModel ... value) {
        // Events are forwarded only when the host activity is a BaseActivity. Otherwise, or when
        // the fragment is detached, they are dropped.
        if (mContext.getActivity() != null) {
            if (mContext.getActivity() instanceof BaseActivity) {
                ((BaseActivity)mContext.getActivity()).initFirebaseAnalytics(name, value);
            }
        }
    }

    public void showPendingApproval() {
        showErrorMessage("TeamModel: showPendingApproval");
    }

    public void showTeamContent(ArrayList<ContentSection> content) {
        // Passes the current team to the fragment along with the sections.
        mContext.showTeamContent(mTeamDetails, content);
    }
}
