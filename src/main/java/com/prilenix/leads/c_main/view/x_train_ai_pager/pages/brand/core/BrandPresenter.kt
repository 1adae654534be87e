/*
 * Drives the brand page. init takes the TrainAiDelegate from the bundle, sets up BrandView with
 * the model and registers four subscriptions in the shared disposable. Three of them keep the
 * slogan, story and analysis length counters updated as the user types. The fourth reacts to the
 * action button by writing the edited texts into the delegate's current business profile and
 * posting it on the default EventBus as a TrainAiAction. Without a delegate, the screen closes and
 * nothing is subscribed.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core

import android.os.Build
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PersonalityAnalysis
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers
import org.greenrobot.eventbus.EventBus

class BrandPresenter (
    private val mView: BrandView,
    private val mModel: BrandModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    mView,
    mModel
) {


    //-===========================================-   INIT    -===========================================-
    public override fun init(savedInstanceState: Bundle?) {//      called once when the fragment is created
        super.init(savedInstanceState)

        // TIRAMISU and later use the type-checked getParcelable overload, while older versions
        // need the deprecated one. A key that is present with a null value fails on !! with a
        // NullPointerException.
        if (savedInstanceState != null && savedInstanceState.containsKey(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)) {
            // restore the delegate, then clear the bundle
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, TrainAiDelegate::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<TrainAiDelegate>(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)!!
            }
            // Clearing removes the delegate from the bundle passed in, which is the fragment's
            // arguments on a fresh start.
            savedInstanceState.clear()
        } else {//                         no delegate available
            // Returning here leaves the view uninitialised and no listeners subscribed.
            mModel.onBackPressedActivity()
            return
        }


        mView.initView(mModel)
        mDisposable.add(respondListener())//common listener
        mDisposable.add(setSloganTextListener())//common listener
        mDisposable.add(setStoryTextListener())//common listener
        mDisposable.add(setAnalysisTextListener())//common listener
    }

    //-===========================================-   VIEW_EVENTS    -===========================================-
    private fun respondListener(): Disposable {
        // throttleFirst passes the first click and drops the rest within DURATION_1000
        // milliseconds, so a double tap yields one save.
        return mView.listener()
            .throttleFirst(
                AppScope.DURATION_1000,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers!!.androidThread())
            .subscribe { qualifier: Int? ->
                if (qualifier == null) {
                    return@subscribe
                }
                when (qualifier) {
                    R.id.btn_action -> {
                        // The profile object returned by the delegate is modified in place before
                        // being posted.
                        val currentNowAiProfile: NowAIBusinessProfile = mModel.mListener.getCurrentNowAiProfile()
                        currentNowAiProfile.slogan = mView.mSlogan.text.toString()

                        currentNowAiProfile.story = mView.mStory.text.toString()

                        // A new PersonalityAnalysis keeps the previous discType, or null when
                        // there was no analysis, and replaces only its text.
                        currentNowAiProfile.personalityAnalysis = PersonalityAnalysis(
                            currentNowAiProfile.personalityAnalysis?.discType,
                            mView.mAnalysis.text.toString())


                        EventBus.getDefault().post(TrainAiAction(3, currentNowAiProfile))
                    }

                }
            }
    }

    private fun setSloganTextListener(): Disposable {
        // debounce delivers on RxJava's computation scheduler, so observeOn moves results back to
        // androidThread() before views are touched. skip(1) drops the current text that RxTextView
        // emits on subscribe, so the counter is only rewritten after the first edit. For example,
        // typing "Hello" quickly gives one event of length 5, formatted into R.string.__100 as
        // "5".
        return RxTextView.textChanges(mView.mSlogan)
            .debounce(
                AppScope.DURATION_100,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers!!.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1)
            .subscribe {
                val len = it.length
                mView.mSloganCounter.text = String.format(
                    SingletonContext.getString(R.string.__100),
                    len.toString()
                )
            }
    }
    private fun setStoryTextListener(): Disposable {
        // This is the same pipeline as the slogan listener, but the length is formatted with
        // R.string.__1000.
        return RxTextView.textChanges(mView.mStory)
            .debounce(AppScope.DURATION_100, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers!!.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1)
            .subscribe {
                val len = it.length
                mView.mStoryCounter.text =String.format(
                    SingletonContext.getString(R.string.__1000),
                    len.toString()
                )

            }
    }
    private fun setAnalysisTextListener(): Disposable {
        // This is the same pipeline again for the personality analysis text, also formatted with
        // R.string.__1000.
        return RxTextView.textChanges(mView.mAnalysis)
            .debounce(AppScope.DURATION_100, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers!!.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1)
            .subscribe {
                val len = it.length
                mView.mAnalysisCounter.text = String.format(
                    SingletonContext.getString(R.string.__1000),
                    len.toString()
                )
            }

    }

}
