/*
 * Drives a team detail screen: it restores the Team from saved state, lets TeamView draw it, and
 * turns the view's click and swipe ids into network calls through TeamModel. Each call is an
 * RxJava chain that starts off the main thread, returns to the Android thread for view work and is
 * held in the shared CompositeDisposable. Join and leave share one flow: block the UI, show a
 * progress dialog, send the request, show the outcome, wait two seconds, then on success finish
 * the change-status activity and reload the team. The reload handler is what finally unblocks the
 * UI and dismisses the dialog. Reloaded details are always written into the model before the view
 * redraws from it.
 */
package com.prilenix.leads.d_orgs.team.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.content.ContentSection;
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateModelEvent;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationJoinResponse;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * mRxSchedulers, mDisposable, doError and createProgressDialog are not declared here, so they come
 * from BasePresenter, which also receives the schedulers, disposable, view and model.
 */
public class TeamPresenter extends BasePresenter {


    /**
     * The view and model are also handed to BasePresenter; these typed copies give access to the
     * TeamView and TeamModel methods.
     */
    private final TeamView mView;
    public final TeamModel mModel;

    /**
     * Created only in askToJoin and askToLeave; setContributorTeam and getOrganizationsDetail only
     * dismiss it, so they rely on one of those having created it first.
     */
    private RawGIFPD mProgressDialog;

//*************************************************************************************************
//__CREATOR___________________________________________________________________CREATOR__
//*************************************************************************************************

    public TeamPresenter(TeamView view, TeamModel model, RxSchedulers rxSchedulers, CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        this.mView = view;
        this.mModel = model;
    }

//*************************************************************************************************
//__LIFE_CYCLE________________________________________________________________LIFE_CYCLE__
//*************************************************************************************************

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The team must be restored before initView, since initView reads its name and image URL.
        // Without the key the model keeps whatever team it already holds.
        if (savedInstanceState != null && (savedInstanceState.containsKey("TEAM_DETAILS"))) {
            mModel.setTeamDetails((Team) savedInstanceState.getParcelable("TEAM_DETAILS"));
        }

        mView.initView(mModel);

        // The click subscription sits in mDisposable next to the request chains.
        mDisposable.add(respondToClick());
    }

    public void onResume() {
        // The flag is cleared before the redraw, so later resumes don't rebuild the view again
        // until something sets it.
        if (mModel.getIsNeedUpdate()) {
            mModel.setIsNeedUpdate(false);
            mView.initView(mModel);
        }
    }


//*************************************************************************************************
//__LOCAL_METHOD_____________________________________________________________LOCAL_METHOD__
//*************************************************************************************************

    private void setContributorTeam(Integer newStatus) {
        // Changes the contributor status, then fetches the team again by its id so the screen
        // shows the new state; the second request starts only after the first emits.
        mDisposable.add(mModel.setContributorTeam(newStatus)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.io())
                .flatMap(new Function<Response<BooleanDto>, ObservableSource<Response<Team>>>() {
                    @Override
                    public ObservableSource<Response<Team>> apply(Response<BooleanDto> result) throws Exception {
                        // The status response body is not inspected; any emitted response leads to
                        // the reload.
                        return mModel.getOrganizationDetail(mModel.getTeamDetails().getTeamId());
                    }
                })
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<Team>>() {
                    @Override
                    public void accept(Response<Team> response) throws Exception {

                        // A null body, as Retrofit gives for a non-success response, goes to
                        // doError(response) and the view keeps its old data.
                        Team result = response.body();

                        if (result != null) {

                            mModel.setTeamDetails(result);
                            mView.updateView(mModel);

                            // Announces the change on the default EventBus as an UpdateModelEvent
                            // with needUpdate set to 1.
                            UpdateModelEvent updateModelEvent = new UpdateModelEvent();
                            updateModelEvent.setNeedUpdate(1);
                            EventBus.getDefault().post(updateModelEvent);

                            mModel.finishChangeStatusTeamActivity();

                        } else {
                            doError(response);
                        }

                        // Runs on both the success and null-body paths, so the dialog and UI lock
                        // are released once a response arrives; the error consumer does the same
                        // for a failed request.
                        mProgressDialog.dismiss();
                        mModel.unblockUi();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mProgressDialog.dismiss();
                        mModel.unblockUi();
                        doError(throwable);
                    }
                }));
    }


