/*
 * Holds the state of one account screen and builds the requests that screen makes, as the model
 * half driven by AccountPresenter. Each network method passes the token saved by BaseModel to Api
 * and returns the Observable unsubscribed, so the caller chooses schedulers and disposal. UI
 * actions are handed on to the owning AccountFragment. Two member references are kept:
 * mAccountMember, whose period code can change and is sent with member and sales-target requests,
 * and mRootedAccountMember, taken from cloneParsel in initRootedAccountMember. setAccountMember
 * must come before initRootedAccountMember, and both before any method that reads either
 * reference.
 */
package com.prilenix.leads.d_orgs.account.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateModelEvent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatCreateRetrofitModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.LeaveTeamModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTarget;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.account.AccountFragment;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

import timber.log.Timber;

public class AccountModel extends BaseModel {

    /**
     * Host fragment; dialogs, navigation, the activity and the context are all reached through it.
     */
    private final AccountFragment mContext;

    private final Api mApi;
    private final RxSchedulers mRxSchedulers;

    /**
     * Member currently shown; setPeriodCode writes into it, and getMemberAccount and
     * setSalesTarget read its period code.
     */
    private PreviewAccountMemberItemModel mAccountMember;
    /**
     * Set only by initRootedAccountMember and not touched by setPeriodCode; getChatMemberByEmail
     * and showAccountEditFragment(int) use this one.
     */
    private PreviewAccountMemberItemModel mRootedAccountMember;
    private Team mTeamDetails;
    /**
     * Read by the presenter's onResume, which redraws the view once and clears the flag when it is
     * set and no update event is stored.
     */
    private boolean mIsNeedUpdate;
    private boolean mIsActionDelete;
    private UpdateModelEvent mUpdateEventModel;

    public AccountModel(AccountFragment context, Api api, RxSchedulers rxSchedulers,
                 RxSharedPreferences sharedPreferences) {
        // BaseModel needs the host activity as an RxAppCompatActivity, so this cast throws if the
        // fragment sits in an activity of another type.
        super((RxAppCompatActivity) context.getActivity(), sharedPreferences);
        mContext = context;

        mApi = api;
        mRxSchedulers = rxSchedulers;
    }

