/*
 * Drives the top-image message screen: init restores the listener, message event and page id from
 * the saved bundle, then sets up the view and starts the text and click subscriptions. Text edits
 * are debounced and passed to the listener, and a tap on the new-image button shows a delayed
 * progress dialog and asks the listener for a new image. updateImage and updateEvent receive page
 * updates and refresh the image or, for a matching page id, the text. Every subscription is added
 * to the disposable passed to the base presenter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core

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
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import timber.log.Timber

class SocialAITopPresenter(private val mView: SocialAITopView, private val mModel: SocialAITopModel, schedulers: RxSchedulers, disposable: CompositeDisposable): BasePresenter(
  schedulers, disposable, mView, mModel
) {
    /**
     * Created once with the model's activity and shared by the delayed show and hide steps below.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.activity, "")

    fun onResume() = hideDelayedProgress()

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // If the listener key is absent, the screen is closed before the view is set up or any
        // subscription starts.
        if (savedInstanceState != null && savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER)) {
            val mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The API 33 overload takes the class to check the stored type, and the older form
                // is used below that level; the non-null assertion throws if the stored value is
                // null.
                savedInstanceState.getParcelable<SocialAIMessageListener>(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER, SocialAIMessageListener::class.java)!!
            } else {
                savedInstanceState.getParcelable<SocialAIMessageListener>(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER)!!
            }
            mModel.mListener = mListener

            // The event and page id are restored only when both keys exist; otherwise messageEvent
            // stays unset and pageID stays empty.
            if (savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT) && savedInstanceState.containsKey(
                    SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID)) {
                mModel.messageEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable<UpdateSocialAIMessageEvent>(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT, UpdateSocialAIMessageEvent::class.java)!!
                } else {
                    savedInstanceState.getParcelable<UpdateSocialAIMessageEvent>(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT)!!
                }
                mModel.setMessagePageID(savedInstanceState.getString(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, ""))
            }

            // Empties the bundle once its values have been copied into the model.
            savedInstanceState.clear()
        } else {
            // Nothing to restore from, so the screen is closed
            mModel.onBackPressedActivity()
            return
        }

        // initView needs messageEvent already set, and initTextListener reads mView.mText, so both
        // run after the restore.
        mView.initView(mModel)
        respondToClick()
        initTextListener()
    }

    private fun initTextListener() {
        // skip(1) drops the current text that RxBinding emits on subscribe, so the text restored
        // by initView is not sent back; debounce then forwards only the last text after typing
        // pauses for DURATION_1000 milliseconds.
        mDisposable.add(RxTextView.textChanges(mView.mText)
            .skip(1).debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe({
                // Input that RawTextUtils treats as empty is sent as an empty string.
                if(RawTextUtils.isEmpty(it)) mModel.mListener.setCurrentMessageText("") else mModel.mListener.setCurrentMessageText(it.toString())
            }, { Timber.d(it) })
        )
    }

    private fun respondToClick() {
        mDisposable.add(mView.listener()
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .subscribe { it ?: return@subscribe
              when (it) {
                  R.id.btn_new_image -> {
                      // The dialog appears only after the delay and only if it is not already
                      // showing; updateImage or onResume hides it after DURATION_2000. Taking the
                      // delays as 1000 and 2000 ms, an image that arrives 500 ms after the tap
                      // gives a dialog shown at 1000 ms and hidden at 2500 ms.
                      showDelayedProgress()
                      mModel.mListener.showNewImage()
                  }
              }
          })
    }

    fun updateImage(event: SocialAIUpdatePageModel) {
        // The hide is delayed, so the dialog can stay up for a short time after the new image is
        // drawn.
        hideDelayedProgress()
        mModel.updateImage(event.imageURL)
        mView.updateImage(mModel)
    }

    private fun showDelayedProgress() {
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                if (!mProgressDialog.isShowing) mProgressDialog.show()
            }
        )
    }

    private fun hideDelayedProgress() {
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                if (mProgressDialog.isShowing) mProgressDialog.hide()
            }
        )
    }

    fun updateEvent(event: SocialAIUpdateEventModel) {
        // Events for other pages are ignored; an empty pageID matches only an event whose pageID
        // is also empty.
        if(mModel.pageID == event.pageID) mView.updateText(event.text)
    }
}