//*************************************************************************************************
//__RESPOND_TO_CLICK_RECEPTOR_________________________________________RESPOND_TO_CLICK_RECEPTOR___
//*************************************************************************************************

    private Disposable respondToClick() {
        // Subscribes to the view's id stream and handles each id on the Android thread, since the
        // cases touch the view and model.
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(viewId -> {

                            // Ids without a case fall through and do nothing. TeamView emits two
                            // of these: R.id.ll_chat and R.id.tv_textRight_4.
                            switch (viewId) {
                                case R.id.fl_home:
                                    mModel.onBackPressedActivity();
                                    break;
                                case R.id.ll_edit:
                                    // These cases only pass a fixed label to doError.
                                    doError("TeamPresenter: SHOW EDIT");
                                    break;
                                case R.id.fab_showChat:
                                    doError("TeamPresenter: SHOW CHAT");
                                    break;
                                case R.id.ll_showMembers:
                                    doError("TeamPresenter: SHOW MEMBERS");
                                    break;
                                case R.id.ll_showTeamLeader:
                                    doError("TeamPresenter: SHOW TEAM LEADER");
                                    break;
                                case R.id.tv_textBtn_4:
                                    doError("TeamPresenter: JOIN + LEAVE");
                                    break;
                                case R.id.tv_textRight_5:
                                    // This case and the refresh case both read the team id from
                                    // the model, so a team must be set by then.
                                    getTeamContentSections(mModel.getTeamDetails().getTeamId());
                                    break;

//                          When user swipe Refresh them!
                                case 10001:
                                    updateOrganizationsDetail(mModel.getTeamDetails().getTeamId());
                                    break;
                            }
                        }
                );
    }



//*************************************************************************************************
//__TEAM_CONTENT_____________________________________________________________TEAM_CONTENT__
//*************************************************************************************************

    private void getTeamContentSections(String teamId) {
        // Uses the inline progress bar, not the progress dialog; the bar and the UI lock are
        // cleared on success, null body and error alike.
        mModel.blockUi();
        mView.showProgress();

        mDisposable.add(mModel.getTeamContentSections(teamId)

                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<ArrayList<ContentSection>>>() {
                    @Override
                    public void accept(Response<ArrayList<ContentSection>> response) throws Exception {
                        ArrayList<ContentSection> result = response.body();

                        if (result != null) {

                            // Any non-null list is handed to the model to display, including an
                            // empty one.
                            mModel.showTeamContent(result);

                        } else {
                            doError(response);
                        }

                        mModel.unblockUi();
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mModel.unblockUi();
                        mView.hideProgress();
                        doError(throwable);
                    }
                }));
    }

//*************************************************************************************************
//__TEAM_DETAILS______________________________________________________________TEAM_DETAILS__
//*************************************************************************************************


    private void updateOrganizationsDetail(String organizationName) {

        // The 1000 ms delay holds the response for a second before it reaches the Android thread;
        // the swipe indicator keeps spinning until then.
        mDisposable.add(mModel.getOrganizationDetail(organizationName)
                .delay(1_000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<Team>>() {
                    @Override
                    public void accept(Response<Team> response) throws Exception {

                        Team result = response.body();

                        if (result != null) {

                            mModel.setTeamDetails(result);

                            mView.updateView(mModel);
                        } else {
                            doError(response);
                        }

                        // Stops the swipe indicator whatever the body, so it does not stay
                        // spinning after a response.
                        mView.hideRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.hideRefresh();
                        doError(throwable, 39);
                    }
                }));
    }


    /**
     * Same reload as updateOrganizationsDetail, but it ends the join and leave flows. Instead of
     * stopping the swipe indicator, it releases the UI lock and dismisses the mProgressDialog that
     * askToJoin or askToLeave left open on success.
     */
    private void getOrganizationsDetail(String organizationName) {

        mDisposable.add(mModel.getOrganizationDetail(organizationName)

                .delay(1_000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<Team>>() {
                    @Override
                    public void accept(Response<Team> response) throws Exception {

                        Team result = response.body();

                        if (result != null) {

                            mModel.setTeamDetails(result);
                            mView.updateView(mModel);

                        } else {
                            doError(response);
                        }

                        mModel.unblockUi();
                        mProgressDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mProgressDialog.dismiss();
                        mModel.unblockUi();
                        doError(throwable, 39);
                    }
                }));
    }