    public void showWelcomeBack() {

    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int keyMessage) {
        mContext.showErrorDialog(throwable, keyMessage);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    /**
     * A detached fragment returns null from getActivity, so the keyboard call is skipped then.
     */
    public void hideSearchKeyboard() {
        if (mContext != null && mContext.getActivity() != null)
            KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public void showSearchKeyboard(View view) {
        KeyUtil.showSoftKeyboard(mContext.getActivity(), view);
    }

    /**
     * A null or empty email is sent as an empty string; otherwise surrounding whitespace is
     * trimmed before the lookup for the rooted account.
     */
    public Observable<Response<BooleanDto>> getChatMemberByEmail(String email) {
        return mApi.getChatMemberByEmail(
                getTokenAccountSavedPreference(), mRootedAccountMember.getAccountID(),
                RawTextUtils.isEmpty(email) ? "" : email.trim()
        );
    }

    public Observable<Response<ChatBaseModel>> getNewChat(ArrayList<String> accountIds) {
        return mApi.getNewChat(getTokenAccountSavedPreference(), new ChatCreateRetrofitModel(accountIds));
    }

    public Observable<Response<PreviewAccountMemberItemModel>> getMemberAccount(int id) {
        // Asks for the member under the shown member's period code, with "salesTarget" naming the
        // extra data to include.
        return mApi.getMemberAccount(getTokenAccountSavedPreference(), id, mAccountMember.getPeriodCode(), "salesTarget");
    }

    public Observable<Response<BooleanDto>> askToLeave(String accountId) {
        return mApi.askToLeave(getTokenAccountSavedPreference(), accountId);
    }

    public Observable<Response<BooleanDto>> askToLeaveMember(Integer organizationID, Integer teamAction) {
        return mApi.askToLeaveMember(getTokenAccountSavedPreference(), organizationID, teamAction);
    }

    public Observable<Response<Team>> getOrganizationDetail(String id) {
        return mApi.getOrganizationDetail(getTokenAccountSavedPreference(), id);
    }

    public Observable<PreviewAccountMemberItemModel> setSalesTarget(int accountSalesTargetTypeID, int targetValueNew) {

        // The target is saved against the period selected on mAccountMember, which setPeriodCode
        // may have moved.
        String employmentDate = mAccountMember.getPeriodCode();
        Timber.d("periodCode_________" + employmentDate);
        return mApi.setSalesTarget(getTokenAccountSavedPreference(), accountSalesTargetTypeID, targetValueNew, employmentDate);
    }

    /**
     * The target's title in the app's language: the string resource named by its localization key,
     * or its display name when there is no such string.
     */
    public String translateSalesTargetTitle(SalesTarget salesTarget) {
        String key = salesTarget.getDisplayNameLocalizationKey();
        Context app = SingletonContext.getApplicationContext();
        // getIdentifier yields 0 when no string resource has that name, so both an empty key and
        // an unknown key fall back to the display name.
        int id = RawTextUtils.isEmpty(key) ? 0 : app.getResources().getIdentifier(key, "string", app.getPackageName());
        return id != 0 ? app.getString(id) : salesTarget.getDisplayName();
    }

    public Context getContext() {
        return mContext.getContext();
    }

    public void showAccountEditFragment(int status) {
        // The edit screen receives the rooted reference, not the one whose period code may have
        // been changed.
        mContext.showEditFragment(status, mRootedAccountMember);
    }

    public void showAccountEditFragment(int status, Team teamDetails) {
        mContext.showEditFragment(status, teamDetails);
    }

    public void showTeamFragment(Team teamDetails) {
        mContext.showTeamFragment(teamDetails);
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        this.mIsNeedUpdate = isNeedUpdate;
    }

    public void setTeamDetails(Team teamDetails) {
        mTeamDetails = teamDetails;
    }

    public Team getTeamDetails() {
        return mTeamDetails;
    }

    public boolean getIsNeedUpdate() {
        return mIsNeedUpdate;
    }

    /**
     * Builds the participant list for a new chat: an id of 42 gives ["42"], and a null id gives an
     * empty list.
     */
    public ArrayList<String> getArrayID(Integer accountID) {
        ArrayList<String> list = new ArrayList<>();
        if (accountID != null) list.add(String.valueOf(accountID));
        return list;
    }

    /**
     * Sets RESULT_OK on the host activity so whatever started it can see a change happened here;
     * skipped when the fragment is detached.
     */
    public void setResultStatusTeamActivity() {
        if (mContext != null && mContext.getActivity() != null)
            mContext.getActivity().setResult(Activity.RESULT_OK);
    }

    public void initRootedAccountMember() {
        mRootedAccountMember = mAccountMember.cloneParsel();
    }

    public void setAccountMember(PreviewAccountMemberItemModel accountMember) {
        mAccountMember = accountMember;
    }

    public PreviewAccountMemberItemModel getAccountMember() {
        return mAccountMember;
    }

    /**
     * Compares the shown member's id, turned into a string, with the account id held by the base
     * model.
     */
    public boolean isAccountItem() {
        return String.valueOf(mAccountMember.getAccountID()).equals(getAccountId());
    }

    public void setIsActionDelete(boolean actionDelete) {
        mIsActionDelete = actionDelete;
    }

    public boolean isActionDelete() {
        return mIsActionDelete;
    }

    public void setUpdateEventModel(UpdateModelEvent updateEventModel) {
        this.mUpdateEventModel = updateEventModel;
    }

    public UpdateModelEvent getUpdateEventModel() {
        return mUpdateEventModel;
    }

    public void showTeamChatActivity(Chat data) {
        mContext.showTeamChatActivity(data);
    }

    public void showLeaveTeamDialog(LeaveTeamModel model) {
        mContext.showLeaveTeamDialog(model);
    }

    public List<Team> getOrganizationDetailsList() {
        return getAccountMember().getAccountTeams();
    }

    public void showStreakActivity() {
        mContext.showStreakActivity();
    }

    /**
     * Maps a list position to a sales target id: with three targets, position 2 gives the third
     * target's id and position 3 gives -1, as does a null list.
     */
    public int getSalesTargetTypeID(int valueDay) {
        ArrayList<SalesTarget> salesTarget = mAccountMember.getSalesTarget();
        if (salesTarget != null && valueDay <= salesTarget.size() - 1)
            return salesTarget.get(valueDay).getAccountSalesTargetID();
        else return -1;
    }

    public void setPeriodCode(String periodCode) {
        mAccountMember.setPeriodCode(periodCode);
    }

    // Sales buttons are available for the current period and, during the first five days of a month, for the previous one.
    public boolean isNeedSalesBtns() {
        // A null period code, or one that is not a number, leaves the buttons shown.
        try {
            if (mAccountMember.getPeriodCode() != null) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                String currentMount = sdf.format(calendar.getTime());
                // Day of the month, starting at 1, used for the five-day window after a month
                // change.
                int currentData = calendar.get(Calendar.DATE);

                Integer mCurrentMount = Integer.valueOf(currentMount);
                Integer employmentDateMonth = Integer.valueOf(mAccountMember.getPeriodCode());

                // yyyyMM values are converted to month counts so that a year change gives a delta of one
                int deltaMonth = (mCurrentMount / 100 * 12 + mCurrentMount % 100)
                        - (employmentDateMonth / 100 * 12 + employmentDateMonth % 100);

                // A negative delta, meaning a later period, or a delta of two or more months
                // returns false.
                if (deltaMonth == 0) return true;
                else return deltaMonth == 1 && currentData <= 5;

            } else return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        }
    }
}
