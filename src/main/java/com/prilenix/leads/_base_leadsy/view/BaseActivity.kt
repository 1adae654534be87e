/*
 * Supplies shared behaviour for screens: lifecycle logging, fade transitions, an audio-state
 * snapshot kept in shared preferences, error classification helpers, and dialog callbacks that
 * only log. onCreate and onResume write the audio snapshot, and onPause writes it back to the
 * AudioManager. A saved flag in the GLOBAL_PREF file decides which of these calls does any work.
 * The four error helpers branch on the same exception types in the same order, and give whether to
 * show a dialog, its title, its text and an action code. Volume key presses are also posted to the
 * default EventBus before normal key dispatch.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.eventbus.app.VolumeLower
import com.prilenix.leads._base_leadsy.eventbus.app.VolumeRaise
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel

import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kom.raw.base_app.errors.EmptyTokenException
import kom.raw.base_app.errors.NotFoundException
import kom.raw.rxdialog.dialogsInterfaces.DialogListener

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

import timber.log.Timber

/**
 * Базовая активка: логирование жизненного цикла, сохранение и восстановление
 * настроек звука, разбор ошибок и обработка событий диалогов
 */
abstract class BaseActivity : RxAppCompatActivity(), DialogListener {

    /**
     * Subscription a subclass may store here; onDestroy disposes it if it is still active, so it
     * does not outlive the activity.
     */
    protected var mDisposableLifeCycle: Disposable? = null

    /**
     * Taken from BaseApplication in onCreate; until then it is null and initFirebaseAnalytics logs
     * nothing.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // If the superclass onCreate throws, the error and the saved-state bundle are sent to
        // Crashlytics, and setup continues with analytics and the audio snapshot. The application
        // object must be a BaseApplication, since the analytics step casts to it.
        try{
            Timber.e("onCreate -----------BaseActivity--------- %s",  savedInstanceState)
            super.onCreate(savedInstanceState)
        }catch (ex: Throwable){
            Timber.e("onCreate -----------BaseActivity--------- Throwable")
            FirebaseCrashlytics.getInstance().recordException(ex)
            FirebaseCrashlytics.getInstance().log("Log (Throwable message): BaseActivity. $savedInstanceState")
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = (application as BaseApplication).firebaseAnalytics

        Timber.e("onCreate -----------BaseActivity---------")

        // First save of the audio snapshot; the onResume that follows finds the saved flag already
        // set and does nothing.
        saveAudioSettings()
    }


    override fun onDestroy() {
       try {
           Timber.e("onDestroy -----------BaseActivity---------")
           // Disposal happens before super.onDestroy; a subscription that is already disposed is
           // left untouched.
           if (this.mDisposableLifeCycle != null && !this.mDisposableLifeCycle!!.isDisposed) {
               this.mDisposableLifeCycle!!.dispose()
           }
           super.onDestroy()
       }catch (ex: Throwable){

       }
    }

    override fun onStart() {
        super.onStart()
        // On API 34 and later the close transition is set with overrideActivityTransition, and
        // older versions use overridePendingTransition; both pick the same fade-in and fade-out
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE, R.anim.abc_fade_in,
                R.anim.abc_fade_out
            )
        } else {
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
    }

    override fun onPause() {
        Timber.e("onPause -----------BaseActivity---------")
        super.onPause()
        // Same fade transition as in onStart, set again when the screen leaves the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE, R.anim.abc_fade_in,
                R.anim.abc_fade_out
            )
        } else {
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
        // Puts back the audio state captured on create or resume and clears the saved flag, so the
        // next onResume takes a new snapshot.
        restoreAudioSettings()

    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume -----------BaseActivity---------")
        // Trace: onCreate saves and sets the flag, onResume skips, onPause restores and clears it,
        // and a later onResume saves a fresh snapshot.
        saveAudioSettings()
    }

    companion object {
        init {
            // Runs once when the class is first loaded, before any subclass instance exists, so
            // vector drawables can be inflated from resources on every screen.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Request and result codes shared by screens. Each value from 101 to 126 is used exactly
         * once, with 114 given to ACTION_SHOW_CONTENT_RESULT_CODE, so a new code needs a value
         * outside that range.
         */
        const val ACTIVITY_FINISH_REQUEST = 101
        const val ACTIVITY_FINISH_RESULT_TRU = 102

