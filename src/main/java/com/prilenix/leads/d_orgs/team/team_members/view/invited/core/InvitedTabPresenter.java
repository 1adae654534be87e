/*
 * Drives the invited tab: init restores team details and members from the saved bundle, wires the
 * view, loads the first page and subscribes to row action clicks. Three loaders share one pattern,
 * showing progress, running the model's request on the io scheduler and handling the result on the
 * Android thread, and differ in what they do with a non-empty page. getFirstPageTeamMembers
 * replaces the model's list and the adapter data, getMembers appends through view.update for
 * scroll paging, and getSearchMembers appends to the model but replaces the adapter data. A null
 * body or failed call goes to doError, and every subscription joins the shared
 * CompositeDisposable.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamMembers;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberActionModel;
import com.prilenix.leads.d_orgs.team.team_members.list.MembersViewCallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

public class InvitedTabPresenter extends BasePresenter implements MembersViewCallBack, OnLoadMoreListener {

    public final InvitedTabModel mModel;

    private final InvitedTabView mView;

    /**
     * Holds the dialog of the running invite action; each action creates a new one and its
     * callbacks dismiss whatever the field holds when they run.
     */
    private RawGIFPD mProgressDialog;

    public InvitedTabPresenter(InvitedTabView view, InvitedTabModel model, RxSchedulers rxSchedulers, CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before getFirstPageTeamMembers, because that request reads the team id from the
        // model.
        initData(savedInstanceState);
        mView.initView(mModel, this);
        // The resetMembers inside this call clears the members just restored from the bundle, and
        // the fetched page takes their place.
        getFirstPageTeamMembers();
        mDisposable.add(respondItemClick());
    }

    public void initData(Bundle savedInstanceState) {
        // Members are restored only when team details are present in the bundle too.
        if (savedInstanceState != null && savedInstanceState.containsKey("TEAM_DETAILS")) {
            mModel.setTeamDetails(savedInstanceState.getParcelable("TEAM_DETAILS"));
            if (savedInstanceState.containsKey("MEMBERS_ITEMS"))
                mModel.setMembers(savedInstanceState.<SectionTeamMembersItemModel>getParcelableArrayList("MEMBERS_ITEMS"));
        }
    }

    /**
     * Routes row action clicks from the view's subject to the matching request; action codes other
     * than 0 and 1 do nothing.
     */
    private Disposable respondItemClick() {
        return mView.onItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(memberActionClick -> {
                    // 0 retracts the invitation, 1 resends it
                    switch (memberActionClick.getMemberAction()) {
                        case 0:
                            getDeleteInvitation(memberActionClick);
                            break;
                        case 1:
                            getResendInviteMember(memberActionClick);
                            break;
                    }
                });
    }

    /**
     * Shows a progress dialog while the resend runs; any non-null body counts as success, whatever
     * boolean it carries.
     */
    private void getResendInviteMember(MemberActionModel member) {
        mProgressDialog = createProgressDialog(mModel.getActivity());
        mProgressDialog.show();
        mDisposable.add(mModel.getResendInviteMember(member)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> {
                    mProgressDialog.dismiss();
                    BooleanDto booleanDto = response.body();
                    if (booleanDto != null) {
                        // Success text goes out through doError(String), the same channel used for
                        // error text.
                        doError("The invitation has been resent.");
                    } else {
                        // Retrofit leaves the body null for non-2xx responses, so those are
                        // reported from the raw response.
                        doError(response);
                    }
                }, error -> {
                    mProgressDialog.dismiss();
                    doError(error);
                }));
    }

    /**
     * Same flow as the resend: progress dialog, request, dismiss, then message or error.
     */
    private void getDeleteInvitation(MemberActionModel member) {
        mProgressDialog = createProgressDialog(mModel.getActivity());
        mProgressDialog.show();
        mDisposable.add(mModel.getDeleteInvitation(member)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> {
                    mProgressDialog.dismiss();
                    BooleanDto booleanDto = response.body();
                    if (booleanDto != null) {
                        doError("The invitation has been retracted.");
                    } else {
                        doError(response);
                    }
                }, error -> {
                    mProgressDialog.dismiss();
                    doError(error);
                }));
    }

    /**
     * Resets list and paging so the next getSearchMembers starts at page 1; empty text becomes
     * null so no filter is sent. No request is started here.
     */
    public void setSearchQuery(String query) {
        mModel.resetMembers();
        mModel.setSearchQuery(RawTextUtils.isEmpty(query) ? null : query);
    }

    @Override
    public void getSearchMembers() {
        // When the stored paging says the last page was reached, only the progress bar is hidden.
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(mModel.getTeamMembers(mModel.getSearchQuery())
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(response -> {
                        mView.hideProgress();
                        OrganizationTeamMembers details = response.body();
                        if (details != null) {
                            ArrayList<SectionTeamMembersItemModel> organizationDetails = details.getOrganizationDetails();
                            if (organizationDetails != null && organizationDetails.size() > 0) {
                                // The adapter's loaded flag is set only for non-empty pages and
                                // cleared again after the view update on every non-null body.
                                mView.mInvitedMembersAdapter.setIsLoaded(true);
                                mModel.addMembers(organizationDetails);
                                // Paging is stored only for non-empty pages, so an empty page
                                // leaves the previous paging and isNeedLoad unchanged.
                                mModel.setPaging(details.getPaging());
                            }
                            // The view gets only this page, so the adapter shows the latest page
                            // while the model keeps every page; an empty page shows the empty
                            // layout.
                            mView.setMembers(organizationDetails);
                            mView.mInvitedMembersAdapter.setIsLoaded(false);
                        } else {
                            mView.mInvitedMembersAdapter.setIsLoaded(false);
                            doError(response);
                        }
                    }, error -> {
                        mView.hideProgress();
                        doError(error);
                    }));
        } else {
            mView.hideProgress();
        }
    }

    @Override
    public void getMembers() {
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(mModel.getTeamMembers(mModel.getSearchQuery())
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(response -> {
                        mView.hideProgress();
                        OrganizationTeamMembers details = response.body();
                        if (details != null) {
                            ArrayList<SectionTeamMembersItemModel> organizationDetails = details.getOrganizationDetails();
                            if (organizationDetails != null && organizationDetails.size() > 0) {
                                mView.mInvitedMembersAdapter.setIsLoaded(true);
                                mModel.addMembers(organizationDetails);
                                mModel.setPaging(details.getPaging());
                            }
                            // lastPage is true for an empty or null page without calling isLast;
                            // isLast runs only for a non-empty page, after setPaging stored that
                            // page's paging.
                            mView.update(organizationDetails, organizationDetails == null || organizationDetails.isEmpty() || mModel.isLast());
                            mView.mInvitedMembersAdapter.setIsLoaded(false);
                        } else {
                            mView.mInvitedMembersAdapter.setIsLoaded(false);
                            doError(response);
                        }
                    }, error -> {
                        mView.hideProgress();
                        doError(error);
                    }));
        } else {
            mView.hideProgress();
        }
    }

    @Override
    public void getFirstPageTeamMembers() {
        mView.showProgress();
        mModel.resetMembers();
        mModel.setSearchQuery(null);
        mDisposable.add(mModel.getFirstPageTeamMembers()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> {
                    mView.hideProgress();
                    OrganizationTeamMembers details = response.body();
                    if (details != null) {
                        ArrayList<SectionTeamMembersItemModel> organizationDetails = details.getOrganizationDetails();
                        if (organizationDetails != null && organizationDetails.size() > 0) {
                            mView.mInvitedMembersAdapter.setIsLoaded(true);
                            // The model takes the page's list object itself, replacing any earlier
                            // list.
                            mModel.setMembers(organizationDetails);
                            mModel.setPaging(details.getPaging());
                        }
                        mView.setMembers(organizationDetails);
                        mView.mInvitedMembersAdapter.setIsLoaded(false);
                    } else {
                        mView.mInvitedMembersAdapter.setIsLoaded(false);
                        doError(response);
                    }
                }, error -> {
                    mView.hideProgress();
                    doError(error);
                }));
    }

    /**
     * Called by the adapter's scroll listener; paging continues with the current search query
     * through getMembers.
     */
    @Override
    public void onLoadMore() {
        getMembers();
    }
}
