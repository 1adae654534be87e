/*
 * Drives the active-members tab. init reads the team and any cached members from the bundle,
 * prepares the view, loads the first page and starts listening for delete clicks. Each request is
 * subscribed off the main thread and observed on the Android thread, where the model's list and
 * paging are updated and the view is refreshed. Every subscription is added to mDisposable. Search
 * and load-more share the model's paging: setSearchQuery resets it, and each later fetch asks for
 * the next page until isNeedLoad says none remain. Deletion takes two steps: a delete click only
 * shows the fragment's dialog, and removeMember sends the request.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamMembers;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.d_orgs.team.team_members.list.MembersViewCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import retrofit2.Response;

public class ActiveTabPresenter extends BasePresenter
        implements MembersViewCallBack, OnLoadMoreListener {

    public final ActiveTabModel mModel;

    private final ActiveTabView mView;
    private RawGIFPD mProgressDialog;

    public ActiveTabPresenter(ActiveTabView view,
                              ActiveTabModel model, RxSchedulers schedulers,
                              CompositeDisposable disposables) {
        super(schedulers, disposables, view, model);
        this.mView = view;
        this.mModel = model;
    }

    /**
     * initData must run before getFirstPageTeamMembers, because that request reads the team id,
     * and initView runs before any response reaches the view.
     */
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        initData(bundle);
        mView.initView(mModel, this);
        getFirstPageTeamMembers();
        mDisposable.add(respondItemDeleteClick());
    }

    /**
     * Members are restored only when the team key is present too. A restored list is cleared in
     * place moments later, since init always calls getFirstPageTeamMembers, which resets the
     * model.
     */
    public void initData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (!bundle.containsKey("TEAM_DETAILS")) {
            return;
        }
        mModel.setTeamDetails((Team) bundle.getParcelable("TEAM_DETAILS"));
        if (bundle.containsKey("MEMBERS_ITEMS")) {
            mModel.setMembers(bundle.getParcelableArrayList("MEMBERS_ITEMS"));
        }
    }

    /**
     * Delete clicks are observed on the Android thread because handling them hides the keyboard
     * and opens a dialog.
     */
    private Disposable respondItemDeleteClick() {
        return mView.onItemDeleteClick()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<SectionTeamMembersItemModel>() {
                    @Override
                    public void accept(final SectionTeamMembersItemModel model) throws Exception {
                        mModel.hideSearchKeyboard();
                        mModel.showRemoveMemberDialog(model);
                    }
                });
    }

    /**
     * Blocks the UI and shows progress until the result arrives. A response with a body maps to
     * true and one without maps to false; either way a message is posted through doError, the
     * team-name text in the first case and the HTTP message in the second.
     */
    public void removeMember(final SectionTeamMembersItemModel model) {
        mModel.blockUi();
        mView.showProgress();
        mDisposable.add(mModel.askToLeaveMember(model.getTeamID(),
                model.getAccountID())
                .flatMap(new Function<Response<BooleanDto>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Response<BooleanDto> response) throws Exception {
                        BooleanDto status = response.body();
                        if (status != null) {
                            doError(String.format(SingletonContext.getString(R.string.ask_to_remove_true),
                                    mModel.getTeamDetails().getName()));
                            return Observable.just(true);
                        } else {
                            doError(response.message());
                            return Observable.just(false);
                        }
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean status) throws Exception {
                                   mView.hideProgress();
                                   // On true the member is dropped from the model's list and the
                                   // whole list is handed back to the view. The UI is unblocked on
                                   // both the success path and the error path.
                                   if (status != null && status) {
                                       mModel.removeMember(model);
                                       mView.setMembers(mModel.getMembers());
                                   } else {
                                       doError(SingletonContext.getString(R.string.unexpected_error));
                                   }
                                   mModel.unblockUi();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mModel.unblockUi();
                                mView.hideProgress();
                                doError(throwable);
                            }
                        }
                )
        );
    }

    /**
     * Empty input becomes null so that no query is sent. The list and paging are reset so the next
     * getSearchMembers starts at page 1; this method does not fetch by itself.
     */
    public void setSearchQuery(String query) {
        mModel.resetMembers();
        query = RawTextUtils.isEmpty(query) ? null : query;
        mModel.setSearchQuery(query);
    }

    /**
     * Fetches the next page for the stored query and hands the view only that page, with no
     * last-page flag. When isNeedLoad is false, nothing is requested and progress is hidden.
     */
    @Override
    public void getSearchMembers() {
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(mModel.getTeamMembers(mModel.getSearchQuery())
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(new Consumer<retrofit2.Response<OrganizationTeamMembers>>() {
                               @Override
                               public void accept(Response<OrganizationTeamMembers> response) throws Exception {
                                   mView.hideProgress();
                                   OrganizationTeamMembers item = response.body();
                                   if (item != null) {
                                       ArrayList<SectionTeamMembersItemModel> members =
                                               item.getOrganizationDetails();
                                       // Only a non-empty page is added and updates the paging.
                                       // After a reset, an empty result leaves paging null, so the
                                       // next call asks for page 1 again.
                                       if (members != null && members.size() > 0) {
                                           mView.mActiveMembersAdapter.setIsLoaded(true);
                                           mModel.addMembers(members);
                                           mModel.setPaging(item.getPaging());
                                       }
                                       // The adapter's loaded flag is set true before the model
                                       // update and back to false within the same callback.
                                       mView.setMembers(members);
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                   } else {
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                       doError(response);
                                   }
                               }
                           },
                            new Consumer<Throwable>() {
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

    /**
     * The load-more path appends the next page to the model and passes the view that page together
     * with whether it was the last one.
     */
    @Override
    public void getMembers() {
        if (mModel.isNeedLoad()) {
            mView.showProgress();
            mDisposable.add(mModel.getTeamMembers(mModel.getSearchQuery())
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(new Consumer<retrofit2.Response<OrganizationTeamMembers>>() {
                               @Override
                               public void accept(Response<OrganizationTeamMembers> response) throws Exception {
                                   mView.hideProgress();
                                   OrganizationTeamMembers item = response.body();
                                   if (item != null) {
                                       ArrayList<SectionTeamMembersItemModel> items =
                                               item.getOrganizationDetails();
                                       if (items != null && items.size() > 0) {
                                           mView.mActiveMembersAdapter.setIsLoaded(true);
                                           mModel.addMembers(items);
                                           mModel.setPaging(item.getPaging());
                                       }
                                       // isLast needs paging, which only a non-empty page sets, so
                                       // an empty page is treated as the last one.
                                       mView.update(items, items == null || items.isEmpty() || mModel.isLast());
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                   } else {
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                       doError(response);
                                   }
                               }
                           },
                            new Consumer<Throwable>() {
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

    /**
     * Unlike the paged loaders, this always requests page 1, ignores isNeedLoad, and replaces the
     * list instead of appending to it. It also clears the stored query, so later load-more calls
     * continue the unfiltered list.
     */
    @Override
    public void getFirstPageTeamMembers() {
        mView.showProgress();
        mModel.resetMembers();
        mModel.setSearchQuery(null);
        mDisposable.add(mModel.getFirstPageTeamMembers()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<retrofit2.Response<OrganizationTeamMembers>>() {
                               @Override
                               public void accept(Response<OrganizationTeamMembers> response) throws Exception {
                                   mView.hideProgress();
                                   OrganizationTeamMembers item = response.body();
                                   if (item != null) {
                                       ArrayList<SectionTeamMembersItemModel> members =
                                               item.getOrganizationDetails();
                                       if (members != null && members.size() > 0) {
                                           mView.mActiveMembersAdapter.setIsLoaded(true);
                                           mModel.setMembers(members);
                                           mModel.setPaging(item.getPaging());
                                       }
                                       mView.setMembers(members);
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                   } else {
                                       mView.mActiveMembersAdapter.setIsLoaded(false);
                                       doError(response);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideProgress();
                                doError(throwable);
                            }
                        })
        );
    }

    /**
     * Load-more continues with the stored query and paging through getMembers.
     */
    @Override
    public void onLoadMore() {
        getMembers();
    }
}
