/*
 * Robolectric tests drive the app's Sales Engine and lead-alert screens against a local backend
 * stub, checking what each screen shows and which intents leave the app. Each test starts a fresh
 * stub in setUp and stops it in tearDown. State is built through helpers that chain together:
 * signInWithALead sets paid plans, signs in through the UI and again over HTTP, then creates the
 * lead contact. openEngineOnALead opens the engine on that contact and picks a channel, and
 * sendByEmail and openTheTimePicker build on it. The token field is written by signInWithALead and
 * read by later direct posts, so those posts must come after sign-in.
 */
package com.prilenix.leads.engine

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads.d_event_editor.EventPreviewActivity
import com.google.gson.JsonParser
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineActivity
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment
import com.prilenix.leads.start.Steps
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/**
 * The Sales Engine (jobs 90-93), opened on a lead as the lead preview and the short analysis open it
 * (SalesEngineActivity.newInstance(context, 1, contactId)).
 */
@RunWith(RobolectricTestRunner::class)
class SalesEngineJobsTest {
    /**
     * Assigned in setUp before each test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: BackendStub
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * Host.
     */
    private val host = Host()

    @Before
    fun setUp() {
        // post builds its URLs from backend.port(), not from the value passed here.
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Posts JSON straight to the stub, bypassing the app, and parses the reply as a JSON object.
     * With a null token no authorization header is sent, as for the login call. Reading
     * inputStream throws on an HTTP error status, and parsing throws if the body is not an object,
     * so either ends the test.
     */
    private fun post(path: String, body: String, token: String?): JsonObject {
        val c = URL("http://127.0.0.1:" + backend.port() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("authorization", "Bearer $token")
        // use closes the output stream after writing, so the body is complete before the response
        // is read.
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Holds the access token from the last signInWithALead; later posts in the same test reuse it.
     */
    private var token = ""

    /** Signs in on a paid plan; returns a contact the account holds (as a prospect search makes one), with [more] basic info. */
    private fun signInWithALead(more: String = ""): JsonObject {
        // Both plans go on the same account in the stub before the app launches and signs in.
        backend.setPlan("demo@example.com", "networking", "networking_nowsite_pro", 10f)
        backend.setPlan("demo@example.com", "marketing", "marketing_nowsite_pro", 10f)
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
        // A second login over HTTP gives the test its own access token, read from
        // data.content.accessToken, for the direct posts that follow.
        token = post("/upline/primary/auth/login", """{"username":"demo@example.com","password":"demo-pass-1"}""", null)
            .getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
        // [more] is spliced in right after the Email value, so it must begin with a comma, e.g.
        // ,"LinkedIn":"…"; the reply is returned as is, and its Id names the contact.
        return post("/eastus/contacts/user-contact",
            """{"BasicInfo":{"FirstName":"Ann","LastName":"Lee","Email":"ann@example.com"$more}}""", token)
    }

    @Test
    fun aLeadAlertShowsTheLeadAndHandsItsContactBackToOpen() {
        // the event the prospect search hands on: EventsItem(lead) of the contact it found
        val lead = Gson().fromJson(signInWithALead(), NewContactLead::class.java)
        host.start(EventPreviewActivity.newInstance(host.top, "LeadAlertEvent", EventsItem(lead)))
        host.settle()
        // texts() entries carry the view's id name in brackets before the text, so this checks
        // that the address sits in the tv_email field itself.
        assertTrue(host.shows("Ann Lee"))
        assertTrue(host.texts().any { it.startsWith("[tv_email]") && it.contains("ann@example.com") })

        // "view contact" closes the preview and asks its opener (the contacts tab) to open the contact
        val preview = host.top
        host.click(R.id.btn_showContact)
        assertTrue(preview.isFinishing)
        // The opener acts on this result: the go-to-contact flag must be true and the contact id
        // must equal the lead's id.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        assertTrue(shadowOf(preview).resultIntent.getBooleanExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, false))
        assertEquals(lead.id, shadowOf(preview).resultIntent.getStringExtra(AppScope.SALES_ENGINE_CONTACT_ID))
    }

    @Test
    fun theLeadAlertsHomeIconGoesBack() {
        val lead = Gson().fromJson(signInWithALead(), NewContactLead::class.java)
        host.start(EventPreviewActivity.newInstance(host.top, "LeadAlertEvent", EventsItem(lead)))
        host.settle()
        val preview = host.top
        host.touch(R.id.iv_home)
        // Only finishing is checked here; no result code or extras are asserted.
        assertTrue(preview.isFinishing)
    }

    /** Opens the Sales Engine on a lead (with [more] basic info) and picks the way to reach it, e-mail unless [how] is given. */
    private fun openEngineOnALead(more: String = "", how: Int = R.id.cv_email) {
        val contact = signInWithALead(more)
        // The contact's Id from the stub's reply names the lead the engine opens on.
        host.start(SalesEngineActivity.newInstance(host.top, 1, contact.get("Id").asString))
        host.settle()
        assertTrue(host.shows("Ann Lee"))
        // The engine begins on its How page; [how] must be the id of one of its channel cards,
        // such as R.id.cv_linkedin.
        assertTrue(host.shows("How"))
        // the way picked leads to the "What" page, where the message is written
        host.click(how)
        assertTrue(host.shows("What"))
    }

    /** Writes a message on the "What" page and sends it to ann@example.com by the mail app; returns what went to the app. */
    private fun sendByEmail(): Intent {
        // A mail activity with a mailto SENDTO filter is registered so the e-mail intent has an
        // app to resolve to.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(host.top.packageManager).addActivityIfNotPresent(mail)
        shadowOf(host.top.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })

        host.top.findViewById<EditText>(R.id.et_message).setText("Hi Ann, a quick idea for you")
        host.click(R.id.cv_sendAction)
        // The send action opens a dialog asking for the recipient; taking the latest dialog
        // assumes no other dialog opened since the click.
        val sendTo = ShadowDialog.getLatestDialog()
        sendTo.findViewById<EditText>(R.id.tv_editText).setText("ann@example.com")
        sendTo.findViewById<View>(R.id.tv_yes).performClick()
        host.settle()
        // host.outside records intents that left the app; the last SENDTO is taken, and last
        // throws NoSuchElementException if none went out.
        return host.outside.last { it.action == Intent.ACTION_SENDTO }
    }

    @Test
    fun aMessageWrittenInTheEngineIsSentToTheLeadByEmail() {
        openEngineOnALead()
        val sent = sendByEmail()
        assertEquals("mailto", sent.data?.scheme)
        // EXTRA_EMAIL must hold exactly the one typed address.
        assertEquals(listOf("ann@example.com"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Hi Ann, a quick idea for you"))
    }

    @Test
    fun theMergeTagsSheetInsertsTheTagPicked() {
        openEngineOnALead()
        val message = host.top.findViewById<EditText>(R.id.et_message)
        // Cleared first so the check sees only the inserted tags.
        message.setText("")
        // The sheet is opened once per tag, and each pick is made on the latest dialog.
        host.click(R.id.iv_merge_targeting)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tag_date).performClick()
        host.click(R.id.iv_merge_targeting)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tag_affiliate).performClick()
        host.settle()
        val text = message.text.toString()
        // Both tags must be present in any order; the message text is the failure message.
        assertTrue(text, text.contains("<%Date%>") && text.contains("<%Affiliate_Link%>"))
    }

    /** Sends a message by e-mail; back from the mail app, the success page leads on to the schedule, whose time opens the picker. */
    private fun openTheTimePicker() {
        openEngineOnALead()
        // receiveResult hands the captured mail intent back as if the mail app returned RESULT_OK,
        // which leads to the success page.
        shadowOf(host.top).receiveResult(sendByEmail(), Activity.RESULT_OK, null)
        host.settle()
        // shown picks the visible view with this id, skipping any hidden view with the same id.
        shown(R.id.mb_positiveAction).performClick()
        host.settle()
        shown(R.id.tv_timeText).performClick()
        host.settle()
        // The picker dialog must be showing before callers act on it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theTimePickersDoneKeepsTheHalfOfTheDayItShows() {
        openTheTimePicker()
        // the picker opens on the time now; Done keeps its AM or PM
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_done).performClick()
        host.settle()
        val time = (shown(R.id.tv_timeText) as TextView).text.toString()
        // The expected suffix is the AM/PM marker for the current moment in the default locale,
        // e.g. PM when the test runs at 15:00.
        assertTrue(time, time.endsWith(SimpleDateFormat("a", Locale.getDefault()).format(Date())))
    }

    @Test
    fun goingToLinkedInOpensTheLeadsProfileEvenWithATrailingSlash() {
        // The profile URL ends with a slash, and the LinkedIn card is picked instead of e-mail.
        openEngineOnALead(""","LinkedIn":"https://www.linkedin.com/in/ann-lee/"""", R.id.cv_linkedin)
        // A package named com.linkedin.android is installed in the shadow package manager before
        // the send.
        shadowOf(host.top.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.linkedin.android"; applicationInfo = ApplicationInfo().apply { packageName = "com.linkedin.android" } })
        host.top.findViewById<EditText>(R.id.et_message).setText("Hi Ann, a quick idea for you")
        host.click(R.id.cv_sendAction)
        // No recipient is typed on this path; the dialog is accepted as it opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        host.settle()
        // The view intent must carry the profile URL without its trailing slash.
        assertEquals("https://www.linkedin.com/in/ann-lee", host.outside.last { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun turningTheScreenWhileTheTimePickerShowsKeepsTheEngineOpen() {
        openTheTimePicker()

        // recreate destroys and rebuilds the top activity, as a screen turn does, while the picker
        // dialog is open.
        host.stack.last().recreate()
        host.settle()
        // After rebuilding, the engine must still be on top and still show the lead.
        assertTrue(host.top is SalesEngineActivity)
        assertTrue(host.shows("Ann Lee"))
    }

    /**
     * Searches the current window's view tree for a visible view with this id, and fails with the
     * id in the message if none is found.
     */
    private fun shown(id: Int): View =
        Steps.find(host.top.window.decorView) { it.id == id && it.isShown } ?: throw AssertionError("no shown view $id")

    @Test
    fun theAiBuilderWritesTheMessageForThePickedBusinessProfile() {
        openEngineOnALead()
        host.click(R.id.tv_aiBuilder)
        assertTrue(host.shows("AI generated message"))
        assertTrue(host.shows("Business profile"))
        assertTrue(host.shows("Instructions"))

        // with the account's business profile picked, generating writes the AI's text into the message
        host.click(R.id.tv_profileDescription)
        // ctv_value in the latest dialog is the business profile row being picked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ctv_value).performClick()
        host.settle()
        host.click(R.id.ai_generateMessageAction)
        host.settle()
        val message = host.top.findViewById<EditText>(R.id.et_message).text.toString()
        // After generating, the message field must contain the words Write me a sales message.
        assertTrue(message, message.contains("Write me a sales message"))
    }

    @Test
    fun theMessageAttachmentsOfferImagesFilesLinksAndWebsites() {
        openEngineOnALead()
        // The test reads host.click's return value as the activity on top after the click, and it
        // must be the attachment screen.
        assertTrue(host.click(R.id.iv_attachment) is SalesAttachmentActivity)
        // Tab labels are read in display order, so both the order and the count of tabs must
        // match.
        assertEquals(listOf("My images", "Library", "Search", "Files", "Links", "My websites"),
            host.texts().filter { it.startsWith("[tab_text] ") }.map { it.removePrefix("[tab_text] ") })
    }

    @Test
    fun theLibraryTabOffersTheStockImageSections() {
        // The library endpoint is seeded with one section named Coffee break holding two pictures.
        backend.addShared("library:/api/socialMediaMarketing/libraries/images", JsonParser.parseString(
            """{"name":"Coffee break","iconURL":"http://127.0.0.1:1/icon.png","pictures":["http://127.0.0.1:1/a.png","http://127.0.0.1:1/b.png"]}""").asJsonObject)
        openEngineOnALead()
        host.click(R.id.iv_attachment)
        tap("Library")
        assertTrue(host.shows("Coffee break"))

        // the section opens its pictures
        var section: View = find(host.top.window.decorView, "Coffee break")!!
        // Climbs parents from the title until a view holding clickable_space is found; reaching
        // the window root first makes the cast to View throw.
        while (section.findViewById<View>(R.id.clickable_space) == null) section = section.parent as View
        section.findViewById<View>(R.id.clickable_space).performClick()
        host.settle()
        // The last ImagesFragment added is the section's picture grid, and its adapter must hold
        // the two seeded pictures.
        val images = (host.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last { it is ImagesFragment }
        assertEquals(2, images.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun afterALinkIsDeletedTheChallengeRowAttachesNoOtherLink() {
        openEngineOnALead()
        // Five links are created on the stub after the engine is open, so they appear when the
        // Links tab loads.
        for (i in 1..5) post("/eastus/content-service/my-contents",
            """{"Type":"Link","Value":"https://example.com/$i","Params":{"Name":"Link $i"}}""", token)
        host.click(R.id.iv_attachment)
        tap("Links")
        assertTrue(host.shows("Sales challenge"))
        assertTrue(host.shows("Link 5"))

        // the user deletes the first link; the list reloads
        var rows: View = find(host.top.window.decorView, "Sales challenge")!!
        // Climbs to the enclosing RecyclerView; child 0 is the challenge row and child 1 the first
        // link.
        while (rows !is androidx.recyclerview.widget.RecyclerView) rows = rows.parent as View
        rows.getChildAt(1).findViewById<View>(R.id.iv_delete).performClick()
        host.settle()
        // Deleting asks for confirmation in a dialog, which is accepted here.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        host.settle()
        assertTrue(!host.shows("Link 1") && host.shows("Link 2"))

        // a tap on the challenge row beside its title attaches nothing (not the deleted link)
        rows.getChildAt(0).findViewById<View>(R.id.cl_clickable).performClick()
        host.settle()
        // The attachment screen must still be on top after the tap.
        assertTrue(host.top is SalesAttachmentActivity)
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals [text]; hidden views and
     * partial matches are skipped, and the first match in child order wins.
     */
    private fun find(v: View, text: String): View? {
        if (v.isShown && v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the first clickable view around the label reading [text]. */
    private fun tap(text: String) {
        var view: View = find(host.top.window.decorView, text) ?: throw AssertionError("no $text")
        // Climbs from the label to its nearest clickable ancestor, such as a tab's container; a
        // label with none makes the cast fail at the window root.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        host.settle()
    }
}
