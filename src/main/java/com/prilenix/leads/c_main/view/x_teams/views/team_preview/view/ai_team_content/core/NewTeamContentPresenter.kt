/*
 * Connects the content view's events to the model and the paged content request. init reads the
 * team id from the saved-state bundle, sets up the view, fetches the first page, and subscribes to
 * refresh/load-more codes and card clicks. Each fetch blocks the UI and shows progress, plus a
 * skeleton when the list is empty. A successful page is appended, advances the page index and
 * decides the last-page flag; a null body or a stream error goes to doError. Every subscription is
 * added to mDisposable.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core

import android.os.Bundle
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger.NewTeamContentScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers

class NewTeamContentPresenter(
    private val mView: NewTeamContentView, val mModel: NewTeamContentModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
            mModel.setTeamID(savedInstanceState.getInt(TeamPreviewPagerScope.TEAM_ID))
            // Clearing removes every entry from the bundle, the team id included.
            savedInstanceState.clear()
        } else {
            // The code below still runs on this path, so the first request goes out with team id
            // -1.
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)
        getContentSections()

        mDisposable.add(respondListener())

        mDisposable.add(respondNewTeamContentClicks())

    }

    private fun respondListener(): Disposable {
        // Events arriving within AppScope.DURATION_1000 ms after an accepted one are dropped, so
        // quick repeated swipes or scroll triggers cause one fetch.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer ->
                when (integer) {
                    // Refresh resets paging and empties the list before refetching, so the new
                    // first page is not appended to old cards.
                    AppScope.SWIPE_REFRESH_ID -> {
                        mView.hideRefresh()
                        mModel.clearData()
                        mView.setContentSections(ArrayList())
                        mView.setIsLoaded(mModel.mIsLast)
                        getContentSections()
                    }
                    AppScope.LOAD_MORE -> {
                        // Load-more fetches at the current page index, which the last success
                        // already advanced.
                        getContentSections()
                    }
                }
            }
    }

    private fun getContentSections() {
        mModel.blockUi()
        mView.showProgress()
        // The skeleton appears only on a first load or after a refresh, not while loading more.
        if (mModel.cards.size == 0) {
            mView.showSkeleton()
        }
        mDisposable.add(mModel.getApiContentSections()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                val cards: ArrayList<NewTeamContentSection>? =
                    response.body()
                if (cards != null) {
                    // A short page marks the end. With a limit of 10, a page of 7 is the last one.
                    // A full page of 10 is not, so one more request may return 0 items before the
                    // end is set.
                    if (cards.size < NewTeamContentScope.CARD_LIMIT) {
                        mModel.setIsLastPage(true)
                    } else {
                        mModel.setIsLastPage(false)
                    }
                    mModel.addTeamContent(cards)
                    mModel.increasePage()
                    mView.setContentSections(mModel.cards)
                    mView.setIsLoaded(mModel.mIsLast)
                } else {
                    // A null body, such as from an unsuccessful response, adds nothing and leaves
                    // the page index unchanged.
                    doError(response)
                }
                // Both outcomes unblock the UI and hide progress and the skeleton, so the screen
                // never stays blocked.
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            }) { throwable ->
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
                doError(throwable)
            }
        )
    }

    private fun hideProgress() {
        mView.hideProgress()
        // This also stops the swipe indicator, which a refresh started.
        mView.mSwipeRefreshLayout.isRefreshing = false
    }

    private fun respondNewTeamContentClicks(): Disposable {
        return mView.respondNewTeamContentListener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ newTeamContentActionModel ->
                val content: NewTeamContentSection? =
                    newTeamContentActionModel.contentSection
                // Click events without a section are ignored.
                if (content != null) mModel.showTeamContent(content)
            }) { throwable -> doError(throwable) }
    }

}
