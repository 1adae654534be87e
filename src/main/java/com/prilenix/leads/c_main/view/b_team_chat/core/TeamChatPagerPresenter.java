/*
 * Drives the team chat pager. On init it copies the notification targets from the bundle into the
 * model and prepares the view. It then subscribes to search and click streams and asks the server
 * whether Twilio is active. That answer decides whether a two-page or a three-page pager is built.
 * Click IDs from the view become search open or close actions, or new-chat and SMS-refresh events
 * posted on the EventBus. Debounced search text is posted the same way. Every subscription is
 * added to mDisposable from BasePresenter, so it ends with that container.
 */
package com.prilenix.leads.c_main.view.b_team_chat.core;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateInnerViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChangeChatTabAction;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSearchModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatActionModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateSMSChatModel;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.account.ServicePeriodsItem;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.account.TwilioAccount;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class TeamChatPagerPresenter extends BasePresenter {
    private final TeamChatPagerView mView;
    public final TeamChatPagerModel mModel;

    public TeamChatPagerPresenter(TeamChatPagerView view, TeamChatPagerModel model, RxSchedulers rxSchedulers, CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // The bundle may be null. Keys are read only when present, so the model's notification
        // fields otherwise stay null.
        if(bundle != null) {
            if(bundle.containsKey("SHOW_CHAT")){
                mModel.setChatIdToShow(bundle.getString("SHOW_CHAT"));
            }
            if(bundle.containsKey("SHOW_CHAT_SMS")){
                mModel.setPhoneSMSToShow(bundle.getString("SHOW_CHAT_SMS"));
            }
        }
        // initView runs before the listeners, since the search listener wraps the view's
        // SearchView. getTwilio runs last because the pager is only built when its response
        // arrives.
        mView.initView(mModel);
        mDisposable.add(setSearchEventListener());
        mDisposable.add(respondListener());
        getTwilio();
    }

    private void getTwilio() {
        mDisposable.add(mModel.isTwilioActive()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<TwilioAccount>>() {
                    @Override
                    public void accept(Response<TwilioAccount> response) throws Exception {
                        TwilioAccount twilio = response.body();
                        // Twilio counts as active only when the body exists and has a non-empty
                        // phone number. With Retrofit, a non-2xx response has a null body and so
                        // lands in the else branch.
                        if(twilio != null && twilio.getTwilioPhone() != null && !RawTextUtils.isEmpty(twilio.getTwilioPhone().getPhoneNumber())){
                            mModel.setTwilioPhonePreference(twilio.getTwilioPhone().getPhoneNumber());
                            if(twilio.getServicePeriods() != null && twilio.getServicePeriods().size() >0){
                                // Only the first service period is checked. For example, a current
                                // count of 40 against 50 allowed means sending is available; 50
                                // against 50 means it is not.
                                ServicePeriodsItem servicePeriod = twilio.getServicePeriods().get(0);
                                mModel.setTwilioSendAvailable(servicePeriod.getCurrentSmsCount() < servicePeriod.getInitialAllowedSms());
                            }else {
                                mModel.setTwilioSendAvailable(false);
                            }
                            // The flag is set before the pager is built because selectPage and the
                            // tab listener read it to choose the adapter.
                            mModel.setIsTwilioAvailable(true);
                            mView.initTwilioViewPager(mModel);
                        }else {
                            mModel.setIsTwilioAvailable(false);
                            mView.initViewPager(mModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On a failed request the error is shown, then the same fallback as a
                        // missing phone runs, so a two-page pager still appears.
                        doError(e);
                        mModel.setTwilioSendAvailable(false);
                        mModel.setIsTwilioAvailable(false);
                        mView.initViewPager(mModel);
                    }
                }));
    }

    public void scrollOnResume(){
        if(mView != null){
            mView.scrollOnResume();
            // Tells the inner pages which tab is current so they can update after the app bar is
            // re-expanded.
            EventBus.getDefault().post(new SendUpdateInnerViewEvent(mView.getTabPosition()));
        }
    }

    private Disposable  respondListener() {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            case R.id.fab_recycler_action:
                                // The new-chat event is posted only from tab 1, the only page
                                // where setPageViewParams shows the FAB.
                                if(mView.getTabPosition() == 1) {
                                    EventBus.getDefault().post(new EventNewChatActionModel());
                                }
                                break;
                            case R.id.iv_clear_search:
                                closeSearch();
                                break;
                            case R.id.iv_actionShowSearch:
                                openSearch();
                                break;
                            case R.id.iv_refresh:
                                updateSMSChat();
                                break;
                        }
                    }
                });
    }

    private void updateSMSChat() {
        EventBus.getDefault().post(new EventUpdateSMSChatModel());
    }

    private Disposable  setSearchEventListener() {
        // skip(1) drops the event RxSearchView emits with the current query on subscribe. With the
        // debounce, typing "abc" quickly posts a single search for "abc" 1.5 seconds after the
        // last keystroke.
        return RxSearchView.queryTextChangeEvents(mView.getSearchView())
                .skip(1)
                .debounce(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread()) // initial scheduler
                .observeOn(mRxSchedulers.androidThread()) // for extra operations like map
                .subscribeOn(mRxSchedulers.io()) //where use operations
                .observeOn(mRxSchedulers.androidThread()) //where result use
                .subscribe(new Consumer<SearchViewQueryTextEvent>() {
                    @Override
                    public void accept(SearchViewQueryTextEvent searchViewQueryTextEvent) throws Exception {
                        String filterValue = searchViewQueryTextEvent.queryText().toString();
                        EventBus.getDefault().post(new EventChatSearchModel(filterValue));
                    }
                });
    }

    private void openSearch() {
        final SearchView searchView = mView.getSearchView();
        mView.showSearchView();
        // setIconified(false) expands the field, and requestFocusFromTouch gives it focus so
        // typing can start at once.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }

    private void closeSearch() {
        clearSearchView();
        clearSearchData();
    }

    private void clearSearchView() {
        // Clearing the query is itself a text change, so after the debounce an empty search event
        // is posted.
        mView.getSearchView().setQuery("", false);
        mView.hideSearchView();
        mModel.hideSearchKeyboard();
    }

    private void clearSearchData() {
    }

    public void setChatTab(EventChangeChatTabAction action) {
        // The event's position is passed straight on. selectPage tolerates a position with no tab.
        mView.selectPage(mModel, action.getChatTabPosition());
    }


}
