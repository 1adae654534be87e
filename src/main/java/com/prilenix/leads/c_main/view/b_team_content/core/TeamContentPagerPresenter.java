/*
 * Drives the pager screen: it copies the fragment arguments into the model, sets up the view, and
 * turns view events into actions. Clicks arrive as view ids on mView.listener. Depending on the id
 * and the current tab, they open or close search, go back, or post team events on the EventBus.
 * Search text is debounced and posted as a WebsitesSearchModel event. Both subscriptions go into
 * the CompositeDisposable passed to the constructor.
 */
package com.prilenix.leads.c_main.view.b_team_content.core;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateInnerViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatActionModel;
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinToTeamActionModel;
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class TeamContentPagerPresenter extends BasePresenter {

    private final TeamContentPagerView mView;
    public final TeamContentPagerModel mModel;

    public TeamContentPagerPresenter(TeamContentPagerView view, TeamContentPagerModel model, RxSchedulers rxSchedulers, CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle args) {
        super.init(args);
        // A null bundle leaves the model at its defaults. Because SHOW_SHARED_CONTENT is checked
        // first, a bundle holding both keys never sets the shared Chat.
        if (args != null) {
            if (args.containsKey("SHOW_SHARED_CONTENT")) {
                mModel.setNeedToOpenSharedContent(args.getBoolean("SHOW_SHARED_CONTENT"));
            } else if (args.containsKey("SHARED_CHAT_ITEM")) {
                if (args.containsKey("SHARED_CHAT_ITEM")) {
                    mModel.setSharedItem(args.getParcelable("SHARED_CHAT_ITEM"));
                }
            }
        }
        mView.initView(mModel);
        mDisposable.add(setSearchEventListener());
        mDisposable.add(respondListener());
    }

    public void scrollOnResume() {
        if (mView != null) {
            mView.scrollOnResume();
            // After the view scrolls, the current tab index is posted as a
            // SendUpdateInnerViewEvent; for example, it posts index 1 while the websites tab is
            // shown.
            EventBus.getDefault().post(new SendUpdateInnerViewEvent(mView.getTabPosition()));
        }
    }

    private Disposable respondListener() {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer respondViewId) throws Exception {
                        switch (respondViewId) {
                            case R.id.iv_clear_search:
                                closeSearch();
                                break;
                            case R.id.iv_actionShowSearch:
                                openSearch();
                                break;
                            case R.id.fab_recycler_action:
                                // On tab 0 both EventNewChatActionModel and
                                // EventJoinToTeamActionModel are posted. On tab 2 only the join
                                // event is posted, and on tab 1 nothing is.
                                switch (mView.getTabPosition()) {
                                    case TeamContentPagerAdapter.TabType.TEAM_CONTANT_FRAGMENT:
                                        EventBus.getDefault().post(new EventNewChatActionModel());
                                        // falls through
                                    case TeamContentPagerAdapter.TabType.TEAM_JOINED_FRAGMENT:
                                        EventBus.getDefault().post(new EventJoinToTeamActionModel());
                                }
                                break;
                            case R.id.iv_home:
                                mModel.onBackPressedActivity();
                                break;
                        }
                    }
                });
    }

    private Disposable setSearchEventListener() {
        // skip(1) drops the current query that RxBinding emits on subscribe, so only edits count.
        // The debounce then waits for 1500 ms without changes, so quickly typing a, b, c yields
        // one event carrying abc. Among the repeated subscribeOn calls, only the one nearest the
        // source, the Android thread, takes effect.
        return RxSearchView.queryTextChangeEvents(mView.getSearchView())
                .skip(1)
                .debounce(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<SearchViewQueryTextEvent>() {
                    @Override
                    public void accept(SearchViewQueryTextEvent searchViewQueryTextEvent) throws Exception {
                        // Empty text is posted as well, for example after closeSearch clears a
                        // non-empty query.
                        final String query = searchViewQueryTextEvent.queryText().toString();
                        EventBus.getDefault().post(new WebsitesSearchModel(query));
                    }
                });
    }

    private void clearSearchData() {
    }


    private void openSearch() {
        SearchView searchView = mView.getSearchView();

        mView.showSearchView();

        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        // setIconified(false) expands the search view, and requestFocusFromTouch then moves focus
        // into it.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }

    private void closeSearch() {
        clearSearchView();
        clearSearchData();
    }

    private void clearSearchView() {
        // Passing false clears the text without submitting it. If the query was not already empty,
        // the change still reaches the debounced listener as an empty search.
        mView.getSearchView().setQuery("", false);
        mView.hideSearchView();
        mModel.hideSearchKeyboard();
    }
}
