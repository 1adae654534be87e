/*
 * Restores a TrainAiDelegate from the saved bundle into the model and then wires the view's click
 * stream. With no delegate it takes the model's back-press path and stops. The add-button click
 * appends the typed text as a token and refreshes the flexbox. The action-button click writes the
 * form fields and the token strings into the delegate's current profile and posts it on the
 * default EventBus. The subscription goes into mDisposable, so it ends when that composite is
 * disposed.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.FullName
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.Occupation
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class AboutPresenter constructor(private val mView: AboutView,
                                 private val mModel: AboutModel,
                                 schedulers: RxSchedulers,
                                 disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The bundle counts only if it carries the delegate key; a fresh start with a null bundle
        // leaves the screen.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)) {
            this.mModel.mListener =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE,
                                TrainAiDelegate::class.java)!!
                    } else {
                        @Suppress("DEPRECATION")
                        savedInstanceState.getParcelable<Parcelable>(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)!! as TrainAiDelegate
                    }
            // Empties the bundle once the delegate has been read out of it.
            savedInstanceState.clear()
        } else {
            // The return skips initView and the click subscription, so mListener is never needed
            // on this path.
            this.mModel.onBackPressedActivity()
            return
        }

        mView.initView(this.mModel)
        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // After one click is handled, further clicks within AppScope.DURATION_1000 milliseconds
        // are dropped.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { id: Int? ->
                    when (id) {
                        R.id.tv_add_velcro -> {
                            val velcroToken = mView.mAddVelcroTexts.text
                            // Empty text, as judged by RawTextUtils.isEmpty, adds nothing; the
                            // input field is not cleared here.
                            if (!RawTextUtils.isEmpty(velcroToken)){
                                mModel.addVelcro(velcroToken.toString())
                                mView.addToFlexbox(mModel)
                            }
                        }
                        R.id.btn_action -> {

                            // The fields below are overwritten on the object the delegate returns.
                            val newNowAi = mModel.mListener.getCurrentNowAiProfile()

                            newNowAi.fullName = FullName(mView.mFirstName.text.toString(),
                                    mView.mLastName.text.toString(),
                                    mView.mNickName.text.toString())

                            newNowAi.occupation = Occupation(mView.mJobTitle.text.toString(),
                                    mView.mRole.text.toString())

                            newNowAi.familyInfo = mView.mFamily.text.toString()

                            newNowAi.backgroundCulture = mView.mCulture.text.toString()

                            newNowAi.upcomingShareables = mView.mEvents.text.toString()

                            // Goals get the token strings in the order they were added.
                            newNowAi.goals = mModel.getScoreArray()

                            // Posts the updated profile with action code 0 on the default EventBus
                            // to any registered subscribers.
                            EventBus.getDefault().post(TrainAiAction(0, newNowAi))

                        }
                    }
                }
    }

}
