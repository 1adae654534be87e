/*
 * Presenter for an event preview screen. It restores a saved event, hands itself and the model to
 * the view, then turns view click ids into model actions: show the contact, go back, open social
 * links, send email or SMS. Reminder menu actions are posted as a "ResolveState" request with a
 * delay in seconds, with a progress dialog shown while it runs. A 200 reply posts EventChanged and
 * closes the screen. Both Rx subscriptions go into mDisposable.
 */
package com.prilenix.leads.d_event_editor.view.cesf.core

import android.os.Build
import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.ParseException
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class CesfPreviewPresenter(
    private val mView: CesfPreviewView,
    private val mModel: CesfPreviewModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    mView,
    mModel
), CesfContentMenuListener {

    /**
     * Built once at construction from the model's activity, so that activity must already be set
     * when the presenter is created. showProgress and hideProgress reuse this one dialog.
     */
    private val mProgressDialogLoad: RawGIFPD = createProgressDialog(mModel.activity)

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Restores only when the key is present. Clearing the bundle afterwards means later reads
        // of it find no event.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.EVENT_OBJECT)) {
            // API 33 and above use the typed getParcelable overload. Older versions fall back to
            // the untyped call.
            mModel.event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable(AppScope.EVENT_OBJECT, EventsItem::class.java) else savedInstanceState.getParcelable<EventsItem>(AppScope.EVENT_OBJECT)
            savedInstanceState.clear()
        }

        // Runs after the restore, so the view is set up with the restored event, if there was one.
        mView.initView(this, mModel)

        // Each call to init adds one more click subscription.
        mDisposable.add(respondToClick())


    }

    private fun respondToClick(): Disposable {
        // Each emitted value is a view id. Ids that match no branch, and null, are ignored.
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { integer: Int? ->
                    if(integer != null && integer == R.id.btn_viewContact) {
                        mModel.showContact()
                    } else if(integer != null && integer == R.id.appBarLayout) {
                        // Tapping the app bar acts as a back press.
                        mModel.onBackPressedActivity()
                    }else if(integer != null && integer == R.id.btn_linkedIn) {
                        Timber.d("SEND LINKEDIN: %s", mModel.getLinkedInURL())
                        mModel.showWebView(mModel.getLinkedInURL())
                    }else if(integer != null && integer == R.id.btn_facebook) {
                        Timber.d("SEND FACEBOOK: %s", mModel.getFacebookURL())
                        mModel.showWebView(mModel.getFacebookURL())
                    }else if(integer != null && integer == R.id.btn_twitter) {
                        Timber.d("SEND TWITTER: %s", mModel.getTwitterURL())
                        mModel.showWebView(mModel.getTwitterURL())
                    }else if(integer != null && integer == R.id.btn_email) {
                        // An email is sent only when the address is non-empty. The !! on activity
                        // throws if the model has no activity.
                        if (mModel.event != null) {
                            val email = mModel.event?.state?.contactEmail
                            Timber.d("SEND EMAIL: %s", email)
                            if (!RawTextUtils.isEmpty(email)) {
                                mModel.sendEmail(mModel.activity!!, "", "", email!!)
                            }
                        }
                    }else if(integer != null && integer == R.id.btn_sms) {
                        if (mModel.event != null) {
                            val phone = mModel.event?.state?.contactPhone
                            Timber.d("SEND SMS: %s", phone)
                            // Unlike email, the phone is not checked for emptiness before sending,
                            // so it may be null or empty here.
                            mModel.sendSMS(mModel.activity!!, "", phone)
                        }
                    }
                }

        )
    }

    override fun menuRemind(action: EventMenuAction) {
        if (action != null) {
            // reminder delay is given in seconds
            when (action.nowWhatAlertEventAction) {
                // Codes 2, 3 and 4 map to 1, 3 and 7 days. For example, code 3 gives 3 × 86400 =
                // 259200 seconds. Any other code does nothing.
                2 -> {
                    Timber.d("REMIND 1 DAY")
                    actionRemind(action, 86400)
                }
                3 -> {
                    Timber.d("REMIND 3 DAY's")
                    actionRemind(action, 259200)
                }
                4 -> {
                    Timber.d("REMIND 7 DAY's")
                    actionRemind(action, 604800)
                }
            }
        }
    }

    private fun actionRemind(cardActionModel: EventMenuAction, time: Int) {

        val e = cardActionModel.event
        // Actions without an event are dropped silently, with no request and no progress dialog.
        if (e != null) {
            postNowWhatAction(
                e,
                EventActionParameters(
                    mModel.accountEmailTimestampInstance,
                    e.getCesfNextState(),
                    time
                )
            )
        }
    }

    private fun postNowWhatAction(event: EventsItem, actionParameters: EventActionParameters) {
        // Shown before the request. Both the success and error paths hide it again.
        showProgress()
        val eventID = event.id
        mDisposable.add(
            mModel.postNowWhatAction(eventID, "ResolveState", actionParameters)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            EventBus.getDefault().post(EventChanged())
                            // Listeners get EventChanged before the screen closes.
                            mModel.onBackPressedActivity()
                        } else {
                            doError(response)
                        }
                        hideProgress()
                    }
                ) { throwable ->
                    doError(throwable)
                    hideProgress()
                }
        )
    }

    private fun showProgress() {
        if (!mProgressDialogLoad.isShowing) mProgressDialogLoad.show()
    }

    private fun hideProgress() {
        // The view's own progress indicator is hidden too, separately from this dialog.
        mView.hideProgress()
        if (mProgressDialogLoad.isShowing) mProgressDialogLoad.dismiss()
    }

}
