/*
 * Holds the state of the active-members tab (the team, the loaded member list, the paging cursor
 * and the search query) and builds the network requests that the presenter subscribes to. The
 * stored paging decides which page is asked for next. getTeamMembers requests the page after the
 * one last saved by setPaging, and resetMembers drops the paging so the next request starts again
 * at page one. Error dialogs, keyboard hiding and the remove dialog are forwarded to the hosting
 * fragment. The team must be set before any member request, because both requests read its id.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.core;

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
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class ActiveTabModel extends BaseModel {

    private final ActiveTabFragment mContext;
    private final Api mApi;
    private RxSchedulers mRxSchedulers;
    private Team mTeamDetails;
    /**
     * Null until setMembers or addMembers runs. setMembers stores the given list as is, so later
     * removals and clears act on that same object.
     */
    private ArrayList<SectionTeamMembersItemModel> mMembers;
    /**
     * Null means no page has been stored yet. In that state isNeedLoad answers true and
     * getTeamMembers asks for page 1.
     */
    private PagingModel mPaging;
    private String mSearchQuery;

    public ActiveTabModel(ActiveTabFragment context,
                          Api api,
                          RxSchedulers schedulers,
                          RxSharedPreferences prefs) {
        // The base model is built from the fragment's host activity, so the fragment must already
        // be attached to an RxAppCompatActivity; any other activity type fails this cast.
        super((RxAppCompatActivity) context.getActivity(), prefs);
        mContext = context;
        mApi = api;
        mRxSchedulers = schedulers;
    }

    public RxSchedulers getRxSchedulers() {
        return mRxSchedulers;
    }

    @Override
    public void showErrorDialog(Throwable e) {
        mContext.showErrorDialog(e);
    }

    @Override
    public void showErrorDialog(Throwable e, int id) {
        mContext.showErrorDialog(e, id);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public void setTeamDetails(Team team) {
        this.mTeamDetails = team;
    }

    public Team getTeamDetails() {
        return mTeamDetails;
    }

    /**
     * Finds the item with indexOf, which relies on the model's equals, and removes only the first
     * match. A null list or a missing item leaves everything unchanged, and any exception is
     * swallowed.
     */
    public void removeMember(SectionTeamMembersItemModel model) {
        try {
            int index;
            if (mMembers == null) {
                return;
            }
            index = mMembers.indexOf(model);
            if (index == -1) {
                return;
            }
            mMembers.remove(index);
        } catch (Throwable ignore) {

        }
    }

    public void setMembers(ArrayList<SectionTeamMembersItemModel> list) {
        this.mMembers = list;
    }

    /**
     * Appends to the current list, creating it on first use, so pages accumulate in the order they
     * arrive.
     */
    public void addMembers(ArrayList<SectionTeamMembersItemModel> list) {
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        mMembers.addAll(list);
    }

    public ArrayList<SectionTeamMembersItemModel> getMembers() {
        return mMembers;
    }

    public Observable<Response<BooleanDto>> askToLeaveMember(Integer teamId, Integer accountId) {
        return mApi.askToLeaveMember(getTokenAccountSavedPreference(),
                teamId,
                accountId);
    }

    public Observable<Response<PreviewAccountMemberItemModel>> getMemberAccount(int accountId) {

        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII, so the date argument is always four year digits
        // followed by two month digits of the current month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);

        String date = sdf.format(calendar.getTime());

        return mApi.getMemberAccount(getTokenAccountSavedPreference(),
                accountId, date, "salesTarget");
    }

    /**
     * Pages are 20 members long and filtered to "active". With stored page 2 this asks for page 3;
     * with no paging it asks for page 1. The query comes from the argument, not from mSearchQuery.
     */
    public Observable<Response<OrganizationTeamMembers>> getTeamMembers(String searchQuery) {
        int pageNo = 1;
        if (mPaging != null) {
            pageNo = mPaging.getPageNo() + 1;
        }

        return mApi.getTeamMembers(getTokenAccountSavedPreference(),
                mTeamDetails.getTeamId(),
                pageNo, 20,
                searchQuery,
                "active");
    }

    /**
     * Always asks for page 1 with no query and leaves mPaging untouched; the caller stores the
     * paging from the response.
     */
    public Observable<Response<OrganizationTeamMembers>> getFirstPageTeamMembers() {
        return mApi.getTeamMembers(getTokenAccountSavedPreference(),
                mTeamDetails.getTeamId(),
                1, 20,
                null,
                "active");
    }

    public void setPaging(PagingModel paging) {
        this.mPaging = paging;
    }

    /**
     * Loading is needed while pageNo < pageCount. For example, page 2 of 3 gives true, page 3 of 3
     * gives false, and a missing paging gives true.
     */
    public boolean isNeedLoad() {
        if (mPaging != null) {
            int pageNo = mPaging.getPageNo();
            return !(mPaging.getPageCount() <= pageNo);
        } else {
            return true;
        }
    }

    public void setSearchQuery(String query) {
        this.mSearchQuery = query;
    }

    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Clears the list in place rather than replacing it, and drops the paging so the next
     * getTeamMembers starts from page 1.
     */
    public void resetMembers() {
        if (mMembers != null) {
            mMembers.clear();
        }
        mPaging = null;
    }

    /**
     * Reads the stored paging directly, so setPaging must have stored a non-null value first.
     */
    public boolean isLast() {
        return mPaging.isLastPage();
    }

    public void showRemoveMemberDialog(SectionTeamMembersItemModel model) {
        mContext.showRemoveMemberDialog(model);
    }
}
