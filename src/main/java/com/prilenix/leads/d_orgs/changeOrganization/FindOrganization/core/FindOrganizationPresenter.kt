/*
 * Drives a screen for searching organizations and joining one. init subscribes to three view
 * streams: control clicks, search text and list item clicks. All three subscriptions go into the
 * shared mDisposable. Search text that passes the length filter clears the model's teams, stores
 * the query and calls getOrganizations. That method appends one loaded page to the model and
 * refreshes the view. Picking an item clears the search and sends a join request; success posts
 * SendNeedUpdateOrganizations and leaves the screen. Each request pairs showProgress and blockUi
 * with their undo calls on both the success and the error path.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core

import android.os.Bundle

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.organization.SendNeedUpdateOrganizations
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domain
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

class FindOrganizationPresenter(private val mView: FindOrganizationView,
                                val mModel: FindOrganizationModel,
                                schedulers: RxSchedulers,
                                disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), FindOrganizationCallBack {
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The view is set up with this presenter and the model before any subscription reads its
        // streams or searchView.
        mView.initView(this, mModel)
        // Adding each subscription to the CompositeDisposable lets all of them be disposed
        // together.
        mDisposable.add(respondToClick())
        mDisposable.add(setSearchEventListener())
        mDisposable.add(respondToItemClick())
    }

    private fun respondToItemClick(): Disposable {
        return mView.teamClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ team ->
                    closeOrganizationsSearch()
                    // The search is closed for every emitted item; a null team only logs the error
                    // string and starts no request.
                    if (team != null) doJoinToOrg(team)
                    else Timber.d(SingletonContext.getString(R.string.error))
                },
                        { throwable -> doError(throwable) })
    }

    private fun doJoinToOrg(domain: Domain) {
        mView.showProgress()
        // blockUi is undone on both the response path and the error path below, so a failed
        // request does not leave the UI blocked.
        mModel.blockUi()
        mDisposable.add(mModel.getJoinToOrg(domain)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ v: Response<*> ->
                    mView.hideProgress()
                    mModel.unblockUi()
                    // Only a successful HTTP response posts the update event with domain.domain
                    // and closes the screen; any other response goes to doError whole.
                    if (v.isSuccessful) {
                        EventBus.getDefault().post(SendNeedUpdateOrganizations(domain.domain))
                        mModel.onBackPressedActivity()
                    } else {
                        doError(v)
                    }
                },
                        { error ->
                            mView.hideProgress()
                            mModel.unblockUi()
                            doError(error)
                        }))
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ view ->
                    when (view) {
                        R.id.ll_home -> mModel.onBackPressedActivity()
                        R.id.iv_clear_search -> closeOrganizationsSearch()
                    }
                })
    }

    private fun setSearchEventListener(): Disposable {
        // The first AppScope.SKIP_SEARCH_ITEMS text events are dropped. The debounce then passes
        // only the last text after SEARCH_DELAY_1000 ms without typing, so a burst of keystrokes
        // yields one event.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
                .skip(AppScope.SKIP_SEARCH_ITEMS.toLong())
                .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                // Only queries of valid length pass; a too short non-empty query shows an error instead
                .filter { event ->
                    val query = event.queryText().toString()
                    // With a valid length of 3, "ab" shows the length error, hides the keyboard
                    // and keeps the clear button. "" is dropped silently, and "abc" passes on.
                    if (RawTextUtils.isEmpty(query) || query.length < AppScope.SEARCH_VALID_LENGTH) {
                        if (query.isNotEmpty()) {
                            if (query.length < AppScope.SEARCH_VALID_LENGTH) {
                                doError(SingletonContext.getString(R.string.length_organization_name_error))
                                mModel.hideSearchKeyboard()
                                mView.showClearSearchView()
                            } else {
                                mView.hideClearSearchView()
                            }
                        }
                        // Returning false drops the event, so no reset or request follows for an
                        // invalid query.
                        false
                    } else {
                        mView.showClearSearchView()
                        true
                    }
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ event ->
                    mModel.resetTeams()
                    mModel.searchQuery = event.queryText().toString()
                    // This starts the load for the searchQuery stored on the line above.
                    getOrganizations()
                },
                        { throwable -> doError(throwable) })
    }

    /**
     * Each call starts a request, but only while mModel.isNeedLoad
     * is true.
     */
    override fun getOrganizations() {
            // When isNeedLoad is false the call returns without showing progress or blocking the
            // UI.
            if (mModel.isNeedLoad()) {
                mModel.blockUi()
                mView.showProgress()
                mDisposable.add(mModel.getOrganizationsToJoin(mModel.searchQuery)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response ->
                            val domains = response.body()
                            if (domains != null) {
                                // Paging is stored before the page's data is appended, then the
                                // view is refreshed with false.
                                mModel.setPaging(domains.paging)
                                mModel.addTeams(domains.data)
                                mView.update(mModel, false)
                            } else {
                                // A response without a body is reported through doError; progress
                                // is still hidden and the UI unblocked below.
                                doError(response)
                            }
                            mView.hideProgress()
                            mModel.unblockUi()
                        },
                                { throwable ->
                                    mView.hideProgress()
                                    mModel.unblockUi()
                                    doError(throwable)
                                }))
            }
        }

    private fun closeOrganizationsSearch() {
        // The query is cleared without submitting. The resulting empty text event is dropped by
        // the search filter, so it starts no load.
        mView.searchView.setQuery("", false)
        mModel.hideSearchKeyboard()
        mView.hideClearSearchView()
    }

    /**
     * Unlike closeOrganizationsSearch, this also empties the model's teams and refreshes the view
     * with true.
     */
    fun clearData() {
        closeOrganizationsSearch()
        mModel.resetTeams()
        mView.update(mModel, true)
    }
}
