/*
 * Starts the app the ways the system would rather than through its own screens: a relaunch with a
 * stale session, a deep link into SplashActivity, pushes handed to the messaging service, the
 * keyboard service bound to a text field, and an image sent to the share activity. Each test runs
 * against a BackendStub started on the configured port, seeds it through the stub's methods or
 * over HTTP, and drives the app through Host. The keyboard tests build ContentInputService with
 * Robolectric, bind it to a field through InputMethodServiceAccess and then call onStartInputView,
 * in that order, before they touch its views.
 */
package com.prilenix.leads.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService
import com.prilenix.leads.a_input_activity.ContentInputService
import com.prilenix.leads.a_share_activity.ShareMenu.ShareActivity
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** What the system starts (launcher, deep link, push, keyboard, share target). */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {
    /**
     * Replaced within one test to get a server without the app's sessions; tearDown stops
     * whichever instance the field holds last.
     */
    private lateinit var backend: BackendStub
    private val host = Host()
    /**
     * A getter, so each use reads the Robolectric application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The activity that sign-in returns is ignored; the tests check what they need afterwards.
     */
    private fun signIn() {
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
    }

    /**
     * Gives only the networking plan, unlike the marketing tests, which set both.
     */
    private fun paidPlan() = backend.setPlan("demo@example.com", "networking", "networking_nowsite_pro", 10f)

    // 1
    @Test
    fun aStoredSessionTheBackendNoLongerAcceptsOpensSignIn() {
        signIn()
        backend.stop()
        backend = BackendStub.start(BackendStub.configuredPort()) // a new server: the stored tokens are unknown to it
        // A new Host launches the app again, and because the stored tokens are refused, launch
        // must end on LoginActivity.
        assertTrue(Host().launch() is LoginActivity)
    }

    // 2
    @Test
    fun aCourseDeepLinkOpensTheTeamsCourse() {
        // The team and course are seeded before sign-in, and the course's TeamId ties it to the
        // team.
        val team = backend.addTeam("demo@example.com", "Alpha team")
        val course = backend.addShared("courses", JsonParser.parseString(
            """{"TeamId":${team.get("Id")},"Type":"Course","Name":"Onboarding course","Order":1}""").asJsonObject)
        signIn()
        // The link carries the stub's Id values of the team and the course in its path, and
        // setClassName sends it to SplashActivity.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("nowsite://open.team.course/TeamID:${team.get("Id")}/CourseID:${course.get("Id")}"))
            .setClassName(app, SplashActivity::class.java.name))
        // Settles up to four times, each time with a 3000 ms quiet period and stopping early once
        // the course name shows, so the app can pass through its start-up screens to the team
        // preview.
        repeat(4) { host.settle(quiet = 3_000) { host.shows("Onboarding course") } }
        assertTrue(host.top is TeamPreviewActivity)
        assertTrue(host.shows("Alpha team"))
        assertTrue(host.shows("Onboarding course"))
    }

    // 3
    @Test
    fun aContactPushAfterACoachPushShowsANotificationThatOpensTheContact() {
        paidPlan()
        signIn()
        val contact = storeContact("Ann", "Lee")
        // Robolectric creates the service, and the test feeds it messages directly.
        val service = Robolectric.buildService(SpotFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("leads@fcm.googleapis.com").setData(mapOf(
            "notificationType" to "WorreMessageNotification", "messageTitle" to "Your coach wrote", "messageContent" to "Hi")).build())
        service.onMessageReceived(RemoteMessage.Builder("leads@fcm.googleapis.com").setData(mapOf(
            "notificationType" to "OpenContactDetails", "messageTitle" to "New lead", "messageContent" to "Ann Lee", "contactID" to contact)).build())
        // single() requires exactly one notification after both pushes, and its title must be the
        // second push's messageTitle.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("New lead", shown.extras.getCharSequence("android.title").toString())
        // The shadow of the PendingIntent exposes the Intent it wraps, which is then started as if
        // the user had tapped the notification.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertTrue(tap.hasExtra(AppScope.NOTIFICATION_OBJECT))
        host.start(tap)
        host.settle(quiet = 3_000) { host.top is PreviewContactActivity }
        assertTrue(host.top is PreviewContactActivity)
        // The id from storeContact must arrive in the opened screen's intent under
        // CONTACT_ITEM_ID.
        assertEquals(contact, host.top.intent.getStringExtra(AppScope.CONTACT_ITEM_ID))
        host.settle { host.shows("Ann Lee") }
        assertTrue(host.texts().toString(), host.shows("Ann Lee"))
    }

    /** Stores a contact of the user's through the backend's API (as the web app does); gives its id. */
    private fun storeContact(first: String, last: String): String {
        // Setting doOutput makes HttpURLConnection send the body as a POST. HTTP header names are
        // case-insensitive, so Authorization here matches the lowercase form used elsewhere. The
        // reply is parsed as a JSON object.
        fun post(path: String, body: String, token: String? = null) = (URL("http://127.0.0.1:${backend.port()}$path").openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            if (token != null) setRequestProperty("Authorization", "Bearer $token")
            outputStream.use { it.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        val token = post("/upline/primary/auth/login", """{"username":"demo@example.com","password":"demo-pass-1"}""")
            .getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
        // Returns the Id field of the created contact as a string.
        return post("/eastus/contacts/user-contact", """{"BasicInfo":{"FirstName":"$first","LastName":"$last"}}""", token).get("Id").asString
    }

    // 4
    @Test
    fun theKeyboardCommitsATeamsTextContent() {
        val team = backend.addTeam("demo@example.com", "Alpha team")
        // One section with a single InlineText content; its TextValue is what the keyboard should
        // commit to the field.
        backend.addShared("sections", JsonParser.parseString("""{"TeamId":${team.get("Id")},"Name":"Greetings","OrderInTeam":1,
            "Contents":[{"Id":1,"Name":"Hello","ContentType":"InlineText","TextValue":"Hello from Alpha team","Order":1}]}""").asJsonObject)
        signIn()
        val keyboard = Robolectric.buildService(ContentInputService::class.java).create().get()
        val input = keyboard.onCreateInputView()
        val field = EditText(app)
        // The package name of another app, as that app's field would report it.
        val editorInfo = EditorInfo().apply { packageName = "com.example.chat" }
        // The binding step is done by reflection before onStartInputView, so the service already
        // has the field's input connection when its view starts.
        InputMethodServiceAccess.startInput(keyboard, field.onCreateInputConnection(editorInfo), editorInfo)
        keyboard.onStartInputView(editorInfo, false)
        // Each settle round lays the input view out before it checks the condition, so the rows
        // the keyboard adds get sizes and can be found and tapped.
        fun settle(until: () -> Boolean) = host.settle { layOut(input); until() }
        settle { "Alpha team" in Steps.texts(input) }
        Steps.tapText(input, "Alpha team")
        settle { "Hello" in Steps.texts(input) }
        Steps.tapText(input, "Hello")
        host.settle()
        // Tapping the content must commit its TextValue into the bound EditText.
        assertEquals("Hello from Alpha team", field.text.toString())
    }

    // 4: no session
    @Test
    fun withoutASessionTheKeyboardOpensTheApp() {
        // Providers are installed without signing in, so the keyboard starts with no session.
        Host.installProviders()
        val keyboard = Robolectric.buildService(ContentInputService::class.java).create().get()
        val input = keyboard.onCreateInputView()
        val editorInfo = EditorInfo().apply { packageName = "com.example.chat" }
        InputMethodServiceAccess.startInput(keyboard, EditText(app).onCreateInputConnection(editorInfo), editorInfo)
        keyboard.onStartInputView(editorInfo, false)
        input.findViewById<View>(R.id.tv_loginButton).performClick()
        // nextStartedActivity shows which activity the service started, and here it must be
        // SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Measures with EXACTLY specs and then lays out at the same 1080 by 900 px, since layout
     * without a measure pass leaves the children unsized.
     */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 900)
    }

    // 5
    @Test
    fun anImageSharedFromAnotherAppOpensHelpMeReply() {
        paidPlan()
        signIn()
        // A 40 by 40 ARGB_8888 bitmap is written as PNG at quality 100 into the cache directory,
        // giving a real file behind the file Uri.
        val image = File(app.cacheDir, "shared.png")
        image.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        host.start(Intent(Intent.ACTION_SEND).setClassName(app, ShareActivity::class.java.name)
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)))
        host.settle()
        // The share options must show and the error layout must not.
        assertTrue(host.top.findViewById<View>(R.id.fl_shareOptions).isShown)
        assertTrue(!host.top.findViewById<View>(R.id.fl_dialogError).isShown)
        Steps.tapText(host.top.window.decorView, app.getString(R.string.help_me_reply))
        host.settle { host.top is HelpMeReplyActivity }
        assertTrue(host.top is HelpMeReplyActivity)
    }

    // 4: a text field that hands out no extracted text
    @Test
    fun removeAllInAFieldWithoutExtractedTextKeepsTheKeyboardWorking() {
        Host.installProviders()
        val keyboard = Robolectric.buildService(ContentInputService::class.java).create().get()
        val input = keyboard.onCreateInputView()
        val editorInfo = EditorInfo().apply { packageName = "com.example.terminal" }
        // A BaseInputConnection with fullEditor false returns null from getExtractedText, unlike
        // the EditText's own connection.
        InputMethodServiceAccess.startInput(keyboard, BaseInputConnection(EditText(app), false), editorInfo)
        keyboard.onStartInputView(editorInfo, false)
        // Remove-all runs first on that field, and the login button afterwards must still start
        // SplashActivity, which shows the keyboard kept working.
        input.findViewById<View>(R.id.iv_remove_all).performClick()
        input.findViewById<View>(R.id.tv_loginButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
