/*
 * Drives the tutorial pager. init moves the posted card from the bundle into the model, then view
 * clicks become page moves, EventBus posts, or closing the screen. On page 2, the center button
 * runs a chain of three requests: customer connections, then contact list ID, then contact count.
 * The chain advances the pager only when the connection is active and the count is positive;
 * otherwise it closes the screen or reports an error. The UI is blocked and progress shown when
 * the chain starts, and released at whichever step ends it.
 */
package com.prilenix.leads._tutorial.social.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToBlogAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToFollowersAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialTutorialActionError
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SocialPostTutorialPresenter(private val mView: SocialPostTutorialView,
                                  private val mModel: SocialPostTutorialModel,
                                  schedulers: RxSchedulers,
                                  disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // A null bundle or a missing key closes the screen, yet initView and click handling below
        // still run with postedItem left null.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(SocialContentScope.SOCIAL_POSTED_ITEM)) {
            // API 33 and above use the type-checked getParcelable overload; older levels use the
            // untyped one.
            mModel.postedItem = if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getParcelable(SocialContentScope.SOCIAL_POSTED_ITEM, SocialContentCard::class.java) else savedInstanceState.getParcelable(SocialContentScope.SOCIAL_POSTED_ITEM)
            // Removes every entry from the bundle that was passed in, once the card has been
            // copied to the model.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)
        respondToClick()
    }

    private fun respondToClick() {
        mDisposable.add(
            mView
                .itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // Null clicks fall through with no effect.
                    when (it) {
                        null -> {
                        }
                        R.id.btn_centerAction -> {

                            // For the center button, page 4 finishes and page 2 checks
                            // connections, while any other page advances. For example, current 0
                            // in a 3-page pager gives next 1, which is less than 3, so the pager
                            // moves to 1 and the actions update for 1.
                            val current = mView.mViewPager.currentItem

                            val next = current + 1

                            when (current) {
                                4 -> {
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                                    mModel.onBackPressedActivity()
                                }
                                2 -> {
                                    isConnected()
                                }
                                else -> {
                                    // The guard keeps the pager in range, but updateActions still
                                    // receives next even when it is past the last page.
                                    if (next < mView.getPagesSize()) mView.mViewPager.currentItem = next
                                    mView.updateActions(next)
                                }
                            }
                        }
                        R.id.btn_rightAction -> {

                            val current = mView.mViewPager.currentItem

                            val next = mView.mViewPager.currentItem + 1

                            // The right button posts an EventBus action on pages 1 and 3, then
                            // advances from any page using the same range guard.
                            when (current) {
                                1 -> {
                                    action2right()
                                }
                                3 -> {
                                    action4right()
                                }
                            }

                            if (next < mView.getPagesSize()) mView.mViewPager.currentItem = next
                            mView.updateActions(next)
                        }
                        R.id.btn_leftAction -> {

                            val current = mView.mViewPager.currentItem

                            // The left button closes the screen only on pages 1 and 3; on other
                            // pages it does nothing.
                            when (current) {
                                1 -> {
                                    mModel.onBackPressedActivity()
                                }
                                3 -> {
                                    mModel.onBackPressedActivity()
                                }
                            }
                        }
                    }
                }
        )
    }

    private fun isConnected() {
        // The UI is blocked here and released only where the chain ends, so each exit path below
        // must unblock and hide progress.
        mModel.blockUi()
        mView.showProgress()
        mDisposable.add(
            mModel
                .customerConnections()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { result ->
                        when {
                            result.body() != null
                            -> if (result.body()!!.isActive) {
                                getContactListByLandingPage()
                            } else {
                                mModel.unblockUi(); mView.hideProgress()
                                mModel.onBackPressedActivity()
                            }
                            else -> {
                                // A null body is reported by passing the whole response to
                                // doError.
                                doError(result); mModel.unblockUi(); mView.hideProgress()
                            }
                        }
                    },
                    {
                        doError(it); mModel.unblockUi(); mView.hideProgress()
                    }
                )
        )
    }

    private fun getContactListByLandingPage() {
        mDisposable.add(
            mModel
                .apiGetContactListID()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { result ->
                        when {
                            result.body() == null -> {
                                doError(result); mModel.unblockUi(); mView.hideProgress()
                            }
                            // A non-null list ID moves on to the count step with the UI still
                            // blocked; a null ID unblocks and closes the screen.
                            result.body()?.result != null -> getContactsCountOnLandingPage(
                                result.body()!!.result!!
                            )
                            else -> {
                                mModel.unblockUi(); mView.hideProgress()
                                mModel.onBackPressedActivity()
                            }
                        }
                    },
                    {
                        doError(it); mModel.unblockUi(); mView.hideProgress()
                    }
                )
        )
    }

    private fun getContactsCountOnLandingPage(contactListID: String) {
        mDisposable.add(
            mModel
                .apiGetContactsCount(contactListID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { t ->
                        when {
                            t.body() != null
                            -> {

                                // next is read from the pager when the response arrives; reached
                                // from page 2, this gives 3.
                                val next = mView.mViewPager.currentItem + 1

                                when {
                                    (t.body()!!.result ?: 0) > 0 -> {
                                        if (next < mView.getPagesSize()) mView.mViewPager.currentItem = next
                                        mView.updateActions(next)
                                    }
                                    else -> mModel.onBackPressedActivity()
                                }
                            }
                            else -> doError(t)
                        }
                        // Runs after every success branch, including close and error, which ends
                        // the blocked state started in isConnected.
                        mModel.unblockUi()
                        mView.hideProgress()
                    },
                    {
                        doError(it)
                        mModel.unblockUi()
                        mView.hideProgress()
                    },
                )
        )
    }

    private fun action2right() {
        // Posts the model's current posted item, which is null if init found no card.
        EventBus.getDefault().post(SocialAddToBlogAction(mModel.postedItem))
    }

    private fun action4right() {
        EventBus.getDefault().post(SocialAddToFollowersAction(mModel.postedItem))
    }

    /**
     * Unwraps the EventBus event into its message string and hands it to the string overload of
     * doError.
     */
    fun doError(action: SocialTutorialActionError) {
        doError(action.errorMessage)
    }
}
