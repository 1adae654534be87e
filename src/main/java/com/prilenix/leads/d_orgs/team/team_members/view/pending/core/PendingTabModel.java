/*
 * Holds the state of the pending-members tab and builds its server requests: the current team, the
 * members loaded so far, the paging data of the last page and the search query. setTeamDetails
 * must run before any member-list request, because those calls read the team id from it.
 * getTeamMembers derives the next page number from the stored paging, and isNeedLoad reports when
 * the last page has been reached. resetMembers drops both the list and the paging, so the next
 * request starts again at page one. Error display and the reject dialog are forwarded to the
 * owning fragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.core;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamMembers;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberPendingActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class PendingTabModel extends BaseModel {
    private final PendingTabFragment mContext;
    private final Api mApi;
    private final RxSchedulers mRxSchedulers;
    private String mSearchQuery;
    private Team mTeamDetails;
    private ArrayList<SectionTeamMembersItemModel> mMembers;
    /**
     * Paging data from the last non-empty page received; null means nothing has loaded yet, so the
     * next request asks for page one.
     */
    private PagingModel mPaging;
    private final Preference<String> tokenAccountSavedPreference;

    public PendingTabModel(PendingTabFragment context,
                    Api api,
                    RxSchedulers rxSchedulers,
                    RxSharedPreferences rxSharedPreferences) {
        // The fragment's host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        mContext = context;
        mApi = api;
        mRxSchedulers = rxSchedulers;
        // Bound to the stored string under the key TOKEN_ACCOUNT_CREATED.
        tokenAccountSavedPreference = rxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED");
    }

    public RxSchedulers getRxSchedulers() {
        return mRxSchedulers;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int i) {
        mContext.showErrorDialog(throwable, i);
    }

    @Override
    public void showErrorMessage(String s) {
        mContext.showErrorMessage(s);
    }

    public void setTeamDetails(Team team) {
        mTeamDetails = team;
    }

    public Team getTeamDetails() {
        return mTeamDetails;
    }

    public void setMembers(ArrayList<SectionTeamMembersItemModel> members) {
        mMembers = members;
    }

    /**
     * Appends a further page, and creates the list first when none has been set, so a first
     * appended page does not fail on null.
     */
    public void addMembers(ArrayList<SectionTeamMembersItemModel> members) {
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        mMembers.addAll(members);
    }

    public ArrayList<SectionTeamMembersItemModel> getMembers() {
        return mMembers;
    }

    public Observable<Response<PreviewAccountMemberItemModel>> getMemberAccount(int id) {
        Calendar calendar = Calendar.getInstance();
        // Gives the current month as a six-digit year-and-month string; Locale.US keeps the digits
        // ASCII whatever the device locale.
        String date = new SimpleDateFormat("yyyyMM", Locale.US).format(calendar.getTime());

        return mApi.getMemberAccount(getTokenAccountSavedPreference(), id, date, "salesTarget");
    }

    public Observable<Response<OrganizationTeamMembers>> getTeamMembers(String query) {
        // Asks for the page after the last one received: with paging at page 2 this requests page
        // 3, and with no paging yet it requests page 1. It asks for 20 entries per page, filtered
        // to pending members.
        int page = mPaging != null ? mPaging.getPageNo() + 1 : 1;
        return mApi.getTeamMembers(getTokenAccountSavedPreference(), mTeamDetails.getTeamId(), page, 20, query, "pending");
    }

    public Observable<Response<OrganizationTeamMembers>> getFirstPageTeamMembers() {
        // Always asks for page one with no search filter, whatever the stored paging.
        return mApi.getTeamMembers(getTokenAccountSavedPreference(), mTeamDetails.getTeamId(), 1, 20, null, "pending");
    }

    public Observable<Response<BooleanDto>> getRejectMember(MemberPendingActionModel memberPendingActionModel) {
        // Both the team id and the account id come from the member carried by the action model.
        return mApi.getRejectMember(getTokenAccountSavedPreference(), memberPendingActionModel.getMember().getTeamID(), memberPendingActionModel.getMember().getAccountID());
    }

    public Observable<Response<BooleanDto>> getApproveMember(MemberPendingActionModel memberPendingActionModel) {
        return mApi.getApproveMember(getTokenAccountSavedPreference(), memberPendingActionModel.getMember().getTeamID(), memberPendingActionModel.getMember().getAccountID());
    }

    public void setPaging(PagingModel paging) {
        mPaging = paging;
    }

    /**
     * Example: pageCount 3 with pageNo 2 gives true, and pageNo 3 gives false; with no paging yet
     * it always gives true.
     */
    public boolean isNeedLoad() {
        boolean res = true;
        if (mPaging != null) {
            int page = mPaging.getPageNo();
            if (mPaging.getPageCount() <= page) {
                res = false;
            }
        }
        return res;
    }

    public void setSearchQuery(String searchQuery) {
        mSearchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Clears the list in place rather than replacing it, and drops paging so the next
     * getTeamMembers starts again at page one.
     */
    public void resetMembers() {
        if (mMembers != null) {
            mMembers.clear();
        }
        mPaging = null;
    }

    /**
     * Reads the stored paging, so it must not be called before a page has set it.
     */
    public boolean isLast() {
        return mPaging.isLastPage();
    }

    public void showDialogReject(MemberPendingActionModel actionModel) {
        mContext.showDialogReject(actionModel);
    }

    public void showEditFragment() {

    }
}
