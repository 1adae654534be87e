/*
 * Drives the bottom-image screen. On init it moves the listener, message event and page ID from
 * the saved bundle into the model, binds the view, then starts two subscriptions. Typed text is
 * debounced and passed to the listener. The new-image button asks the listener for an image and
 * schedules a delayed progress dialog, which updateImage hides once a SocialAIUpdatePageModel
 * arrives. Every subscription goes into the shared CompositeDisposable, and without a saved
 * listener init closes the screen instead of binding it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core

import android.os.Build
import android.os.Bundle

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdatePageModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD

import timber.log.Timber

class SocialAIBottomPresenter(
        private val mView: SocialAIBottomView,
        private val mModel: SocialAIBottomModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {


    /**
     * Built once at construction and reused; the delayed show and hide subscriptions below only
     * toggle its visibility.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.activity,"")


    /**
     * Schedules a hide, so a dialog still showing when the screen comes back is closed after the
     * DURATION_2000 delay.
     */
    fun onResume() {
        hideDelayedProgress()
    }


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The listener key is required; the message event and page ID are read only when both of
        // their keys are present. initView reads model.messageEvent, so it must have been restored
        // by then.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(Names.SOCIALAI_MESSAGE_LISTENER)
        ) {

            // On API 33 and above the typed getParcelable overload is used, older versions use the
            // untyped one; in both branches !! throws if the key maps to null.
            val mListener: SocialAIMessageListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                        Names.SOCIALAI_MESSAGE_LISTENER,
                        SocialAIMessageListener::class.java
                )!!
            } else {
                savedInstanceState.getParcelable(
                        Names.SOCIALAI_MESSAGE_LISTENER
                )!!
            }

            this.mModel.mListener = mListener

            if (savedInstanceState.containsKey(Names.SOCIALAI_MESSAGE_OBJECT)
                    && savedInstanceState.containsKey(Names.SOCIALAI_MESSAGE_TYPE_ID)
            ) {

                val mMessageEvent: UpdateSocialAIMessageEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(
                            Names.SOCIALAI_MESSAGE_OBJECT,
                            UpdateSocialAIMessageEvent::class.java
                    )!!
                } else {
                    savedInstanceState.getParcelable(
                            Names.SOCIALAI_MESSAGE_OBJECT
                    )!!
                }

                this.mModel.messageEvent = mMessageEvent

                // Falls back to an empty page ID, which then matches only events whose pageID is
                // also empty.
                val pageID = savedInstanceState.getString(Names.SOCIALAI_MESSAGE_TYPE_ID, "")
                this.mModel.setMessagePageID(pageID)
            }


            // Removes every entry once it has been copied into the model.
            savedInstanceState.clear()
        } else {
            // With no listener there is nothing to report text or image requests to, so the screen
            // backs out and the return skips view binding and subscriptions.
            mModel.onBackPressedActivity()
            return
        }


        // initView must come first because initTextListener reads the lateinit mView.mText and the
        // skipped first emission is the text initView sets.
        mView.initView(mModel)
        respondToClick()
        initTextListener()
    }





    /**
     * textChanges emits the current text on subscribe; skip(1) drops that, and debounce passes a
     * value only after typing pauses for DURATION_1000.
     */
    private fun initTextListener(){
        mDisposable.add(
                RxTextView.textChanges(mView.mText)
                        .skip(1)
                        .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe({ message ->
                            if (RawTextUtils.isEmpty(message)) {
                                // Blank input is sent as an empty string rather than the raw
                                // CharSequence.
                                this.mModel.mListener.setCurrentMessageText("")
                            }else{
                                this.mModel.mListener.setCurrentMessageText(message.toString())
                            }

                        }, {throwable -> Timber.d(throwable) } )
        )

    }



    /**
     * Only btn_new_image is handled; any other emitted ID falls through the when and is ignored.
     */
    private fun respondToClick() {
        mDisposable.add(
                mView.listener()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe { id ->
                            if (id != null) {
                                when (id) {

                                    R.id.btn_new_image -> {
                                        // The dialog appears only after a delay, and updateImage
                                        // later schedules its hide.
                                        this.showDelayedProgress()
                                        this.mModel.mListener.showNewImage()
                                    }

                                }

                            }
                        }
        )
    }





    /**
     * Order matters: the hide is scheduled, the model's event gets the new URL, then the view
     * reloads from the model's image getter.
     */
    fun updateImage(event: SocialAIUpdatePageModel) {
        this.hideDelayedProgress()
        this.mModel.updateImage(event.imageURL)
        mView.updateImage(mModel)
    }

    fun updateEvent(event: SocialAIUpdateEventModel) {
        // Text events for other pages are ignored; only an exact string match with the stored page
        // ID updates the field.
        if (this.mModel.getPageID().equals(event.pageID)) {
            mView.updateText(event.text)
        }
    }














    private fun showDelayedProgress(){
        mDisposable.add(
                Observable.just(true)
                        .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            // The isShowing check keeps repeated clicks from calling show on a
                            // dialog that is already visible.
                            if (!mProgressDialog.isShowing) {
                                mProgressDialog.show()
                            }
                        }
        )
    }



    private fun hideDelayedProgress(){
        mDisposable.add(
                Observable.just(true)
                        .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            // Uses hide rather than dismiss, so the same dialog instance can be
                            // shown again by later clicks.
                            if (mProgressDialog.isShowing) {
                                mProgressDialog.hide()
                            }
                        }
        )
    }

}