        const val ACTIVITY_FINISH_RESULT_RELOAD = 103

        const val ACTIVITY_LAND_IMAGE_FINISH_REQUEST = 104

        const val ACTIVITY_SQUARE_IMAGE_FINISH_REQUEST = 105

        const val ACTIVITY_ADGEM_LANDING_CHOOSE_FINISH_REQUEST = 106

        const val ACTIVITY_ADGEM_LOCATION_CHOOSE_FINISH_REQUEST = 107

        const val ACTIVITY_ADGEM_TARGETING_CHOOSE_FINISH_REQUEST = 108

        const val ACTIVITY_SOCIAL_LANDING_CHOOSE_FINISH_REQUEST = 109

        const val ACTIVITY_SOCIAL_CAMERA_CHOOSE_FINISH_REQUEST = 110

        const val ACTIVITY_SOCIAL_PREVIEW_FINISH_REQUEST = 111

        const val ACTIVITY_SOCIAL_POST_FINISH_REQUEST = 112

        const val ACTIVITY_SOCIAL_LANGUAGE_FINISH_REQUEST = 113

        const val ACTIVITY_SHOW_CHAT_FINISH_REQUEST = 115

        const val ACTIVITY_OWNER_TEAM_FINISH_REQUEST = 116

        const val ACTIVITY_CONTRIBUTOR_TEAM_FINISH_REQUEST = 117

        const val ACTIVITY_CREATE_TEAM_FINISH_REQUEST = 118

        const val ACTIVITY_JOIN_TEAM_FINISH_REQUEST = 119

        const val ACTIVITY_SHOW_TEAM_FINISH_REQUEST = 120

        const val ACTIVITY_SHARE_CONTENT_FINISH_REQUEST = 121

        const val ACTIVITY_CHANGE_ORG_FINISH_REQUEST = 122

        const val ACTIVITY_NOTIFICATION_FINISH_REQUEST = 123

        const val ACTIVITY_SALES_ATTACHMENTS_FINISH_REQUEST = 124

        const val ACTIVITY_SALES_MESSAGES_FINISH_REQUEST = 125

        const val ACTIVITY_COMPLIANCE_CHECK_FINISH_REQUEST = 126

