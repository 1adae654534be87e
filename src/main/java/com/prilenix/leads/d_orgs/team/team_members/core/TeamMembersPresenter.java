/*
 * Wires the team-members view to its model and to three member lists that are reached through the
 * default EventBus. init loads the team from a bundle, lets the view build itself from the model,
 * then subscribes to tab changes, item clicks and search text. All three subscriptions are held in
 * mDisposable for the base presenter to dispose. Every list request is a post of
 * ActiveMemberSearchModel, InvitedMemberSearchModel or PendingMemberSearchModel, chosen by tab
 * position 0, 1 or 2, carrying either null or the typed query. A tab position outside 0–2 posts
 * nothing.
 */
package com.prilenix.leads.d_orgs.team.team_members.core;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.eventbus.team.ActiveMemberSearchModel;
import com.prilenix.leads._base_leadsy.eventbus.team.InvitedMemberSearchModel;
import com.prilenix.leads._base_leadsy.eventbus.team.PendingMemberSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class TeamMembersPresenter
        extends BasePresenter {

    public final TeamMembersModel mModel;

    private final TeamMembersView mView;

    public TeamMembersPresenter(final TeamMembersView view,
                                final TeamMembersModel model,
                                final RxSchedulers rxSchedulers,
                                final CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        // The order matters here. initData must fill the model before initView reads it, and the
        // view must exist before the streams subscribe to its tabs, clicks and search view.
        super.init(savedInstanceState);
        initData(savedInstanceState);
        mView.initView(mModel);
        mDisposable.add(respondTabClicks());
        mDisposable.add(respondToClick());
        mDisposable.add(setSearchEventListener());
    }

    public void initData(final Bundle savedInstanceState) {
        // Only a bundle holding "TEAM_DETAILS" changes the model. The action is read only together
        // with the team, so a bundle with just "TEAM_ACTION" leaves the action at 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("TEAM_DETAILS")) {
            mModel.setTeamDetails((Team) savedInstanceState.getParcelable("TEAM_DETAILS"));
            if (savedInstanceState.containsKey("TEAM_ACTION")) {
                mModel.setActionTeamMembers(savedInstanceState.getInt("TEAM_ACTION"));
            }
        }
    }

    private Disposable respondTabClicks() {
        return mView.tabClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(tabId -> {
                    // Each tab selection posts a null-query event for that tab, so its list gets a
                    // request without search text every time it is chosen.
                    switch (tabId) {
                        case 0:
                            EventBus.getDefault().post(new ActiveMemberSearchModel(null));
                            break;
                        case 1:
                            EventBus.getDefault().post(new InvitedMemberSearchModel(null));
                            break;
                        case 2:
                            EventBus.getDefault().post(new PendingMemberSearchModel(null));
                            break;
                    }
                });
    }

    private Disposable respondToClick() {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(itemId -> {
                    // Ids are the view's click identifiers, and unknown ids fall through to
                    // default and do nothing.
                    switch (itemId) {
                        case R.id.ll_home:
                            mModel.onBackPressedActivity();
                            break;
                        case R.id.action_add_members:
                            mModel.gotoLocalContacts();
                            break;
                        case R.id.action_link_invitation:
                            mModel.gotoInvitationLink();
                            break;
                        case R.id.iv_actionShowSearch:
                            openContactsSearch();
                            break;
                        case R.id.iv_clear_search:
                            closeContactsSearch();
                            break;
                        // refresh request: reload the list of the current tab
                        case 10001:
                            // Uses the view's current tab rather than the last clicked one. For
                            // example, position 1 posts InvitedMemberSearchModel(null).
                            int positionTab = mView.getTabPosition();
                            switch (positionTab) {
                                case 0:
                                    EventBus.getDefault().post(new ActiveMemberSearchModel(null));
                                    break;
                                case 1:
                                    EventBus.getDefault().post(new InvitedMemberSearchModel(null));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new PendingMemberSearchModel(null));
                                    break;
                            }
                            // The refresh indicator is hidden right after posting, without waiting
                            // for the list to reload.
                            mView.hideRefresh();
                            break;
                        default:
                            break;
                    }
                });
    }

    private Disposable setSearchEventListener() {
        // skip(1) drops the event that queryTextChangeEvents emits on subscribe with the current
        // text, so setup does not trigger a search. debounce waits for a 1.5 s pause: typing "ann"
        // quickly yields one post with "ann" 1.5 s after the last key. Only the subscribeOn
        // nearest the source takes effect, so subscription happens on the Android thread as the
        // binding needs. The final observeOn moves the debounced events, which arrive on a timer
        // thread, back to the Android thread.
        return RxSearchView.queryTextChangeEvents(mView.getSearchView())
                .skip(1L)
                .debounce(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<SearchViewQueryTextEvent>() {
                    @Override
                    public void accept(SearchViewQueryTextEvent event) throws Exception {
                        // The text is posted as typed, including an empty string. The setQuery("")
                        // in closeContactsSearch therefore leads to a post with "" about 1.5 s
                        // after that method's own null post.
                        String query = event.queryText().toString();
                        int positionTab = mView.getTabPosition();
                        switch (positionTab){
                            case 0:
                                EventBus.getDefault().post(new ActiveMemberSearchModel(query));
                                break;
                            case 1:
                                EventBus.getDefault().post(new InvitedMemberSearchModel(query));
                                break;
                            case 2:
                                EventBus.getDefault().post(new PendingMemberSearchModel(query));
                                break;
                        }
                    }
                });
    }

    private void openContactsSearch() {
        SearchView searchView = mView.getSearchView();
        mView.showSearchView();
        mView.hideFab();
        // The search view is shown before setIconified(false) expands it, and it is made focusable
        // before requestFocusFromTouch, so focus and the keyboard land on the search field.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }

    private void closeContactsSearch() {
        // Passing false means no query submit. The text change still reaches
        // setSearchEventListener.
        mView.getSearchView().setQuery("", false);
        mView.hideSearchView();
        mModel.hideSearchKeyboard();
        mView.showFab();
        // After closing, the current tab's list is requested again with a null query, the same way
        // a tab click does.
        int positionTab = mView.getTabPosition();
        switch (positionTab){
            case 0:
                EventBus.getDefault().post(new ActiveMemberSearchModel(null));
                break;
            case 1:
                EventBus.getDefault().post(new InvitedMemberSearchModel(null));
                break;
            case 2:
                EventBus.getDefault().post(new PendingMemberSearchModel(null));
                break;
        }
    }


}
