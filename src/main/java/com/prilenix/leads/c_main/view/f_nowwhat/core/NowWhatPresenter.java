/*
 * Runs a screen that lists pending events. It loads them in pages from the model, polls a timeline
 * every minute to merge new or changed events and raise a badge count, and turns each item's menu
 * choice into a preview, an SMS or email, or a server action. A server action removes the event
 * from the model and the view when it answers 200. Every subscription is added to mDisposable, the
 * composite handed to the base class. The two progress-dialog fields are shared by all loaders and
 * closed together in hideProgress.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.core;

import android.os.Bundle;

import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateBadgeEvent;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.NowwhatTimeline;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.dagger.NowWhatScope;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFFullScreenPD;
import kom.raw.base_app.view.custom.RawGIFPD;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NowWhatPresenter extends BasePresenter {

    private final NowWhatView mView;
    public final NowWhatModel mModel;
    /**
     * Holds the most recently created small progress dialog. Each loader that needs one overwrites
     * this field, and hideProgress dismisses whichever dialog it currently refers to, if that
     * dialog is still showing.
     */
    private RawGIFPD mProgressDialogLoad;
    /**
     * Set only in searchAndResolveLead, so it stays null until a lead search is started.
     * hideProgress null-checks it for that reason.
     */
    private RawGIFFullScreenPD mFullScreenProgressDialogLoad;

    public NowWhatPresenter(NowWhatView view, NowWhatModel model,
                     RxSchedulers rxSchedulers,
                     CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // The view is given the model before the first load and before the view streams are
        // subscribed, because every loader below calls back into the view.
        mView.initView(mModel);
        initNowWhatEvents();
        initNowwhatTimelineTrigger();
        // The three view streams are subscribed after the first load has started. Their
        // disposables join the same composite as the network calls.
        mDisposable.add(respondListener());
        mDisposable.add(respondItemClicks());
        mDisposable.add(respondItemsScrolled());
    }

    //Listen to Actions
    private Disposable respondListener() {
        // throttleFirst drops any action that arrives within 1000 ms of the last accepted one, so
        // two refresh signals 600 ms apart cause one reload. Code 10001 clears the badge and the
        // model's data, then falls into 101, which blocks the UI and loads again. Any other code
        // is ignored.
        return mView.listener()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(action -> {
                    switch (action) {
                        case 10001:
                            updateNowwhatTabBadge(false);
                            mView.setIsLoaded(false);
                            mView.hideRefresh();
                            mModel.clearData();
                            // falls through to reload the events
                        case 101:
                            // The UI is blocked before the request; loadNowWhatEvents unblocks it
                            // on both its success and error paths.
                            mModel.blockUi();
                            mView.showProgress();
                            loadNowWhatEvents();
                            break;
                    }
                });
    }

    private void initNowwhatTimelineTrigger() {
        Timber.d("NOWWHAT TIMELINE +++++++++++++++++");
        // The first tick comes 3 s after init and later ticks every 60 s. Each tick calls
        // getTimeline, which adds a fresh subscription to mDisposable. Errors from the timer are
        // only printed.
        mDisposable.add(Observable.interval(3000, 60000, TimeUnit.MILLISECONDS).subscribe(tick -> getTimeline(), Throwable::printStackTrace));
    }

    private void initNowWhatEvents() {
        // The first load uses a dialog rather than the view's own progress indicator; hideProgress
        // dismisses it once the response or error arrives.
        mProgressDialogLoad = createProgressDialog(mModel.getActivity());
        mProgressDialogLoad.show();
        loadNowWhatEvents();
    }

    private void loadNowWhatEvents() {
        mDisposable.add(
                mModel.getAPIEvents()
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(response -> {
                            ArrayList<EventsItem> nowWhats = response.body();
                            if (nowWhats != null) {
                                // The page is filtered by removeUnusedEvents before being stored,
                                // and the paging counter is advanced. The view then receives the
                                // model's whole list from getEvents, and setIsLoaded receives
                                // isLastPage().
                                mModel.setNowWhats(mModel.removeUnusedEvents(nowWhats));
                                mModel.incrementPaging();
                                ArrayList<EventsItem> cleanList = mModel.getEvents();
                                mView.setIsLoaded(mModel.isLastPage());
                                mView.setEvents(cleanList);
                            } else {
                                // A null body is treated as nothing more to load, so the view gets
                                // an empty list and is marked loaded.
                                mView.setIsLoaded(true);
                                mView.setEvents(new ArrayList<>());
                            }
                            // The UI is unblocked and progress hidden on both branches here and on
                            // the error path, so no outcome leaves the screen blocked.
                            mModel.unblockUi();
                            hideProgress();
                        }, throwable -> {
                            mModel.unblockUi();
                            hideProgress();
                            doError(throwable);
                        })
        );
    }

    private void getTimeline() {
        mDisposable.add(
                mModel.getNowwhatTimeline()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(response -> {
                            NowwhatTimeline data = response.body();
                            if (data != null) {
                                // Created and updated ids are joined into one list, and its size
                                // is added to the stored badge count. For example, a stored 2 plus
                                // 3 created and 1 updated gives 6. An id found in both lists
                                // counts twice.
                                ArrayList<Integer> ids = new ArrayList<>();
                                ids.addAll(data.getCreatedIds());
                                ids.addAll(data.getUpdatedIds());

                                int storedBadgeValue = mModel.getNowwhatBadgeValuePreference();

                                mModel.setNowwhatBadgeValuePreference(storedBadgeValue + ids.size());
                                // The next watermark is saved on every non-null response, even
                                // when both id lists are empty.
                                mModel.setNowwhatTimestampPreference(data.getNextWatermark());

                                updateNowwhatTabBadge(true);

                                // Changed events are fetched only when at least one id arrived.
                                // They are merged into the model with updateOrAdd and refreshed in
                                // the view by id. Failures are only logged, not shown to the user.
                                if (ids.size() > 0) {
                                    // The try catches anything thrown while building the request
                                    // synchronously; errors from the request itself go to
                                    // Timber::e.
                                    try {
                                        mDisposable.add(
                                                mModel.getNowwhatUpdatedEvents(ids)
                                                        .subscribeOn(mRxSchedulers.io())
                                                        .observeOn(mRxSchedulers.androidThread())
                                                        .subscribe(updateResponse -> {
                                                            ArrayList<EventsItem> list = updateResponse.body();
                                                            if (list != null) {
                                                                mModel.updateOrAdd(list);
                                                                mView.updateEventsByID(list);
                                                            }
                                                        }, Timber::e));
                                    } catch (Throwable t) {
                                        Timber.e(t);
                                    }
                                }
                            } else {
                                // With a null body, the badge event is still posted, but the
                                // stored count and watermark are left unchanged.
                                updateNowwhatTabBadge(true);

                            }
                        }, Timber::e)
        );
    }

    private void updateNowwhatTabBadge(boolean isNewEvent) {
        // Posts on the default EventBus with a fixed first argument of 0. Calls pass false when
        // the user has interacted with the list and true after a timeline poll.
        EventBus.getDefault().post(new SendUpdateBadgeEvent(0, isNewEvent));
    }

    private Disposable respondItemClicks() {
        // Every click first posts a badge update with false. The action code then picks the
        // branch: 0 opens the item by its type key, 1 marks it done, 2 to 4 set a reminder, 5
        // sends an email and 6 sends an SMS. Codes and type keys with no case are ignored.
        return mView.respondItemListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(action -> {
                    Timber.e("EVENT CLICKED");

                    updateNowwhatTabBadge(false);
                    switch (action.getNowWhatAlertEventAction()) {
                        case 0:
                            switch (action.getEvent().getTypeKey()) {

                                // ContentSharedEvent
                                case "ContentSharedEvent":
                                    mModel.showContentSharedPreview(action.getEvent());
                                    Timber.d("SHOW TRACKING ALERT SCREEN");
                                    break;

                                // WelcomeEvent
                                case "WelcomeEvent": // Ignore
                                    Timber.d("WELCOME!!!");
                                    break;

                                // GenericMessageEvent
                                case "GenericMessageEvent":
                                    mModel.showAffiliatePreview(action.getEvent());
                                    Timber.d("SHOW (AFFILIATE SCREEN)");
                                    break;

                                // LeadAlertEvent
                                case "LeadAlertEvent":
                                    Timber.d("SHOW DIALOG OR SAVE AND VIEW LEAD PREVIEW");
                                    // A status of "NotFound" shows the missing-criteria dialog,
                                    // "Success" opens the lead preview, and any other status
                                    // starts a server-side search through searchAndResolveLead.
                                    if (action.getEvent().getState().getSearchResultStatus().equals("NotFound"))
                                        mModel.showMissingCriteriaDialog();
                                    else {
                                        EventsItem event = action.getEvent();
                                        if(event.getState().getSearchResultStatus().equals("Success"))
                                           mModel.showLeadINFOPreview(event);
                                        else
                                            searchAndResolveLead(event);
                                    }

                                    break;

                                // LeadCesfEvent
                                case "LeadCesfEvent":
                                    Timber.d("SHOW CESF SCREEN");

                                    mModel.showLeadCESFPreview(action.getEvent());
                                    break;

                            }
                            break;

                        case 1:
                            Timber.d("DONE");
                            actionDone(action);
                            break;

                        case 2:
                            Timber.d("REMIND 1 DAY");
                            actionRemind(action, NowWhatScope.NowWhatRemindMe.REMIND_1);
                            break;

                        case 3:
                            Timber.d("REMIND 3 DAY's");
                            actionRemind(action, NowWhatScope.NowWhatRemindMe.REMIND_3);
                            break;

                        case 4:
                            Timber.d("REMIND 7 DAY's");
                            actionRemind(action, NowWhatScope.NowWhatRemindMe.REMIND_7);
                            break;

                        case 6:
                            String phoneNumber = action.getEvent().getState().getContactPhone();
                            Timber.d("SEND SMS: %s", phoneNumber);
                            // Only the phone number comes from the event; the message text is
                            // passed as an empty string.
                            mModel.sendSMS(mModel.getActivity(), "", phoneNumber);
                            break;

                        case 5:
                            String emailAccount = action.getEvent().getState().getContactEmail();
                            Timber.d("SEND EMAIL: %s", emailAccount);
                            // Only the address comes from the event; the two other text arguments
                            // are passed as empty strings.
                            mModel.sendEmail(mModel.getActivity(), "", "", emailAccount);

                            break;

                    }
                }, throwable -> doError(throwable));
    }

    private void searchAndResolveLead(EventsItem event) {
        // The search runs in three chained steps. First it fetches the search criteria, then it
        // posts "SearchAndResolveLead", then it refetches the event by id. Any non-200 step hides
        // progress, reports the problem and returns Observable.empty(), so the later steps never
        // run.
        mProgressDialogLoad = createProgressDialog(mModel.getActivity());
        mProgressDialogLoad.show();
        mDisposable.add(
                mModel.getSearchCriteria()
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap(response -> {
                            if(response.code() == 200){
                                // This runs on the main thread because observeOn(androidThread)
                                // comes before this flatMap, which allows showing a dialog here.
                                mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.getActivity(),
                                        SingletonContext.getString(com.prilenix.leads.R.string.search_prospect));
                                mFullScreenProgressDialogLoad.show();
                                return mModel.postNowWhatAction(event.getId(),
                                        "SearchAndResolveLead", null);
                            }else{
                                hideProgress();
                                mModel.showMissingCriteriaDialog();
                                return Observable.empty();
                            }
                        })
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap(response -> {
                            if(response.code() == 200){
                                // Once the server accepts the search, the event is removed locally
                                // before its updated copy is fetched with a one-element id list.
                                mModel.removeEvent(event);
                                mView.removeEvent(event);
                                ArrayList<Integer> list = new ArrayList<>();
                                list.add(event.getId());
                                return mModel.getNowwhatUpdatedEvents(list);
                            }else{
                                hideProgress();
                                doError(response);
                                return Observable.empty();
                            }
                        })
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(updateResponse -> {
                            ArrayList<EventsItem> list = updateResponse.body();
                            if(list != null && list.size() > 0){
                                // The view refreshes before the status is checked. A status of
                                // "NotStarted" means no lead was resolved, so the missing-criteria
                                // dialog is shown. Any other status dismisses the old event on the
                                // server and opens the returned item's preview.
                                mView.onRefresh();
                                EventsItem item = list.get(0);
                                if(item.getState().getSearchResultStatus().equals("NotStarted")){
                                    mModel.showMissingCriteriaDialog();
                                }else{
                                    // This dismissal runs without a dialog and its outcome does
                                    // not hold up the preview.
                                    postDeleteEvent(event, "UserDismissed",
                                            null);
                                    mModel.showLeadINFOPreview(item);
                                }
                            }else
                                doError( SingletonContext.getString(com.prilenix.leads.R.string.error_message_500));

                            // Dismisses both the small and the full-screen dialog.
                            hideProgress();
                        }, throwable -> {
                            hideProgress();
                            doError(throwable);
                        })
        );
    }

    private void actionDone(EventMenuAction action) {
        EventsItem event = action.getEvent();
        // With no next state, the event is simply dismissed with no parameters. Otherwise it is
        // resolved to that state with a delay of 86400 seconds (one day) and the stored
        // account-email timestamp.
        String cesfNextState = event.getCesfNextState();

        if (RawTextUtils.isEmpty(cesfNextState)) {
            postNowWhatAction(event, "UserDismissed", null);
        } else {
            postNowWhatAction(
                    event,
                    "ResolveState",
                    new EventActionParameters(mModel.getAccountEmailTimestampPreference(), cesfNextState, 86400));
        }
    }

    /**
     * The reminder delay comes from the NowWhatRemindMe constants, and the event's next state is
     * sent as-is, whether or not it is empty.
     */
    private void actionRemind(EventMenuAction action, int remindInSeconds) {
        EventsItem event = action.getEvent();
        postNowWhatAction(
                event,
                "ResolveState",
                new EventActionParameters(mModel.getAccountEmailTimestampPreference(), event.getCesfNextState(), remindInSeconds));
    }

    private void postNowWhatAction(EventsItem event, String action, EventActionParameters parameter) {
        // Shows a dialog, posts the action, and on a 200 response removes the event from both the
        // model and the view. Any other code is passed to doError. Progress is hidden on every
        // path, including a thrown error.
        mProgressDialogLoad = createProgressDialog(mModel.getActivity());
        mProgressDialogLoad.show();
        mDisposable.add(
                mModel.postNowWhatAction(event.getId(), action, parameter)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(response -> {
                            if (response.code() == 200) {
                                mModel.removeEvent(event);
                                mView.removeEvent(event);
                            } else {
                                doError(response);
                            }
                            hideProgress();
                        }, throwable -> {
                            doError(throwable);
                            hideProgress();
                        })
        );
    }

    /**
     * Posts the action without a dialog and without touching the model or the view. Only a non-200
     * code or a thrown error is reported.
     */
    private void postDeleteEvent(EventsItem event, String action, EventActionParameters parameter) {
        mDisposable.add(
                mModel.postNowWhatAction(event.getId(), action, parameter)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(response -> {
                            if (response.code() != 200) {
                                doError(response);
                            }
                        }, throwable -> doError(throwable))
        );
    }

    private Disposable respondItemsScrolled() {
        // Each emission of this view stream clears the badge by posting an update with false.
        return mView.resetBadgesListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(b -> updateNowwhatTabBadge(false), throwable -> doError(throwable)
                );
    }

    private void hideProgress() {
        mView.hideProgress();
        // Also stops the swipe-refresh spinner through the view's public field. Both dialogs are
        // null-checked because either may never have been created.
        mView.mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressDialogLoad != null && mProgressDialogLoad.isShowing())
            mProgressDialogLoad.dismiss();
        if (mFullScreenProgressDialogLoad != null && mFullScreenProgressDialogLoad.isShowing())
            mFullScreenProgressDialogLoad.dismiss();
    }

}