        const val ACTION_SHOW_CONTENT_RESULT_CODE = 114
    }

    private fun saveAudioSettings() {
        try {
            // The snapshot lives in the GLOBAL_PREF file rather than in the activity, so all
            // screens share one snapshot, and only the first save after a restore is written.
            val sharedPref = getSharedPreferences("GLOBAL_PREF", Context.MODE_PRIVATE)
            // The saved flag is cleared after each restore, so a fresh snapshot is written on the
            // next create or resume.
            val soundSettingsSaved = sharedPref.getBoolean("SOUND_SETTINGS_SAVED", false)

            if (!soundSettingsSaved) {
                Timber.e("saveAudioSettings -----------BaseActivity---------")
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val editor = sharedPref.edit()
                // Mode, one volume value and the SCO, speakerphone and wired-headset flags are
                // stored together, with the saved flag set in the same apply.
                editor.putInt("SOUND_SETTINGS_MODE", audioManager.mode)
                editor.putInt(
                    "SOUND_SETTINGS_STREAM_VALUE",
                    audioManager.getStreamVolume(audioManager.mode)
                )
                editor.putBoolean("SOUND_SETTINGS_SCO_ON", audioManager.isBluetoothScoOn)
                editor.putBoolean("SOUND_SETTINGS_SP_ON", audioManager.isSpeakerphoneOn)
                editor.putBoolean("SOUND_SETTINGS_WH_ON", audioManager.isWiredHeadsetOn)
                editor.putBoolean("SOUND_SETTINGS_SAVED", true)
                editor.apply()
            }
        } catch (ex: Throwable) {

        }
    }

    private fun restoreAudioSettings() {
       try {
           val sharedPref = getSharedPreferences("GLOBAL_PREF", Context.MODE_PRIVATE)
           // Nothing is restored unless a snapshot exists; missing keys fall back to 0 or false.
           val soundSettingsSaved = sharedPref.getBoolean("SOUND_SETTINGS_SAVED", false)

           if (soundSettingsSaved) {

               Timber.e("restoreAudioSettings -----------BaseActivity---------")

               val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
               // The mode is set first, and the volume call then reads it back from the
               // AudioManager.
               audioManager.mode = sharedPref.getInt("SOUND_SETTINGS_MODE", 0)
               audioManager.setStreamVolume(
                   audioManager.mode,
                   sharedPref.getInt("SOUND_SETTINGS_STREAM_VALUE", 0),
                   0
               )

               // SCO is started only if it was on when saved and is off now, and stopped otherwise,
               // so the link state follows the snapshot.
               if (sharedPref.getBoolean("SOUND_SETTINGS_SCO_ON", false)) {
                   if (!audioManager.isBluetoothScoOn) audioManager.startBluetoothSco()
               } else {
                   audioManager.stopBluetoothSco()
               }

               // After the SCO link is started or stopped, the SCO, speakerphone and wired-headset
               // flags are set to the stored values.
               audioManager.isBluetoothScoOn =
                   sharedPref.getBoolean("SOUND_SETTINGS_SCO_ON", false)
               audioManager.isSpeakerphoneOn =
                   sharedPref.getBoolean("SOUND_SETTINGS_SP_ON", false)
               audioManager.isWiredHeadsetOn =
                   sharedPref.getBoolean("SOUND_SETTINGS_WH_ON", false)

               // Clearing the flag lets the next save overwrite the snapshot.
               sharedPref.edit().putBoolean("SOUND_SETTINGS_SAVED", false).apply()
           }
       }catch (ex: Throwable){

       }
    }


    /**
     * Each model becomes one string entry keyed by its param, and a repeated param keeps the last
     * description. For example, models ("screen","home") and ("src","push") send the event with
     * screen=home and src=push.
     */
    fun initFirebaseAnalytics(event: String, vararg paramModels: FireBaseAnalyticsModel) {
        val bundle = Bundle()
        paramModels.forEach { value -> bundle.putString(value.param, value.description) }
        mFirebaseAnalytics?.logEvent(event, bundle)
    }

    /**
     * Every branch except NullPointerException returns true, so only that type suppresses the
     * dialog. The nullable type checks match the same way plain ones would, since the argument is
     * never null.
     */
    fun isNeedShowErrorDialog(throwable: Throwable): Boolean {
        return when (throwable) {
            is NotFoundException ? -> true
            is HttpException ? -> true
            is UnknownHostException ? -> true
            is SecurityException ? -> true
            is NullPointerException ? -> false
            is SocketTimeoutException ? -> true
            is EmptyTokenException ? -> true
            else -> true

        }
    }

    /**
     * For an HttpException the title is the status code as text, so a 404 response gives "404";
     * every other branch reads a string resource.
     */
    fun getErrorTitle(throwable: Throwable): String {
        return when (throwable) {
            is NotFoundException ? -> getString(R.string.objec_not_exist_title)
            is HttpException ? -> throwable.code().toString()
            is UnknownHostException ? -> getString(R.string.error_internet_connection_title)
            is SecurityException ? -> getString(R.string.error_security_title)
            is NullPointerException ? -> getString(R.string.dev_error_title)
            is SocketTimeoutException ? -> getString(R.string.error_internet_unavailable_title)
            is EmptyTokenException ? -> getString(R.string.error_empty_token_title)
            else -> getString(R.string.unexpected_error)
        }
    }

    /**
     * HttpException gives the response status message. NullPointerException and unmatched types
     * use the throwable's own message, and a null message becomes an empty string.
     */
    fun getErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is NotFoundException ? -> getString(R.string.objec_not_exist_description)
            is HttpException ? -> throwable.message()
            is UnknownHostException ? -> getString(R.string.error_internet_connection_description)
            is SecurityException ? -> getString(R.string.error_security_description)
            is NullPointerException ? -> throwable.message
            is SocketTimeoutException ? -> getString(R.string.error_internet_unavailable_description)
            is EmptyTokenException ? -> getString(R.string.error_empty_token_description)
            else -> throwable.message
        }?: ""
    }


    /**
     * HttpException, UnknownHostException, SocketTimeoutException and EmptyTokenException map to
     * 2; all other types, unmatched ones included, map to 0.
     */
    fun getErrorAction(throwable: Throwable): Int  {
        return when (throwable) {
            is NotFoundException ? ->  0
            is HttpException ? ->  2
            is UnknownHostException ? ->  2
            is SecurityException ? ->   0
            is NullPointerException ? ->   0
            is SocketTimeoutException ? ->   2
            is EmptyTokenException ? -> 2
            else ->  0
        }
    }


    /**
     * Starts the chooser from the fragment, so the result returns to that fragment's
     * onActivityResult under resultId rather than to this activity.
     */
    fun startActivityChooser(
        fragment: Fragment, resultId: Int, type: String, intentAction: String,
        title: String
    )
    {
        val intent = Intent()
        intent.setType(type).action = intentAction
        fragment.startActivityForResult(Intent.createChooser(intent, title), resultId)
    }


    /**
     * This method and the error handlers below only log. showRxDialog is not open, while the
     * others can be overridden by subclasses to show real dialogs.
     */
    fun showRxDialog(action: Int) {
        Timber.d("showRxDialog = action: %s", action)

    }
    open fun showErrorDialog(throwable: Throwable) {
        Timber.d("showErrorDialog: %s", throwable.message )

    }

    open fun showErrorDialog(throwable: Throwable, action: Int) {
        Timber.d("showErrorDialog: %s ,action:  %s", throwable.message, action )
    }

    open fun showErrorMessage(errorMessage: String) {
        Timber.d("showErrorMessage: %s", errorMessage )
    }

    /**
     * Dialog button callbacks from DialogListener each only log, and the vararg variants log only
     * the option, not the extra objects.
     */
    override fun onPositiveButtonPressed(){
        Timber.d("onPositiveButtonPressed")
    }
    override fun onNegativeButtonPressed(){
        Timber.d("onNegativeButtonPressed")
    }
    override fun onNeutralButtonPressed(){
        Timber.d("onNeutralButtonPressed")
    }
    override fun onOptionPositiveButtonPressed(option: Int){
        Timber.d("onOptionPositiveButtonPressed : %s", option )
    }
    override fun onOptionNegativeButtonPressed(option: Int){
        Timber.d("onOptionNegativeButtonPressed : %s", option )
    }
    override fun onOptionNeutralButtonPressed(option: Int){
        Timber.d("onOptionNeutralButtonPressed : %s", option )
    }
    override fun onOptionPositiveButtonPressed(option: Int, vararg `object`: Any?){
        Timber.d("onOptionPositiveButtonPressed Object... object : %s", option )
    }
    override fun onOptionNegativeButtonPressed(option: Int, vararg `object`: Any?){
        Timber.d("onOptionNegativeButtonPressed Object... object : %s", option )
    }
    override fun onOptionNeutralButtonPressed(option: Int, vararg `object`: Any?) {
        Timber.d("onOptionNegativeButtonPressed Object... object : %s", option )
    }



    /**
     * Volume keys post VolumeRaise or VolumeLower on key down only, so one press sends one event
     * and key-up sends none; holding the key repeats key-down and posts again. Every key is still
     * passed to super, so normal volume handling is kept.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action: Int = event.getAction()
        val keyCode: Int = event.keyCode
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    val _event = VolumeRaise()
                    EventBus.getDefault().post(_event)
                }
                return super.dispatchKeyEvent(event)
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    val _event = VolumeLower()
                    EventBus.getDefault().post(_event)
                }

                return super.dispatchKeyEvent(event)
            }
            else -> return super.dispatchKeyEvent(event)
        }
    }

}
