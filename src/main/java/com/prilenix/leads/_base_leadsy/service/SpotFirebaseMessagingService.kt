/*
 * Receives Firebase Cloud Messaging callbacks: it registers new device tokens with the backend and
 * turns incoming data pushes into app state or system notifications. Dagger injection in onCreate
 * fills the lateinit API holder and preferences before any callback runs. onNewToken either just
 * stores the token or sends it with the device model to the backend, recording the outcome in
 * shared preferences. onMessageReceived hands Intercom pushes to Intercom's client and routes
 * every other data push by its notificationType, either to a service-availability flag plus an
 * EventBus event or to a notification that opens SplashActivity carrying the parsed model. The
 * notification manager is looked up once and cached for later pushes, and the pending registration
 * call is kept so onDestroy can dispose it.
 */
package com.prilenix.leads._base_leadsy.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable

import androidx.core.app.NotificationCompat

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.app.ServiceUnavailableEvent
import com.prilenix.leads._base_leadsy.retrofit.model._app.DeviceDto
import com.prilenix.leads._base_leadsy.service.notification.notification_model.dagger.DaggerServiceComponent
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.ContactEnrichedNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.EricNewMessageNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.NewLeaderMessageNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.OpenContactNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.ServiceUnavailableNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications._BaseInigoNotificationModel
import com.prilenix.leads.a_splash.SplashActivity

import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import timber.log.Timber

class SpotFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Filled by the Dagger injection in onCreate; it is lateinit, so reading it before that
     * throws.
     */
    @Inject
    lateinit var mApiHolder: APIServiceHolder

    @Inject
    lateinit var mRxSharedPreferences: RxSharedPreferences

    /**
     * Holds the latest backend registration subscription from onNewToken so that onDestroy can
     * cancel it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Looked up on the first notification and reused after that.
     */
    private var mNotifManager: NotificationManager? = null

    /**
     * Recognizes and displays Intercom's own pushes, so they never reach the notificationType
     * routing.
     */
    private val intercomPushClient = IntercomPushClient()

    override fun onCreate() {
        super.onCreate()
        Timber.d("cloud: Service fcm onCreate")
        // Must run before onNewToken or onMessageReceived touch the lateinit fields.
        DaggerServiceComponent.builder().appComponent(BaseApplication.appComponent).build().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null means no registration call was ever started; a call that is already disposed is
        // left alone.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        Timber.d("cloud: Service fcm onDestroy")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // If the read fails, the error is logged and an empty string is used, which leads into the
        // save-only branch below.
        val accountID = try {
            mRxSharedPreferences.getString("ACCOUNT_ID").get()
        } catch (ex: Throwable) {
            Timber.e(ex)
            ""
        }
        // With no account yet, the token is only saved under TOKEN_FIREBASE_CREATED and nothing is
        // sent to the backend.
        if (RawTextUtils.isEmpty(accountID)) {
            mRxSharedPreferences.getString("TOKEN_FIREBASE_CREATED").set(token)
            Timber.d("cloud: Service fcm onNewToken (accountID NULL) token saved: %s", token)
            return
        }

        Timber.d("cloud: Service fcm onNewToken account exist: %s", token)
        // These preference handles are taken before the call so that both subscribe callbacks can
        // write through them.
        val pIsReg = mRxSharedPreferences.getBoolean("IS_NOTIFICATION_REGISTERED", false)
        val pTokenFM = mRxSharedPreferences.getString("TOKEN_FIREBASE_CREATED", "")

        val apiToken = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        val model = mRxSharedPreferences.getString("DEVICE_MODEL").get()
        val api = mApiHolder.apiEastus()
        // Registration happens only when an API token, a device model and the eastus API client
        // are all present; otherwise both flags keep their earlier values.
        if (!RawTextUtils.isEmpty(apiToken) && !RawTextUtils.isEmpty(model) && api != null) {
            mDisposable = api.getInitFcm(
                "Bearer $apiToken", DeviceDto(model, token)
            )
                .subscribe(
                    { response ->
                        val res = response.body()
                        // A null body, as Retrofit gives for an unsuccessful HTTP response, counts
                        // as failure: the device is marked unregistered and the saved token is
                        // cleared.
                        if (res == null) {
                            Timber.d("cloud: Service fcm onNewToken/getInitFcm -------------")
                            pIsReg.set(false)
                            pTokenFM.set("")
                        } else {
                            Timber.d("cloud: Service fcm onNewToken/getInitFcm +++++++++++++ %s", res)
                            // On success the device is marked registered and this new token is
                            // recorded as the current one.
                            pIsReg.set(true)
                            pTokenFM.set(token)
                        }
                    },
                    { er: Throwable? ->
                        pIsReg.set(false)
                        // A network or parse error is treated the same as a null body.
                        pTokenFM.set("")
                        Timber.e(er)
                    }
                )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        Timber.d("cloud: fcm message From App     : %s", remoteMessage.from)
        Timber.d("cloud: fcm message RAW_DATA     : %s", data)

        // Intercom
        if (intercomPushClient.isIntercomPush(data)) {
            Timber.d("cloud: fcm message From Intercom: %s", remoteMessage.from)
            intercomPushClient.handlePush(application, data)

        } else {
            if (remoteMessage.data.isNotEmpty()) {
                val isAllNotificationEnabled = mRxSharedPreferences.getBoolean("ALL_NOTIFICATION_ENABLED", true).get()
                val isContentNotificationEnabled = mRxSharedPreferences.getBoolean("CONTENT_NOTIFICATION_ENABLED", true).get()
                Timber.d("cloud: MessagingService fcm isAllNotificationEnabled: %s", isAllNotificationEnabled)
                Timber.d("cloud: MessagingService fcm isContentNotificationEnabled: %s", isContentNotificationEnabled)
                // ALL_NOTIFICATION_ENABLED defaults to true, and when it is false the method
                // returns before parsing or logging anything else; CONTENT_NOTIFICATION_ENABLED is
                // read but only logged.
                if (!isAllNotificationEnabled) {
                    return
                }
                Timber.d("cloud: fcm message data         : %s", remoteMessage.data)
                Timber.d("cloud: fcm message notification : %s", remoteMessage.notification)
                Timber.d("cloud: fcm message remoteMessage toString: %s", remoteMessage.toString())
                // The data map becomes a JSONObject only to read the type, and each branch builds
                // a fresh JSONObject from the same map for its own model.
                val jsonObject = JSONObject(data)
                val notificationTypeStr = JsonUtil.optJsonString(jsonObject, "notificationType")
                if (!RawTextUtils.isEmpty(notificationTypeStr)) {
                    // ServiceUnavailable only updates availability and shows nothing;
                    // LeaderMessageNotification uses teamId as the notification ID, so each team
                    // keeps its own notification; the other three types share ID 1000002, so for
                    // example an OpenContactDetails push followed by a WorreMessageNotification
                    // leaves a single notification showing the second one.
                    when (notificationTypeStr) {
                        "ServiceUnavailable" -> setAppAvailable(ServiceUnavailableNotification(JSONObject(data)))
                        "LeaderMessageNotification" -> {
                            val newLeaderMessageNotif = NewLeaderMessageNotification(JSONObject(data))
                            sendInigoNotification(newLeaderMessageNotif.teamId, newLeaderMessageNotif)
                        }
                        "OpenContactDetails" -> sendInigoNotification(1000002, OpenContactNotification(JSONObject(data)))
                        "ContactEnrichedDetails" -> sendInigoNotification(1000002, ContactEnrichedNotification(JSONObject(data)))
                        "WorreMessageNotification" -> sendInigoNotification(1000002, EricNewMessageNotification(JSONObject(data)))
                        else -> return
                    }
                }
            } else {
                // Reached only when the data map is empty, so this logs an empty JSON object.
                Timber.d("cloud: fcm Message Notification Body: %s", JSONObject(data))
            }
        }

        // A notification payload is only logged here; this method never displays it.
        if (remoteMessage.notification != null) {
            Timber.d("cloud: fcm Message Notification Body: %s", remoteMessage.notification!!.body)
        }
    }


    /**
     * A missing isAvailableApp counts as false, so the stored flag and the posted event both
     * report the service as unavailable.
     */
    private fun setAppAvailable(serviceUnavailableNotification: ServiceUnavailableNotification) {
        val mService = mRxSharedPreferences.getBoolean("IS_SERVICE_AVAILABLE")
        mService.set(serviceUnavailableNotification.isAvailableApp ?: false)
        EventBus.getDefault().post(ServiceUnavailableEvent(serviceUnavailableNotification.isAvailableApp ?: false))
    }

    /**
     * Builds and shows a high-importance notification whose tap opens SplashActivity with the
     * model attached. The model must also implement Parcelable, or the cast below throws
     * ClassCastException.
     */
    private fun sendInigoNotification(notificationID: Int, notificationModel: _BaseInigoNotificationModel) {
        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(AppScope.NOTIFICATION_OBJECT, notificationModel as Parcelable)

        Timber.d("cloud: CREATE: -----------sendNotification-----------")
        // The request code is the notification ID, so different IDs get separate PendingIntents.
        // One with the same ID (whose notification this one replaces) gets this push's extras.
        val pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Alternates off and on durations in milliseconds, starting with a 100 ms wait, for a
        // pattern that lasts 2800 ms in total.
        val vibrateArray = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        if (mNotifManager == null) {
            mNotifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        // Channels exist only from API 26 on. The channel is registered again on every push under
        // the same ID, with its description set to the current notification's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                AppScope.NOTIFICATION_CHANNEL_ID, "com.prilenix.networks_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = notificationModel.getNotificationTitle()
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = vibrateArray
            mNotifManager!!.createNotificationChannel(notificationChannel)
        }

        val shortNameMessage = notificationModel.getNotificationTitle()
        val longMessage = notificationModel.getNotificationMessage()

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(shortNameMessage)
        bigTextStyle.bigText(longMessage)
        // The channel ID takes effect on API 26 and above; older versions rely on the defaults,
        // sound and vibration set on the builder.
        val builder = NotificationCompat.Builder(this, AppScope.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(shortNameMessage)
            .setStyle(bigTextStyle)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)
            .setVibrate(vibrateArray)
        setNotificationIconByDomain(builder)
        // A SecurityException from posting is swallowed, so the notification is skipped without
        // any log.
        try {
            val notification = builder.build()
            mNotifManager!!.notify(notificationID, notification)
        } catch (ignore: SecurityException) {
        }
    }

    /**
     * Every notification gets the same small icon, whatever its type.
     */
    private fun setNotificationIconByDomain(notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.setSmallIcon(R.drawable.notification_image)
    }

    /**
     * Same steps as sendInigoNotification, but it works against a caller-supplied Context and
     * wraps the notification-manager lookup in a try, logging any failure.
     */
    fun sendTestNotification(context: Context, notificationID: Int, notificationModel: _BaseInigoNotificationModel) {

        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(AppScope.NOTIFICATION_OBJECT, notificationModel as Parcelable)
        Timber.d("cloud: CREATE: -----------sendNotification-----------")
        // As in sendInigoNotification, the notification ID doubles as the request code, so a call
        // with an ID already in use updates that PendingIntent's extras.
        val pendingIntent = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val vibrateArray = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        if (mNotifManager == null) {
            try {
                mNotifManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            } catch (ex: Throwable) {
                Timber.d(ex.toString())
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                AppScope.NOTIFICATION_CHANNEL_ID, "com.prilenix.networks_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = notificationModel.getNotificationTitle()
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = vibrateArray
            mNotifManager!!.createNotificationChannel(notificationChannel)
        }

        val shortNameMessage = notificationModel.getNotificationTitle()
        val longMessage = notificationModel.getNotificationMessage()

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(shortNameMessage)
        bigTextStyle.bigText(longMessage)
        val builder = NotificationCompat.Builder(context, AppScope.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(shortNameMessage)
            .setStyle(bigTextStyle)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)
            .setVibrate(vibrateArray)
        setNotificationIconByDomain(builder)
        try {
            val notification = builder.build()
            mNotifManager!!.notify(notificationID, notification)
        } catch (ignore: SecurityException) {
        }
    }
}
