/*
 * Drives the pending-members tab: it loads pending team members page by page through the model,
 * passes them to the view, and turns approve and reject actions from the list into server calls.
 * init reads the team from the arguments, sets up the view, requests the first page and then
 * subscribes to row actions. Each request runs on the io scheduler, delivers on the Android
 * thread, and has its disposable added to the shared CompositeDisposable. After a successful
 * approve or reject, the list is reloaded from page one, which also clears any search query.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamMembers;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberPendingActionModel;
import com.prilenix.leads.d_orgs.team.team_members.list.MembersViewCallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import retrofit2.Response;

public class PendingTabPresenter extends BasePresenter implements MembersViewCallBack, OnLoadMoreListener, MembersEmptyListListener {

    private final PendingTabView mView;
    public final PendingTabModel mModel;
    /**
     * Holds only the dialog of the most recent approve or reject; a new action replaces the
     * reference.
     */
    private RawGIFPD mProgressDialog;

    /**
     * The schedulers and the disposable container are handed to BasePresenter, which provides the
     * mRxSchedulers and mDisposable used below.
     */
    public PendingTabPresenter(PendingTabView view, PendingTabModel model, RxSchedulers rxSchedulers, CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle r) {
        super.init(r);

        // Team details must be in the model before initView, which reads the team's privacy flag,
        // and before the first request, which needs the team id.
        initData(r);

        mView.initView(mModel, this, this);

        getFirstPageTeamMembers();

        // Row actions are observed only from here on; the view's subject does not replay taps made
        // before this subscription.
        mDisposable.add(respondItemClick());
    }

    public void initData(Bundle bundle) {
        // Members are restored only together with the team; a bundle that has members but no team
        // is ignored entirely.
        if (bundle != null && bundle.containsKey("TEAM_DETAILS")) {
            Team team = bundle.getParcelable("TEAM_DETAILS");
            mModel.setTeamDetails(team);

            if (bundle.containsKey("MEMBERS_ITEMS")) {
                mModel.setMembers(bundle.getParcelableArrayList("MEMBERS_ITEMS"));
            }
        }
    }

    private Disposable respondItemClick() {
        return mView.onItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(memberPendingActionModel -> {
                    // 0 - reject, 1 - approve
                    switch (memberPendingActionModel.getMemberAction()) {
                        // Reject first goes through a confirmation dialog on the fragment; the
                        // request itself is sent separately by getRejectMember.
                        case 0:
                            mModel.showDialogReject(memberPendingActionModel);
                            break;

                        case 1:
                            // Approve is sent at once, without a dialog.
                            getApproveMember(memberPendingActionModel);
                            break;

                        // Any other action code is ignored.
                        default:
                            break;
                    }
                });
    }

    public void getRejectMember(MemberPendingActionModel actionModel) {
        // The dialog is created on the activity held by the model and is dismissed by whichever
        // consumer runs, success or error.
        mProgressDialog = createProgressDialog(mModel.getActivity());
        mProgressDialog.show();
        mDisposable.add(mModel.getRejectMember(actionModel)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<BooleanDto>>() {
                               @Override
                               public void accept(Response<BooleanDto> booleanDtoResponse) throws Exception {
                                   mProgressDialog.dismiss();
                                   BooleanDto booleanDto = booleanDtoResponse.body();

                                   // A body means the call succeeded; Retrofit leaves the body
                                   // null on an unsuccessful HTTP response, and that whole
                                   // response goes to doError instead. On success the confirmation
                                   // text is passed to doError, and page one is reloaded so the
                                   // list reflects the change.
                                   if (booleanDto != null) {
                                       doError(SingletonContext.getString(R.string.the_request_has_been_rejected));
                                       getFirstPageTeamMembers();
                                   } else {
                                       doError(booleanDtoResponse);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mProgressDialog.dismiss();
                                   doError(throwable);
                               }
                           }
                ));
    }

    private void getApproveMember(MemberPendingActionModel actionModel) {
        mProgressDialog = createProgressDialog(mModel.getActivity());
        mProgressDialog.show();
        mDisposable.add(mModel.getApproveMember(actionModel)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<BooleanDto>>() {
                    @Override
                    public void accept(Response<BooleanDto> booleanDtoResponse) throws Exception {
                    mProgressDialog.dismiss();
                        BooleanDto booleanDto = booleanDtoResponse.body();
                        // Same handling as reject: a body counts as success, passes the approve
                        // text to doError and reloads page one.
                        if (booleanDto != null) {
                            doError(SingletonContext.getString(R.string.the_request_approve));
                            getFirstPageTeamMembers();
                        } else {
                            doError(booleanDtoResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressDialog.dismiss();
                        doError(throwable);
                    }
                }));
    }

    /**
     * Resets the list and paging so the search starts at page one, and stores an empty query as
     * null, the same value getFirstPageTeamMembers uses for no filter. Nothing is fetched here, so
     * getSearchMembers must follow.
     */
    public void setSearchQuery(String searchQuery) {
        mModel.resetMembers();
        mModel.setSearchQuery(RawTextUtils.isEmpty(searchQuery) ? null : searchQuery);
    }

    @Override
    public void getSearchMembers() {
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(
                    mModel.getTeamMembers(mModel.getSearchQuery())
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(new Consumer<Response<OrganizationTeamMembers>>() {
                                @Override
                                public void accept(Response<OrganizationTeamMembers> r) throws Exception {
                                    mView.hideProgress();
                                    OrganizationTeamMembers data = r.body();
                                    if (data != null) {
                                        ArrayList<SectionTeamMembersItemModel> members = data.getOrganizationDetails();
                                        // Paging is stored only for a non-empty page, so an empty
                                        // result leaves isNeedLoad answering as it did before.
                                        if (members != null && members.size() > 0) {
                                            mView.mPendingMembersAdapter.setIsLoaded(true);
                                            mModel.addMembers(members);
                                            mModel.setPaging(data.getPaging());
                                        }
                                        // A null or empty page still reaches the view, which then
                                        // shows the empty layout.
                                        mView.setMembers(members);
                                        mView.mPendingMembersAdapter.setIsLoaded(false);
                                    } else {
                                        mView.mPendingMembersAdapter.setIsLoaded(false);
                                        doError(r);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a network or parsing failure, progress is hidden but the
                                    // list and paging stay unchanged, so the next attempt asks for
                                    // the same page number.
                                    mView.hideProgress();
                                    doError(throwable);
                                }
                            })
            );
        } else {
            // When nothing is left to load, only the progress bar is hidden.
            mView.hideProgress();
        }
    }


    @Override
    public void getMembers() {
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(
                    mModel.getTeamMembers(mModel.getSearchQuery())
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(new Consumer<Response<OrganizationTeamMembers>>() {
                                @Override
                                public void accept(Response<OrganizationTeamMembers> r) throws Exception {
                                    mView.hideProgress();
                                    OrganizationTeamMembers data = r.body();
                                    if (data != null) {
                                        ArrayList<SectionTeamMembersItemModel> members = data.getOrganizationDetails();
                                        if (members != null && members.size() > 0) {
                                            mView.mPendingMembersAdapter.setIsLoaded(true);
                                            mModel.addMembers(members);
                                            mModel.setPaging(data.getPaging());
                                        }
                                        // The last-page flag is true for a null or empty page, and
                                        // otherwise comes from the paging just stored. The empty
                                        // check comes first, so isLast, which reads paging, is not
                                        // reached when this response stored none.
                                        mView.update(members, members == null || members.isEmpty() || mModel.isLast());
                                        mView.mPendingMembersAdapter.setIsLoaded(false);
                                    } else {
                                        mView.mPendingMembersAdapter.setIsLoaded(false);
                                        doError(r);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.hideProgress();
                                    doError(throwable);
                                }
                            })
            );
        } else {
            mView.hideProgress();
        }
    }

    @Override
    public void getFirstPageTeamMembers() {
        // Full reload: the list, the paging and the search query are all cleared before page one
        // is requested.
        mView.showProgress();
        mModel.resetMembers();
        mModel.setSearchQuery(null);
        mDisposable.add(
                mModel.getFirstPageTeamMembers()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<OrganizationTeamMembers>>() {
                            @Override
                            public void accept(Response<OrganizationTeamMembers> r) throws Exception {
                                mView.hideProgress();
                                OrganizationTeamMembers data = r.body();
                                if (data != null) {
                                    ArrayList<SectionTeamMembersItemModel> members = data.getOrganizationDetails();
                                    if (members != null && members.size() > 0) {
                                        mView.mPendingMembersAdapter.setIsLoaded(true);
                                        // Replaces the model's list with this page rather than
                                        // appending to it.
                                        mModel.setMembers(members);
                                        mModel.setPaging(data.getPaging());
                                    }
                                    // Also replaces the adapter's data; an empty page shows the
                                    // empty layout.
                                    mView.setMembers(members);
                                    mView.mPendingMembersAdapter.setIsLoaded(false);
                                } else {
                                    mView.mPendingMembersAdapter.setIsLoaded(false);
                                    doError(r);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideProgress();
                                doError(throwable);
                            }
                        })
        );
    }

    @Override
    public void onLoadMore() {
        // Scroll-driven loading continues with whatever search query is stored.
        getMembers();
    }

    @Override
    public void showTeamSettings() {

    }
}
