/*
 * Drives the team list screen. init reads the screen flags into the model, lets the view set
 * itself up, starts the first load and subscribes to the view's click streams, keeping all
 * subscriptions in the shared CompositeDisposable. The owner flag picks one of two loading paths:
 * the owner team together with the shared content, or the joined teams. Item clicks open a team
 * preview through the model, which calls back into the fragment, and the fragment calls the public
 * methods here on events and activity results.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

import timber.log.Timber;

public class TeamContentPresenter extends BasePresenter
{
    private final TeamContentModel mModel;
    private final TeamContentView mView;

    public TeamContentPresenter(TeamContentView view, TeamContentModel model, RxSchedulers rxSchedulers, CompositeDisposable disposable)
    {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle bundle)
    {
        // The bundle is cleared after reading, so a second init with the same arguments finds no
        // keys and keeps the flags already in the model. SHOW_SHARED_CONTENT only counts when
        // OWNER_TEAM is present.
        super.init(bundle);
        if (bundle != null)
        {
            if (bundle.containsKey("OWNER_TEAM"))
            {
                mModel.setIsOwnerTeams(bundle.getBoolean("OWNER_TEAM"));

                if (bundle.containsKey("SHOW_SHARED_CONTENT"))
                    mModel.setNeedToOpenSharedContent(bundle.getBoolean("SHOW_SHARED_CONTENT"));
            }

            if (bundle.containsKey("FROM_CHAT_SHARED"))
            {
                mModel.setIsFromChat(bundle.getBoolean("FROM_CHAT_SHARED"));
            }
            bundle.clear();
        }
        mView.initView(mModel);

        getTeams();

        mDisposable.add(respondToClick());

        mDisposable.add(respondToItemClick());

        mDisposable.add(respondToSharedItemClick());
    }

    // <editor-fold defaultstate="collapsed" desc=" Clicks ">

    private Disposable respondToItemClick()
    {
        return mView.onItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(this::showTeamPreview);
    }

    private Disposable respondToSharedItemClick()
    {
        return mView.onSharedItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(this::getShowSharedContentSections);
    }

    private Disposable respondToClick()
    {
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap cannot start two loads or open the page twice. Codes other than the two cases
        // are ignored.
        return mView.onClicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe((code) ->
                {
                    switch (code)
                    {
                        case 10001:
                            getFirstPowerUpsList();
                            break;
                        case R.id.tv_btn_create:
                            mModel.showWebView(SingletonContext.getString(R.string.CREATE_TEAM_URL));
                            break;
                    }
                });
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Main Methods ">

    public void getFirstPowerUpsList()
    {
        // The refresh indicator is hidden as soon as the load starts; the progress shown by
        // getTeams stays until the response is handled.
        getTeams();
        mView.hideRefresh();
    }

    /**
     * Loads the owner team with the shared content, or the joined teams
     */
    private void getTeams()
    {
        // blockUi and showProgress are undone in every success and error handler below, including
        // when a response body is null.
        mModel.blockUi();
        mView.showProgress();
        if (mModel.getIsOwnerTeams())
        {
            // combineLatest waits until both requests have emitted. The combiner only stores the
            // bodies in the model and returns an empty Observable, which reaches onNext merely as
            // a signal to redraw. A null body is reported through doError while the other body is
            // still stored; if both are null, nothing is stored or reported, and onNext redraws
            // from the model's earlier state.
            mDisposable.add(
                    Observable.combineLatest(
                            mModel.getOwnerTeam(), mModel.getSharedContent(), new BiFunction<Response<Team>, Response<ArrayList<SharedContentModel>>, Observable<Object>>() {
                                @Override
                                public Observable<Object> apply(Response<Team> teamResponse, Response<ArrayList<SharedContentModel>> arrayListResponse) {
                                    Team organization = teamResponse.body();
                                    ArrayList<SharedContentModel> models = arrayListResponse.body();

                                    if (organization == null && models == null) return Observable.empty();

                                    if (organization != null) {
                                        mModel.setOrganization(organization);

                                        mModel.createSortedOrg(organization);
                                    }
                                    else doError(teamResponse);
                                    if (models != null) {

                                        mModel.createSharedContent(models);
                                    }
                                    else doError(arrayListResponse);
                                    return Observable.empty();
                                }
                            })
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(
                                    objectObservable -> {
                                        // The owner list holds the single owner team; the shared
                                        // content header appears only when the stored list is
                                        // non-empty, and passing null clears it.
                                        mView.updateByDefaultTeams(mModel, mModel.getTeamOwnerOrJoined(), true);


                                        if (mModel.getSharedContentList().size() > 0) {
                                            mView.updateSharedContent(mModel.getSharedContentHEADER());
                                        } else {
                                            mView.updateSharedContent(null);
                                        }

                                        // When SHOW_SHARED_CONTENT is set and the view has a
                                        // shared item, the shared content opens straight away. The
                                        // flag is not reset here, so each later owner load that
                                        // succeeds opens it again.
                                        SharedContentModel model = mView.getSharedContentItem();
                                        if (mModel.isNeedToOpenSharedContent() && model != null) {
                                            getShowSharedContentSections(model);
                                        }

                                        mModel.unblockUi();
                                        mView.hideProgress();

                                    },
                                    e -> {
                                        mModel.unblockUi();
                                        mView.hideProgress();
                                        doError(e);
                                    }
                            )
            );
        }
        else
        {
            // Each response here is handled one second after it arrives. A null body leaves the
            // earlier list and view unchanged, and errors are reported with action 38.
            mDisposable.add(mModel.getJoinedTeams()
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                            arrayListResponse -> {
                                ArrayList<Team> responseItems = arrayListResponse.body();
                                if (responseItems != null) {
                                    mModel.createSortedOrgs(responseItems);
                                    mView.updateByDefaultTeams(mModel, mModel.getTeamOwnerOrJoined(), false);
                                }
                                mModel.unblockUi();
                                mView.hideProgress();
                            },
                            e -> {
                                mView.hideProgress();
                                mModel.unblockUi();
                                doError(e, 38);
                            }
                    ));
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Get Teams Content ">

    private void showTeamPreview(Team item)
    {
        Timber.d("getTeamContentSections: TeamContentPresenter (showTeamPreview)");
        if (item != null)
        {
            // Marks the team as not shared; the shared-content preview uses the same
            // showTeamPreview route with the flag set to true.
            item.setSharedContent(false);
            mModel.showTeamPreview(item);
        }
    }

    private void getShowSharedContentSections(@SuppressWarnings("unused") SharedContentModel item)
    {
        Timber.d("getTeamContentSections: TeamContentPresenter (getShowSharedContentSections)");

        // The clicked item is not used: shared content always opens the owner team stored by the
        // owner load, marked as shared. Nothing happens before that team has loaded, or in joined
        // mode, which never stores it.
        Team team = mModel.getOrganization();
        if (team != null)
        {
            team.setSharedContent(true);
            mModel.showTeamPreview(team);
        }
    }

    public void showChatHistory(String contentShareLink)
    {
        mModel.showChatHistory(contentShareLink);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Shared Options ">

    public void updateTeamChooserCreate()
    {
        mModel.updateTeamChooserCreate();
    }

    public void updateTeamChooserJoin()
    {
        // Reloads the teams only; unlike getFirstPowerUpsList, it leaves the refresh indicator as
        // it is.
        getTeams();
    }

    public void startTeamJoin()
    {
        // Only the joined-teams screen opens the join flow; on the owner screen the event is
        // ignored.
        if (!mModel.getIsOwnerTeams()) mModel.startJoinTeamFragment();
    }

    // </editor-fold>


    public void updateTeams()
    {
        // Same as getFirstPowerUpsList: a reload, then the refresh indicator is hidden.
        getFirstPowerUpsList();
    }

    public void scrollOnResume()
    {
        mView.scrollOnResume();
    }
}