//*************************************************************************************************
//__ASK_TO_JOIN_AND_LEAVE____________________________________________ASK_TO_JOIN_AND_LEAVE__
//*************************************************************************************************

    /**
     * Sends a join request for the current team. For a public team a success message is shown,
     * the join button is hidden and the team details are reloaded; for a private team the button
     * switches to the pending state. Otherwise an error message is shown.
     */
    private void askToJoin() {

        mModel.blockUi();

        // A new dialog replaces the field on each call. It stays open through the two-second delay
        // and, on success, through the reload.
        mProgressDialog = createProgressDialog(mModel.getContext());
        mProgressDialog.show();

        // The request subscribes on the internet scheduler; the flatMap runs on the Android thread
        // because it updates the view.
        mDisposable.add(mModel.askToJoin()
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap(new Function<Response<OrganizationJoinResponse>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Response<OrganizationJoinResponse> response) throws Exception {


                        // Only a public-team join sets this true. A pending private join, a
                        // refused join and a null body all end with false, which releases the UI
                        // below.
                        boolean isReturnTrue = false;

                        OrganizationJoinResponse result = response.body();

                        if (result != null) {

                            Boolean isForbidden = result.getForbidden();

                            // For example, joined on a public team shows ask_to_join_true filled
                            // with the team name, hides the join button and returns true. Joined
                            // on a private team only relabels the button as pending in the primary
                            // colour and returns false.
                            if (result.getJoined()) {

                                if (!mModel.getTeamDetails().isIsPrivate()) {

                                    String resultString = String.format(SingletonContext.getString(R.string.ask_to_join_true),
                                            mModel.getTeamDetails().getName());
                                    doError(resultString);
                                    mView.hideBtnAskToJoin();
                                    isReturnTrue = true;

                                } else {
                                    mView.setTextAction(mModel,
                                            RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.pending)),
                                            mModel.getColorPrimary().get());
                                    mModel.showPendingApproval();
                                }

                            } else {

                                // When not joined, the forbidden flag picks which of the two
                                // refusal messages is shown.
                                if (isForbidden) {
                                    doError(SingletonContext.getString(R.string.ask_to_join_forbidden_true));
                                } else {
                                    doError(SingletonContext.getString(R.string.ask_to_join_forbidden_false));
                                }
                            }
                        } else {
                            doError(response);
                        }
                        return Observable.just(isReturnTrue);
                    }
                })
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {

                        if (isSuccess) {

                            // On success the UI stays blocked and the dialog open;
                            // getOrganizationsDetail releases both after the reload.
                            mModel.finishChangeStatusTeamActivity();

                            // Logs a join_team analytics event with the organisation domain name,
                            // the account id and the team name.
                            mModel.initFirebaseAnalytics("join_team",
                                    new FireBaseAnalyticsModel("organization_name", mModel.getAccountTeamDomainName()),
                                    new FireBaseAnalyticsModel("account_id", mModel.getAccountId()),
                                    new FireBaseAnalyticsModel("team_name", mModel.getTeamDetails().getName()));


                            getOrganizationsDetail(mModel.getTeamDetails().getTeamId());

                        } else {
                            mModel.unblockUi();
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mModel.unblockUi();
                        mProgressDialog.dismiss();
                        doError(throwable);
                    }
                }));
    }


    /**
     * Leaves the current team with the same block, dialog, message, two-second delay and reload
     * steps as askToJoin.
     */
    public void askToLeave() {
        mModel.blockUi();

        mProgressDialog = createProgressDialog(mModel.getContext());
        mProgressDialog.show();

        mDisposable.add(mModel.askToLeave()
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap(new Function<Response<BooleanDto>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Response<BooleanDto> response) throws Exception {

                        // Hides the inline progress bar on the Android thread, where this flatMap
                        // runs.
                        mView.hideProgress();

                        boolean isReturnTrue = false;
                        BooleanDto result = response.body();

                        if (result != null) {

                            // A true result shows you_have_left_from_team with the team name,
                            // hides the join button and returns true. A false result or a null
                            // body shows unexpected_error and returns false.
                            if (result.getResult()) {
                                String resultString = String.format(SingletonContext.getString(R.string.you_have_left_from_team),
                                        mModel.getTeamDetails().getName());
                                doError(resultString);
                                mView.hideBtnAskToJoin();
                                isReturnTrue = true;

                            } else {
                                doError(SingletonContext.getString(R.string.unexpected_error));
                            }

                        } else {
                            doError(SingletonContext.getString(R.string.unexpected_error));
                        }

                        return Observable.just(isReturnTrue);
                    }
                })
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {

                        if (result) {

                            // As in askToJoin, the lock and dialog are released by
                            // getOrganizationsDetail after the reload.
                            mModel.finishChangeStatusTeamActivity();
                            getOrganizationsDetail(mModel.getTeamDetails().getTeamId());

                        } else {
                            mModel.unblockUi();
                            mProgressDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mModel.unblockUi();
                        mProgressDialog.dismiss();
                        doError(throwable);
                    }
                }));
    }
}
