/*
 * Copies the listener, message event and page ID from the saved bundle into the model, then fills
 * the view's text field and watches it for edits. Edits reach the listener only after typing
 * pauses for the debounce period. External update events replace the text only when their page ID
 * matches the model's. Every subscription goes into the shared CompositeDisposable.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core

import android.os.Build
import android.os.Bundle

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import timber.log.Timber

class SocialAITextPresenter(
    private val mView: SocialAITextView,
    private val mModel: SocialAITextModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The listener key is required: with no bundle or no key, the screen is backed out. If the
        // key is present but its value is null, the !! throws NullPointerException.
        if (savedInstanceState != null && savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER)) {
            // On API 33 (TIRAMISU) and above, the typed getParcelable overload is used; older
            // releases only have the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mModel.mListener = savedInstanceState.getParcelable(
                    SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER,
                    SocialAIMessageListener::class.java
                )!!
            } else {
                mModel.mListener = savedInstanceState.getParcelable(
                    SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER
                )!!
            }


            // The event and page ID are restored only when both keys are present. Otherwise the
            // event stays unset and the page ID stays "".
            if (savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT) &&
                savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID)
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mModel.setMessageEvent(
                        savedInstanceState.getParcelable(
                            SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT,
                            UpdateSocialAIMessageEvent::class.java
                        )!!
                    )
                } else {
                    mModel.setMessageEvent(
                        savedInstanceState.getParcelable<UpdateSocialAIMessageEvent>(
                            SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT
                        )!!
                    )
                }


                // getString returns "" when the key has no mapping or maps to null.
                mModel.setMessagePageID(
                    savedInstanceState.getString(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, "")
                )

            }

            savedInstanceState.clear()

        } else {
            // mListener is not assigned on this path, so init stops here.
            mModel.onBackPressedActivity()
            return
        }

        // These steps must run in this order. initView reads the page ID and event restored above,
        // and the text subscription needs mListener, which is assigned earlier in this method.
        mView.initView(mModel)

        respondToClick()

        initTextListener()

    }


    private fun initTextListener() {
        // textChanges emits the current text as soon as it is subscribed; skip(1) drops that
        // value, so the text set by initView is not sent back. Debounce forwards only the last
        // value once no change has come for AppScope.DURATION_1000 ms. It runs on RxJava's
        // computation scheduler, so observeOn brings delivery back to the main thread.
        mDisposable.add(
            RxTextView.textChanges(mView.mText)
                .skip(1)
                .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(
                    {
                        // Empty input is reported as an empty string rather than the raw
                        // CharSequence.
                        if (RawTextUtils.isEmpty(it)) {
                            mModel.mListener.setCurrentMessageText("")
                        } else {
                            mModel.mListener.setCurrentMessageText(it.toString())
                        }
                    },
                    {
                        // Errors are only logged at debug level, and the subscription ends after
                        // one.
                        Timber.d(it)
                    }
                )
        )

    }


    /**
     * Receives view IDs that SocialAITextView.onClick pushes, delivered on the Android main
     * thread.
     */
    private fun respondToClick() {
        mDisposable.add(
            mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {


                    }
                }
        )
    }

    fun updateEvent(event: SocialAIUpdateEventModel) {
        // Example: an event with pageID "p2" is ignored while the model holds "p1". If no page ID
        // was restored, only an event whose pageID is "" matches.
        if (mModel.getPageID() == event.pageID)
        mView.updateText(event.text)
    }


}
