/*
 * Connects the notification menu view's click streams to model actions. init renders the view from
 * the model and adds two subscriptions to the shared CompositeDisposable. Item clicks navigate
 * back or post local test notifications, and switch clicks store notification and debug flags
 * through the model. Both streams subscribe on the io scheduler and deliver on the Android thread,
 * so switch states are read and set on the main thread. The fragment calls init right after
 * attaching the view.
 */
package com.prilenix.leads.f_notification_menu.view.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.EricNewMessageNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.NewLeaderMessageNotification
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import org.json.JSONObject
import timber.log.Timber

class NotificationMenuPresenter(
    private val mView: NotificationMenuView,
    val mModel: NotificationMenuModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers,disposable,mView,mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        // Both subscriptions live in the inherited mDisposable, which ties their lifetime to the
        // presenter.
        mDisposable.add(respondToClick())
        mDisposable.add(respondToSwitchClick())
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { id ->
                when (id) {
                    R.id.iv_home-> mModel.onBackPressedActivity()
                    // Each debug row passes one fixed number both as the teamId field and as the
                    // second argument of sendTestNotification.
                    R.id.cl_debugNotification1 -> sendNotificationTeamID(1642)
                    R.id.cl_debugNotification2 -> sendNotificationTeamID(823)
                    R.id.cl_debugNotification3 -> sendNotificationTeamID(824)
                    R.id.cl_debugNotification4 -> sendNotificationTeamID(825)
                    R.id.cl_debugNotification5 -> sendNotificationWorreMessage(-1)
                }
            }
    }

    /**
     * For example, teamID 823 gives messageContent "Team ID: 823" and teamId "823" with type
     * LeaderMessageNotification. The map becomes a JSONObject wrapped in
     * NewLeaderMessageNotification and is posted by a new SpotFirebaseMessagingService instance.
     */
    private fun sendNotificationTeamID(teamID: Int) {
        val params = HashMap<String, String>()
        params["messageTitle"] = "NowSite"
        params["messageContent"] = "Team ID: $teamID"
        params["notificationType"] = "LeaderMessageNotification"
        params["teamId"] = teamID.toString()
        // The stored token is only logged; it is not put into the payload.
        Timber.d("FCM: ${mModel.firebaseTokenSavedPreference} ")
        val notification = NewLeaderMessageNotification(JSONObject(params.toMap()))

        // context!! requires the fragment to still be attached when the click is delivered.
        SpotFirebaseMessagingService().sendTestNotification(mModel.context!!.applicationContext,teamID, notification)
    }

    /**
     * Same shape without a teamId: -1 becomes "Worre message ID: -1", and 1000002 is passed as the
     * second argument.
     */
    private fun sendNotificationWorreMessage(messageID: Int) {
        val params = HashMap<String, String>()
        params["messageTitle"] = "NowSite"
        params["messageContent"] = "Worre message ID: $messageID"
        params["notificationType"] = "WorreMessageNotification"
        Timber.d("FCM: ${mModel.firebaseTokenSavedPreference} ")
        val notification = EricNewMessageNotification(JSONObject(params.toMap()))

        SpotFirebaseMessagingService().sendTestNotification(mModel.context!!.applicationContext, 1000002, notification)
    }

    private fun respondToSwitchClick(): Disposable {
        return mView.itemClickShowPoints()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { id ->
                when (id) {
                    // The all-notifications switch sets both flags to its own state and copies
                    // that state onto the content switch, so turning it off also turns content
                    // off.
                    R.id.sc_allNotification -> {
                        val isChecked = mView.mSwitchAllNotification.isChecked()
                        if(isChecked){
                            mModel.setAllNotificationEnabledInstance(true)
                            mModel.setContentNotificationEnabledInstance(true)
                        }else{
                            mModel.setAllNotificationEnabledInstance(false)
                            mModel.setContentNotificationEnabledInstance(false)
                        }
                        mView.mSwitchContentNotification.setChecked(isChecked)
                    }
                    // Turning content on also turns the all flag and switch on, while turning it
                    // off clears only the content flag. The content flag is therefore never left
                    // on with the all flag off.
                    R.id.sc_ContentNotification -> {
                        if (mView.mSwitchContentNotification.isChecked()) {
                            mModel.setAllNotificationEnabledInstance(true)
                            mModel.setContentNotificationEnabledInstance(true)
                            mView.mSwitchAllNotification.setChecked(true)
                        } else {
                            mModel.setContentNotificationEnabledInstance(false)
                        }
                    }
                    R.id.sc_actionDebug -> {
                        // The debug switch state is written straight to the error flag.
                        mModel.setErrorEnabledInstance(mView.mSwitchDebug.isChecked())
                    }
                }
            }
    }
}
