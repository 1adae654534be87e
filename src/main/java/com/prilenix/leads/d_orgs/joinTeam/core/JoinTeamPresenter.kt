/*
 * Connects the join-team view to its model. init puts three subscriptions into the shared
 * CompositeDisposable: toolbar clicks, team clicks and search text. Search text is debounced and
 * checked for length. A valid query clears the loaded teams and starts paging through getTeams,
 * which keeps the UI blocked and progress shown until the request ends. Each page is appended to
 * the model's list before the view is redrawn, and clearData resets search and list when the
 * fragment receives an update event.
 */
package com.prilenix.leads.d_orgs.joinTeam.core

import android.os.Bundle

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

class JoinTeamPresenter(private val mView: JoinTeamView, val mModel: JoinTeamModel,
                       schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel)
    ,TeamsViewCallBack {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The view must be set up first, because the subscriptions below read its click streams
        // and its searchView.
        mView.initView(this as TeamsViewCallBack, mModel)

        mDisposable.add(respondToClick())
        mDisposable.add(setSearchEventListener())
        mDisposable.add(respondToItemClick())
    }

    private fun respondToItemClick(): Disposable {
        return mView.teamClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ container: TeamContainer? ->
                    closeContactsSearch()
                    // A tapped team first closes any open search, then the model opens the team's
                    // preview.
                    mModel.showTeamPreview(container)
                    mView.hideProgress()
                }, { e ->
                    mView.hideProgress()
                    doError(e)
                })
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer ->
                    if (integer != null && integer == R.id.ll_home) {
                        // Only the home and clear-search ids are handled. Other ids and nulls are
                        // ignored.
                        mModel.onBackPressedActivity()
                    } else if (integer != null && integer == R.id.iv_clear_search) {
                        closeContactsSearch()
                    }
                }
    }

    private fun setSearchEventListener(): Disposable {
        // queryTextChangeEvents emits the current text as soon as it is subscribed. skip drops the
        // first SKIP_SEARCH_ITEMS events, and debounce waits for a SEARCH_DELAY_1000 ms pause in
        // typing before passing on the latest text.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
                .skip(AppScope.SKIP_SEARCH_ITEMS.toLong())
                .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .filter { searchViewQueryTextEvent: SearchViewQueryTextEvent ->
                    val s = searchViewQueryTextEvent.queryText().toString()
                    // Only text of at least SEARCH_VALID_LENGTH characters passes. With a valid
                    // length of 3, "ab" shows the length error and hides the keyboard, while "abc"
                    // passes. Empty text matches no branch and is dropped.
                    when {
                        !RawTextUtils.isEmpty(s) && s.length >= AppScope.SEARCH_VALID_LENGTH -> {
                            mView.showClearSearchView()
                            return@filter true
                        }
                        s.isNotEmpty() -> {
                            if (s.length < AppScope.SEARCH_VALID_LENGTH) {
                                doError(SingletonContext.getString(R.string.length_team_name_error))
                                mModel.hideSearchKeyboard()
                                mView.showClearSearchView()
                            }else{
                                mView.hideClearSearchView()
                            }
                        }
                    }
                    // Rejected text never reaches the subscriber, so the list from the previous
                    // query stays on screen.
                    return@filter false
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ event ->
                    mModel.resetTeams()
                    // The query must be set after resetTeams, because resetTeams also nulls
                    // searchQuery. The cleared list makes the next request start at offset zero.
                    mModel.searchQuery = event.queryText().toString()
                    // This starts a page load.
                    getTeams()
                }, { e -> doError(e) })
    }

    /**
     * Every call blocks the UI, shows progress and, if isNeedLoad
     * holds, fetches the next page for the current query.
     */
    override fun getTeams() {
            // blockUi is paired with unblockUi on every path: a body, a null body, an error, or no
            // load needed.
            mModel.blockUi()
            mView.showProgress()

            // When the last page was short, the call only shows and then hides progress.
            if (mModel.isNeedLoad()) {
                mDisposable.add(mModel.getTeamsToJoin(mModel.searchQuery)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response ->
                            val list = response.body()

                            // Retrofit returns a null body for unsuccessful responses. The
                            // response then goes to doError and nothing is appended.
                            if (list != null) {
                                mModel.addTeams(list)
                                mView.update(mModel.teams, false)
                            } else {
                                doError(response)
                            }
                            mView.hideProgress()
                            mModel.unblockUi()
                        }, { e ->
                            mView.hideProgress()
                            mModel.unblockUi()
                            doError(e)
                        }))
            } else {
                mView.hideProgress()
                mModel.unblockUi()
            }
        }

    private fun closeContactsSearch() {
        // Setting an empty query without submitting still emits a text event. The search filter
        // drops empty text, so this starts no load.
        mView.searchView.setQuery("", false)
        mModel.hideSearchKeyboard()
        mView.hideClearSearchView()
    }

    /**
     * The list is emptied and redrawn, so the next getTeams begins again from offset zero.
     */
    fun clearData() {
        closeContactsSearch()
        mModel.resetTeams()
        mView.update(mModel.teams, true)
    }
}
