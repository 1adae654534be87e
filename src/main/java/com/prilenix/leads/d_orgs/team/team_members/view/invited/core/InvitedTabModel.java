/*
 * Holds the state behind the invited-members tab and builds the Retrofit requests the presenter
 * subscribes to. Team details, the accumulated member list, the active search query and the paging
 * info of the last received page are kept here between calls. The presenter stores each response's
 * paging through setPaging, and getTeamMembers and isNeedLoad read it back to pick the next page
 * number or stop loading. Every member request carries the token returned by
 * getTokenAccountSavedPreference, asks for 20 invited members per page, and needs setTeamDetails
 * to have run first, since the team id is read without a null check. Error display is forwarded to
 * the fragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.core;

import androidx.annotation.Nullable;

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
import com.prilenix.leads.d_orgs.team.team_members.list.MemberActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class InvitedTabModel extends BaseModel {

    /**
     * Paging of the last non-empty page received; null means nothing has loaded since the last
     * reset, so the next request asks for page 1.
     */
    @Nullable
    private PagingModel mPaging;

    private final Preference<String> tokenAccountSavedPreference;

    /**
     * Null means no filter; the presenter stores null in place of empty text.
     */
    @Nullable
    private String mSearchQuery;

    private final RxSchedulers mRxSchedulers;

    @Nullable
    private Team mTeamDetails;

    /**
     * Members gathered across pages; null until the first set or add.
     */
    @Nullable
    private ArrayList<SectionTeamMembersItemModel> mMembers;

    private final InvitedTabFragment mContext;

    private final Api mApi;

    public InvitedTabModel(InvitedTabFragment context, Api api, RxSchedulers rxSchedulers,
                           RxSharedPreferences rxSharedPreferences) {
        // The cast throws ClassCastException if the fragment's host activity is not an
        // RxAppCompatActivity.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        mContext = context;
        mApi = api;
        mRxSchedulers = rxSchedulers;
        tokenAccountSavedPreference = rxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED");
    }

    public RxSchedulers getRxSchedulers() {
        return mRxSchedulers;
    }

    @Override
    public void showErrorDialog(Throwable error) {
        mContext.showErrorDialog(error);
    }

    @Override
    public void showErrorDialog(Throwable error, int statusCode) {
        mContext.showErrorDialog(error, statusCode);
    }

    @Override
    public void showErrorMessage(String error) {
        mContext.showErrorMessage(error);
    }

    public void setTeamDetails(@Nullable Team teamDetails) {
        mTeamDetails = teamDetails;
    }

    public void setMembers(@Nullable ArrayList<SectionTeamMembersItemModel> members) {
        mMembers = members;
    }

    /**
     * The list is created on demand so appending works after a restore without members; a null
     * argument would throw in addAll.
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

    public Observable<Response<PreviewAccountMemberItemModel>> getMemberAccount(int memberID) {
        Calendar calendar = Calendar.getInstance();
        // Produces the four-digit year followed by the two-digit month, with US locale so the
        // digits do not depend on the device language.
        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(calendar.getTime());
        return mApi.getMemberAccount(getTokenAccountSavedPreference(), memberID, month, "salesTarget");
    }

    /**
     * Requests the page after the stored one, e.g. stored pageNo 2 gives page 3; with no stored
     * paging it asks for page 1.
     */
    public Observable<Response<OrganizationTeamMembers>> getTeamMembers(String searchQuery) {
        int noPage = 1;
        if (mPaging != null) {
            int pageNow = mPaging.getPageNo() + 1;
            noPage = pageNow;
        }
        return mApi.getTeamMembers(getTokenAccountSavedPreference(), mTeamDetails.getTeamId(), noPage, 20, searchQuery, "invited");
    }

    /**
     * Always page 1 with no search, whatever mPaging holds, so callers reset the paging
     * themselves.
     */
    public Observable<Response<OrganizationTeamMembers>> getFirstPageTeamMembers() {
        return mApi.getTeamMembers(getTokenAccountSavedPreference(), mTeamDetails.getTeamId(), 1, 20, null, "invited");
    }

    public Observable<Response<BooleanDto>> getDeleteInvitation(MemberActionModel memberActionClick) {
        return mApi.getDeleteInvitation(getTokenAccountSavedPreference(), memberActionClick.getMember().getTeamID(), memberActionClick.getMember().getAccountID());
    }

    public Observable<Response<BooleanDto>> getResendInviteMember(MemberActionModel memberActionClick) {
        return mApi.getResendInviteMember(getTokenAccountSavedPreference(), memberActionClick.getMember().getTeamID(), memberActionClick.getMember().getAccountID());
    }

    public void setPaging(@Nullable PagingModel paging) {
        mPaging = paging;
    }

    /**
     * Returns false once the stored page number reaches the page count, e.g. pageNo 3 with
     * pageCount 3 stops loading; with no paging it always loads.
     */
    public boolean isNeedLoad() {
        boolean needLoad = true;
        if (mPaging != null) {
            int currentPage = mPaging.getPageNo();
            if (mPaging.getPageCount() <= currentPage) {
                needLoad = false;
            }
        }
        return needLoad;
    }

    public void setSearchQuery(@Nullable String query) {
        mSearchQuery = query;
    }

    @Nullable
    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Clearing the list and dropping paging makes the next getTeamMembers ask for page 1 and
     * isNeedLoad return true.
     */
    public void resetMembers() {
        if (mMembers != null)
            mMembers.clear();
        mPaging = null;
    }

    /**
     * Requires stored paging, or it throws NullPointerException; the presenter calls it only right
     * after storing a page's paging.
     */
    public boolean isLast() {
        return mPaging.isLastPage();
    }
}
