/*
 * Drives the think page by recovering the TrainAiDelegate from a bundle, building the view from
 * the model and then handling clicks from one throttled stream. The add buttons move non-empty
 * text into the matching model list and refresh its flexbox. The action button writes all three
 * lists into the delegate's current profile and posts it on EventBus. If no delegate is found, the
 * activity backs out and nothing else starts.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

class ThinkPresenter(view: ThinkView, model: ThinkModel, schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, view, model) {

    private val mView: ThinkView = view
    private val mModel: ThinkModel = model

    /**
     * The bundle must hold the delegate; otherwise onBackPressedActivity runs and init returns
     * before the view or the click stream exist.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (savedInstanceState != null && savedInstanceState.containsKey(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)) {
            // From API 33 the typed getParcelable is used, while older versions read it untyped
            // and cast; either path throws if the key maps to null.
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, TrainAiDelegate::class.java)!!
            } else {
                @Suppress("DEPRECATION") savedInstanceState.getParcelable<Parcelable>(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)!! as TrainAiDelegate
            }
            // clear() empties the bundle that was passed in, which can be the fragment's
            // arguments, so a second init with those same arguments would find no key and back
            // out.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }

        // The view is initialised only after the listener is resolved.
        mView.initView(mModel)
        // The click subscription is held by mDisposable from BasePresenter.
        mDisposable.add(respondListener())
    }

    /**
     * All buttons share one stream, so throttleFirst keeps the first click and drops any click on
     * any button within AppScope.DURATION_1000 milliseconds after it; for example, add followed
     * quickly by action fires only the add.
     */
    private fun respondListener(): Disposable =
        mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {
                    R.id.tv_add_velcro_interest -> {
                        val text = mView.mAddVelcroTextsInterest.text
                        // Empty input is skipped according to RawTextUtils.isEmpty, and the model
                        // is updated before the view redraws its flexbox from it.
                        if (!RawTextUtils.isEmpty(text)){
                            mModel.addVelcroInterest(text.toString())
                            mView.addToFlexboxInterest(mModel)
                        }
                    }
                    R.id.tv_add_velcro_FiguresFigures -> {
                        val text = mView.mAddVelcroTextsFiguresFigures.text
                        if (!RawTextUtils.isEmpty(text)){
                            mModel.addVelcroFiguresFigures(text.toString())
                            mView.addToFlexboxFiguresFigures(mModel)
                        }
                    }
                    R.id.tv_add_velcro_FiguresBooks -> {
                        val text = mView.mAddVelcroTextsFiguresBooks.text
                        if (!RawTextUtils.isEmpty(text)){
                            mModel.addVelcroFiguresBooks(text.toString())
                            mView.addToFlexboxFiguresBooks(mModel)
                        }
                    }
                    R.id.btn_action -> {
                        // mListener is always set by now, because the stream is only subscribed
                        // after init resolved it.
                        val mProfileData = mModel.mListener.getCurrentNowAiProfile()
                        // Each profile list is replaced with a fresh string copy from the model,
                        // overwriting whatever the profile held before.
                        mProfileData.interests = mModel.getInterestArray()
                        mProfileData.popularFigures = mModel.getFiguresFiguresArray()
                        mProfileData.favorites = mModel.getFiguresBooksArray()
                        // Posted on the default EventBus with action code 1 and the edited
                        // profile.
                        EventBus.getDefault().post(TrainAiAction(1, mProfileData))
                    }
                }
            }
}
