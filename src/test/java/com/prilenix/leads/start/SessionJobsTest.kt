/*
 * Robolectric tests that drive the app through a Host against a BackendStub, which is started
 * before each test and stopped after it. They cover the sign-in screen's links, token refresh,
 * sign-out, switching organization, push handling, the drawer and picking an avatar. Most tests
 * sign in first, act on views that host.top finds by id, and call host.settle, sometimes with a
 * condition to wait for, before asserting on shown texts, the top activity or intents recorded in
 * host.outside. Pushes go straight into a SpotFirebaseMessagingService that Robolectric builds,
 * and the results are read from the shadowed NotificationManager. Whether a session or a
 * preference survives is checked by launching a second Host.
 */
package com.prilenix.leads.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.d_orgs.changeOrganization.OrganizationChooseActivity
import com.prilenix.leads.f_notification_menu.NotificationMenuActivity
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** The login screen's links, the session, the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * Set in setUp before every test, so each test talks to its own stub; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var backend: BackendStub
    private val host = Host()
    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Uses the port that configuredPort returns, which is the port the app under test is
        // expected to call.
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns whatever host.signIn returns, which may be null; tests that need the main screen
     * apply !! so a failed sign-in stops them at once.
     */
    private fun signIn(): Activity? {
        host.launch()
        return host.signIn("demo@example.com", "demo-pass-1")
    }

    /**
     * Every notification posted so far in this test, read through Robolectric's shadow; the list
     * is empty when nothing was posted.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    // 11
    @Test
    fun forgotPasswordSendsTheResetAndShowsTheConfirmScreenWithTheEmail() {
        host.launch()
        host.top.findViewById<EditText>(R.id.et_loginEmail).setText("demo@example.com")
        host.settle() // the form checks the e-mail a second after typing
        host.click(R.id.tv_loginForgetPassword)
        // The safe call covers the time before the confirm screen exists, when findViewById
        // returns null and the condition stays false.
        host.settle { host.top.findViewById<View>(R.id.tv_emailConfirm)?.isShown == true }
        assertTrue(host.shows("A reset link was sent to demo@example.com"))
        assertEquals("demo@example.com", host.top.findViewById<TextView>(R.id.tv_emailConfirm).text.toString())
    }

    // 11: an address the backend does not know
    @Test
    fun forgotPasswordForAnUnknownEmailStaysOnSignInWithTheServersAnswer() {
        host.launch()
        host.top.findViewById<EditText>(R.id.et_loginEmail).setText("nobody@example.com")
        host.settle()
        host.click(R.id.tv_loginForgetPassword)
        host.settle { host.shows("No account with this e-mail") }
        assertTrue(host.shows("No account with this e-mail"))
        // A null lookup means the confirm screen was never inflated, so the app stayed on sign-in.
        assertTrue(host.top.findViewById<View>(R.id.tv_emailConfirm) == null)
    }

    // the older e-mail step (EmailChooseFragment, which no screen opens today), typed into as soon as it shows
    @Test
    fun theEmailStepChecksAnAddressTypedRightAway() {
        host.launch()
        // The fragment is added by hand over the current activity's content, and commitNow
        // attaches it synchronously so its view exists before any typing.
        val step = EmailChooseFragment.newInstance()
        (host.top as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        shadowOf(Looper.getMainLooper()).idle() // the step is up; the user types within its first second
        // "ann@" has no domain, so the check that runs after the delay is expected to reject it.
        step.requireView().findViewById<EditText>(R.id.et_loginEmail).setText("ann@")
        host.settle() // the step checks the e-mail a second after typing
        assertEquals(app.getString(R.string.error_validate_email),
            step.requireView().findViewById<TextInputLayout>(R.id.til_loginEmail).error?.toString())
        // While the field shows its error, the step's next button must stay disabled.
        assertFalse(step.requireView().findViewById<View>(R.id.btn_right).isEnabled)
    }

    // 12
    @Test
    fun thePolicyLinkOfTheSignInScreenOpensThePolicyPage() {
        host.launch()
        // host.click returns the activity that is then on top, which is checked here by its type.
        assertTrue(host.click(R.id.q) is WebActivity)
        // The page address travels as the "URL" string extra of the launching intent.
        assertEquals("https://policy.example/", host.top.intent.getStringExtra("URL"))
    }

    // 14
    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallGoesThrough() {
        signIn()
        // From here the stub treats the current access token as expired, so the organization list
        // can only load if the app obtains a new token and repeats the call.
        backend.expireAccessTokens()
        assertTrue(host.click(R.id.tv_organizationAction) is OrganizationChooseActivity)
        host.settle { host.shows("Demo organization") }
        assertTrue(host.shows("Demo organization"))
    }

    // 15
    @Test
    fun signOutClosesTheMainScreenAndTheNextStartAsksToSignIn() {
        val main = signIn()!!
        host.click(R.id.tv_signOut)
        assertTrue(main.isFinishing)
        // A fresh Host stands for the next app start; landing on LoginActivity shows the stored
        // session was cleared.
        assertTrue(Host().launch() is LoginActivity)
    }

    // 16
    @Test
    fun switchingOrganizationSignsIntoTheOtherOne() {
        // Gives the demo user membership of a second organization, so the chooser lists two rows.
        backend.addOrganization("Second organization", "second", "demo@example.com")
        signIn()
        host.click(R.id.tv_organizationAction)
        host.settle { host.shows("Second organization") }
        // Taps the nearest clickable view around the row's text, as a user would.
        Steps.tapText(host.top.window.decorView, "Second organization")
        // settle returns the activity on top once the switch has gone through.
        assertTrue(host.settle() is MainActivity)
        host.click(R.id.tv_organizationAction)
        host.settle { host.shows("Second organization") }
        // The chooser is reopened so its check marks reflect the organization now signed into.
        assertTrue(checked("Second organization"))
        assertFalse(checked("Demo organization"))
    }

    /** Whether the organization chooser's row of [name] is checked. */
    private fun checked(name: String): Boolean {
        // Climbs from the row's text to the first ancestor that holds the cb_view checkbox; if no
        // ancestor has one, the cast of a non-View parent fails the test.
        var row = Steps.find(host.top.window.decorView) { it is TextView && it.text.toString() == name }!!
        while (row.findViewById<CompoundButton>(R.id.cb_view) == null) row = row.parent as View
        return row.findViewById<CompoundButton>(R.id.cb_view).isChecked
    }

    // 19: the switch the FCM service reads
    @Test
    fun withAllNotificationsSwitchedOffAPushShowsNothing() {
        signIn()
        assertTrue(host.click(R.id.ll_notification) is NotificationMenuActivity)
        // Toggles the all-notifications switch off; the test expects it to start on.
        host.click(R.id.sc_allNotification)
        // The service is created outside any activity and called directly, the way FCM would
        // deliver a message.
        val service = Robolectric.buildService(SpotFirebaseMessagingService::class.java).create().get()
        // A data-only message that would normally post a notification about a contact; with the
        // switch off, nothing may be posted.
        service.onMessageReceived(RemoteMessage.Builder("leads@fcm.googleapis.com").setData(mapOf(
            "notificationType" to "OpenContactDetails", "messageTitle" to "New lead", "messageContent" to "Ann", "contactID" to "c-1")).build())
        assertTrue(notifications().isEmpty())
    }

    // 19: the debug rows send their test notification
    @Test
    fun aDebugRowOfTheNotificationMenuSendsItsTestNotification() {
        signIn()
        host.click(R.id.ll_notification)
        // The row is found by the string resource's text rather than by id.
        Steps.tapText(host.top.window.decorView, host.top.getString(R.string.debug_notification_2))
        host.settle()
        // "android.bigText" is the key of Notification.EXTRA_BIG_TEXT; exactly one notification
        // with this text is expected.
        assertEquals(listOf("Team ID: 823"), notifications().map { it.extras.getCharSequence("android.bigText").toString() })
    }

    // 21
    @Test
    fun refreshReloadsTheMainScreenThroughTheSplash() {
        val main = signIn()!!
        // The refresh is expected to bring a new main screen to the top.
        val again = host.click(R.id.tv_refresh)
        assertTrue(again is MainActivity)
        // assertNotSame requires a different activity object, not the old one reused.
        assertNotSame(main, again)
        assertTrue(again!!.findViewById<TextView>(R.id.tv_refreshData).text.isNotEmpty())
    }

    // 22
    @Test
    fun theKeyboardReminderOpensTheInputSettingsAndDoesNotAskAgain() {
        signIn()
        // The reminder dialog is expected right after the first sign-in.
        assertTrue(host.shows(app.getString(R.string.input_mode_reminder_install)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mb_actionInstallKeyboard).performClick()
        host.settle()
        // host.outside holds intents that left the app; the last must open the system input-method
        // settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, host.outside.last().action)
        val again = Host()
        again.launch()
        // A second start with a new Host must not show the reminder again, so the choice has to be
        // stored.
        assertFalse(again.shows(app.getString(R.string.input_mode_reminder_install)))
    }

    // 24
    @Test
    fun aPaidPlanGetsAllFourTabsAndTheContactsTabOpensContacts() {
        backend.setPlan("demo@example.com", "networking", "networking_nowsite_pro", 10f)
        signIn()
        // host.texts prefixes each text with its view id's name in brackets, so this filter keeps
        // only the tab labels, in screen order.
        assertEquals(listOf("Home", "Social", "Contacts", "Teams").map { "[id_tabText] $it" },
            host.texts().filter { it.startsWith("[id_tabText]") })
        Steps.tapText(host.top.window.decorView, "Contacts")
        host.settle()
        assertTrue(host.top.findViewById<View>(R.id.fl_fragmentContacts).isShown)
        assertFalse(host.top.findViewById<View>(R.id.fl_fragmentHome).isShown)
    }

    // 26
    @Test
    fun aServiceUnavailablePushEndsTheSession() {
        val main = signIn()!!
        val service = Robolectric.buildService(SpotFirebaseMessagingService::class.java).create().get()
        // A ServiceUnavailable push with disableApp "true" is expected to end the session, not to
        // post a notification.
        service.onMessageReceived(RemoteMessage.Builder("leads@fcm.googleapis.com").setData(mapOf(
            "notificationType" to "ServiceUnavailable", "disableApp" to "true")).build())
        host.settle()
        assertTrue(main.isFinishing)
        assertTrue(Host().launch() is LoginActivity)
    }

    // 20: on a device that holds its Firebase token (Robolectric gets none), the main screen registers the user with Intercom.
    // Intercom keeps its client in static fields, made once a process: its classes load anew here, as in a new process.
    @Test
    @Config(instrumentedPackages = ["io.intercom.android.sdk"])
    fun helpAndSupportOpensIntercomsMessengerOnTheRegisteredUsersHome() {
        // commit writes synchronously, so the token is stored before the main screen reads it
        // during sign-in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("TOKEN_FIREBASE_CREATED", "fcm-token-1").commit()
        signIn()
        val messenger = host.click(R.id.tv_helpAndSupport)
        assertTrue(messenger is IntercomMessengerActivity)
        assertTrue(messenger!!.intent.getBooleanExtra("showHomeScreen", false)) // with no user registered it opens the inbox
    }

    // 18: the gallery's answer (the host's part) is a picture the test made
    @Test
    fun aPictureFromTheGalleryBecomesTheDrawerAvatar() {
        val main = signIn()!!
        // Granted up front so picking an image does not stop at a permission prompt.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        assertTrue(host.top.findViewById<View>(R.id.tv_contactInitials).isShown)
        host.click(R.id.iv_changeAvatar)
        // The last intent that left the app is the picker request, and it is reused below so the
        // result matches its request.
        val pick = host.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = java.io.File(app.cacheDir, "me.png")
        // Writes a real 32×32 PNG so the app has an image it can decode.
        photo.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the picker's answer to the main screen as if the gallery had returned this
        // file's URI.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.settle { host.top.findViewById<View>(R.id.iv_accountLogo).isShown }
        // The message lists every text on screen, to explain a failure.
        assertTrue(host.texts().toString(), host.top.findViewById<View>(R.id.iv_accountLogo).isShown)
        assertFalse(host.top.findViewById<View>(R.id.tv_contactInitials).isShown)
    }

    // 24: the user sets the call volume while the app is in the background
    @Test
    fun leavingTheAppAgainKeepsTheVolumeTheUserSetMeanwhile() {
        signIn()
        val audio = app.getSystemService(AudioManager::class.java)
        // host.stack yields the controller of the main screen, so its lifecycle is driven by hand
        // below.
        val main = host.stack.last()
        main.pause().stop()
        // The volume is changed while the app is stopped, as the user would do from outside.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0)
        main.restart().resume()
        // Pausing a second time is the second departure; the value the user set, 3, must survive
        // it.
        main.pause()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
    }

    // 18: a picture the gallery hands back that can no longer be read (deleted meanwhile) leaves the screen usable
    @Test
    fun aGalleryPictureThatCannotBeReadLeavesTheMainScreenUsable() {
        val main = signIn()!!
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        host.click(R.id.iv_changeAvatar)
        // The file is never created, so reading the returned URI fails.
        val gone = java.io.File(app.cacheDir, "gone.png")
        shadowOf(main).receiveResult(host.outside.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(gone)))
        host.settle()
        // A result of 0 means FLAG_NOT_TOUCHABLE is clear, so the window still accepts touches
        // after the failed read.
        assertEquals(0, main.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
