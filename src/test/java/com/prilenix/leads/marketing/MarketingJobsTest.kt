/*
 * Drives the marketing screens end to end under Robolectric against a local BackendStub that each
 * test starts on the configured port and stops afterwards. Most tests sign in through signInPaid,
 * which gives the account paid networking and marketing plans, then start a screen through Host
 * and assert on what it shows, what it returns, or which outgoing intent it records in
 * host.outside. Two helpers reach past the UI: post logs in over HTTP and calls the stub as
 * another client would, and row finds a list row by its label. One test replaces the stub with a
 * bare HTTP server on the same port so that the next page request fails.
 */
package com.prilenix.leads.marketing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.dialogs.full_screen.TextEditor.GDPRTextEditorViewFragment
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested.SocialPostAdapter
import com.prilenix.leads.c_main.view.e_marketing.marketing_activity.MarketingActivity
import com.prilenix.leads.c_main.view.f_refer.AffiliateActivity
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.e_language_choose.LanguageChooseActivity
import com.prilenix.leads.e_language_choose.view.dagger.LanguageChooseScope
import android.content.ComponentName
import android.content.IntentFilter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields
import com.prilenix.leads.e_list_source.SourceListActivity
import com.prilenix.leads.f_image.ImageChooserContainerActivity
import com.prilenix.leads.f_share.ShareActivity
import com.prilenix.leads.start.Steps
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Social content marketing (jobs 72-86): refer a friend, language chooser, content-marketing post. */
@RunWith(RobolectricTestRunner::class)
class MarketingJobsTest {
    /**
     * Started anew in setUp for each test and stopped in tearDown, so the accounts, plans and
     * pages that one test adds are not there in the next.
     */
    private lateinit var backend: BackendStub
    private val host = Host()

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The plans are put on the stub before the app launches and signs in, so sign-in happens with
     * both plans in place. It returns the activity on top after sign-in, which referAFriend
     * expects to be MainActivity.
     */
    private fun signInPaid(): Activity? {
        backend.setPlan("demo@example.com", "networking", "networking_nowsite_pro", 10f)
        backend.setPlan("demo@example.com", "marketing", "marketing_nowsite_pro", 10f)
        host.launch()
        return host.signIn("demo@example.com", "demo-pass-1")
    }

    /** The row of a checkbox list whose label reads [text]. */
    private fun row(text: String): View {
        // Depth-first search that returns the first TextView, in child order, whose whole text
        // equals [text]; a label that only contains [text] does not match.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Only the window of the top activity is searched, and a missing label fails the test with
        // the label in the message.
        var label: View = find(host.top.window.decorView) ?: throw AssertionError("no row $text")
        // Climbs from the label through its parents until one holds a v_clickable view at or below
        // it. The label itself is tried first, so the clickable of the nearest enclosing row is
        // the one returned.
        while (label.findViewById<View>(R.id.v_clickable) == null) label = label.parent as View
        return label.findViewById(R.id.v_clickable)
    }

    @Test
    fun referAFriendSharesThePersonalLink() {
        assertTrue(signInPaid() is MainActivity)
        assertTrue(host.click(R.id.iv_refer) is AffiliateActivity)
        // the personal link the backend made for the account
        val link = host.top.findViewById<TextView>(R.id.tv_copySales).text.toString()
        // Only the prefix of the link is checked, since the ref value is whatever the stub
        // generated for the account; the assertion message is the link itself.
        assertTrue(link, link.startsWith("https://example.com/sales?ref="))

        host.click(R.id.ll_container_shareSales)
        // The share control does not navigate inside the app. The chooser lands in host.outside,
        // and its last entry is taken as the intent this click produced.
        val chooser = host.outside.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text must contain the
        // same link read from the screen.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }

    @Test
    fun theLanguageChooserReturnsThePickedLanguage() {
        signInPaid()
        // The chooser is started on top of the signed-in screen rather than reached through the
        // UI.
        host.start(LanguageChooseActivity.newInstance(host.top))
        host.settle()
        assertTrue(host.shows("Select language"))

        row("Deutsch").performClick()
        host.settle()
        // The picked language comes back as an activity result: RESULT_OK and the label under
        // LanguageChooseScope.LANGUAGE, read from the shadow of the activity on top after
        // settling.
        val result = shadowOf(host.top).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(host.top).resultCode)
        assertEquals("Deutsch", result.getStringExtra(LanguageChooseScope.LANGUAGE))
    }

    /** Posts [body] to the backend as the account's own app or web does. */
    private fun post(path: String, body: String): JsonObject {
        // Sends [body] as JSON to the stub on its current port and parses the reply as a JSON
        // object. With a null token no authorization header is sent, as for the login call.
        // Setting doOutput makes HttpURLConnection send a POST, and a reply status of 400 or more
        // makes reading inputStream throw an IOException, so a rejected call fails the test.
        fun post(path: String, body: String, token: String?): JsonObject {
            val c = URL("http://127.0.0.1:" + backend.port() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("authorization", "Bearer $token")
            c.outputStream.use { it.write(body.toByteArray()) }
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }
        // Each outer call logs in again, reads data.content.accessToken from the reply, and then
        // makes the real call with that bearer token; no token is kept between calls.
        val token = post("/upline/primary/auth/login", """{"username":"demo@example.com","password":"demo-pass-1"}""", null)
            .getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
        return post(path, body, token)
    }

    /** A landing page of the account, as the landing editor saves it (POST /api/landingPage). */
    private fun addLandingPage(name: String, subdomain: String): JsonObject =
        post("/api/landingPage", """{"pageName":"$name","subdomain":"$subdomain"}""")

    /** Opens the post preview of the article card IndustriesModel makes, with the landing page [page]. */
    private fun openArticleCard(page: JsonObject, gdpr: Boolean) {
        // Builds the card directly instead of through the app. The landing page id and URL come
        // from the reply of addLandingPage, so the card points at a page the stub really holds.
        // The final true is passed to newInstance as it is in every test here.
        val card = SocialContentCard()
        card.title = "Five habits"
        card.description = "A short read"
        card.redirectURL = "https://site.example/five-habits"
        card.type = 0
        card.isGDPREnabled = gdpr
        card.leadMagnet = LeadMagnet("Read more", "", LeadMagnetVisibleFields(), ArrayList())
        card.landingPageID = page.get("landingPageID").asString
        card.landingPage = LandingCard(card.landingPageID, "Spring offer", page.get("landingPageURL").asString, null, "spring", null, 1, false)
        host.start(SocialContentPreviewActivity.newInstance(host.top, card, true))
    }

    @Test
    fun aContentPostIsSavedWithItsLandingPageAndPostedToX() {
        signInPaid()
        val page = addLandingPage("Spring offer", "spring")
        // an X app on the device that takes shared text
        val x = ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity")
        // Adding the component with an ACTION_SEND text/plain filter lets Robolectric's package
        // manager resolve a text share to that package, which the later check on sent.package
        // relies on.
        shadowOf(host.top.packageManager).addActivityIfNotPresent(x)
        shadowOf(host.top.packageManager).addIntentFilterForActivity(x, IntentFilter(Intent.ACTION_SEND, "text/plain"))

        // the card IndustriesModel makes of a picked article, with the landing page SourceList returned
        openArticleCard(page, gdpr = false)
        host.settle()
        assertTrue(host.shows("Five habits"))
        // The landing row shows the URL that the stub returned for subdomain spring.
        assertTrue(host.shows("https://spring.site.example/"))

        // Post saves the new post and opens the share screen with its address
        assertTrue(host.click(R.id.tv_right) is ShareActivity)
        // Read on ShareActivity after the save. Only its being non-empty is checked, and the sent
        // text must then contain it.
        val prefix = host.top.findViewById<TextView>(R.id.ed_prefix).text.toString()
        assertTrue(prefix.isNotEmpty())

        // sw_twitter selects the target and tv_post sends. The last outgoing intent must be an
        // ACTION_SEND aimed at the registered package.
        host.click(R.id.sw_twitter)
        host.click(R.id.tv_post)
        val sent = host.outside.last()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.twitter.android", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(prefix))
    }

    @Test
    fun theGdprEditorOpenWhenTheScreenTurnsStillCancels() {
        signInPaid()
        openArticleCard(addLandingPage("Spring offer", "spring"), gdpr = true)
        host.settle()
        // Opens the GDPR text editor from the preview, which is possible because the card was
        // built with GDPR enabled.
        host.click(R.id.tv_gdprDescription)

        // Recreating the last activity in the stack replays a configuration change. Afterwards
        // exactly one editor fragment is expected, since single() fails on none and on a
        // duplicate.
        host.stack.last().recreate()
        host.settle()
        // Looked up again at each use, since recreation gives a new top activity with its own
        // fragment manager.
        fun editor() = (host.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GDPRTextEditorViewFragment>()
        editor().single().requireView().findViewById<View>(R.id.tv_action_cancel).performClick()
        host.settle()
        // Cancel must remove the editor, leaving no GDPRTextEditorViewFragment in the top
        // activity.
        assertTrue(editor().isEmpty())
    }

    @Test
    fun thePostsLandingPageIsPickedFromTheAccountsPages() {
        signInPaid()
        addLandingPage("Spring offer", "spring")
        // Unlike the card from openArticleCard, this card has no landing page, so the page is
        // chosen through SourceListActivity.
        val card = SocialContentCard()
        card.title = "Five habits"
        card.redirectURL = "https://site.example/five-habits"
        card.type = 0
        card.isGDPREnabled = false
        card.leadMagnet = LeadMagnet("Read more", "", LeadMagnetVisibleFields(), ArrayList())
        host.start(SocialContentPreviewActivity.newInstance(host.top, card, true))
        host.settle()

        // the landing row opens the chooser with the account's pages
        val preview = host.top
        assertTrue(host.click(R.id.tv_landingDescription) is SourceListActivity)
        row("Spring offer").performClick()
        host.settle()
        Steps.tapText(host.top.window.decorView, host.top.getString(R.string.close)) // back, by the control's word
        host.settle()
        assertTrue(host.top === preview)
        // host.texts() lists entries as "[id] text", so this checks that the landing row now names
        // the picked page.
        assertTrue(host.texts().contains("[tv_landingDescription] Spring offer"))
    }

    @Test
    fun savingAPostWithoutATitleLeavesTheScreenUsable() {
        signInPaid()
        val card = SocialContentCard()
        // The empty title is the invalid input under test; the rest of the card matches the other
        // tests.
        card.title = ""
        card.redirectURL = "https://site.example/five-habits"
        card.type = 0
        card.isGDPREnabled = false
        card.leadMagnet = LeadMagnet("Read more", "", LeadMagnetVisibleFields(), ArrayList())
        host.start(SocialContentPreviewActivity.newInstance(host.top, card, true))
        host.settle()

        // Save with the title missing: the field error shows, and the screen takes touches again
        host.click(R.id.tv_left)
        assertTrue(host.top is SocialContentPreviewActivity)
        // The bitwise and is 0 only when FLAG_NOT_TOUCHABLE is cleared on the window, so a save
        // that fails validation must not leave touches blocked.
        assertEquals(0, host.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun theImageChoosersHomeArrowGoesBack() {
        signInPaid()
        val main = host.top
        host.start(ImageChooserContainerActivity.newInstance(host.top, "SOCIAL_LANG"))
        host.settle()
        assertTrue(host.top is ImageChooserContainerActivity)

        host.click(R.id.iv_home)
        // Identity check: the home arrow must return to the same activity that was under the
        // chooser, not to a newly started main screen.
        assertTrue(host.top === main)
    }

    @Test
    fun theSocialScreenOfAnAccountWithoutPostsSaysSo() {
        signInPaid()
        // The stub holds no social pages for this account, so the screen started with SHOW_SOCIAL
        // must show the empty-state string.
        host.start(MarketingActivity.newInstance(host.top, "SHOW_SOCIAL"))
        host.settle()
        assertTrue(host.shows(host.top.getString(R.string.you_have_no_social_pages_set_up)))
    }

    @Test
    fun aSuggestionsDescriptionShowsInACardThatHadNone() {
        signInPaid()
        host.start(MarketingActivity.newInstance(host.top, "SHOW_SOCIAL"))
        host.settle()
        // image suggestions as the server sends them: first one without a description, then one with
        fun image(description: String) = Gson().fromJson(
            """{"contentType":4,"suggestedImage":{"title":"Spring offer","description":"$description"}}""", SocialSuggestion::class.java)
        val posts = host.top.findViewById<RecyclerView>(R.id.recycler_view_post).adapter as SocialPostAdapter
        posts.setDataForSnap(listOf(image("")))
        host.settle()
        posts.setDataForSnap(listOf(image("A short read")))
        host.settle()
        // On failure, the message lists every text on screen.
        assertTrue(host.texts().toString(), host.shows("A short read"))
    }

    @Test
    fun aFailedNextPageOfContactListsShowsTheServersError() {
        signInPaid()
        host.click(R.id.ll_notification)
        host.click(R.id.sc_actionDebug) // the menu's switch that shows errors
        // a contact in 51 lists: one page of 50 lists and one more
        val lists = (1..51).joinToString(",") { """{"ContactListId":"list-$it","Name":"List $it"}""" }
        // The contact is stored through the API so that its lists exist on the stub before
        // SourceListActivity asks for them.
        post("/eastus/contacts/user-contact", """{"BasicInfo":{"FirstName":"Ann","LastName":"Lee","ContactLists":[$lists]}}""")
        host.start(SourceListActivity.newInstance(host.top, 0))
        host.settle()
        assertTrue(host.shows("List 1"))

        // the service is down when the user scrolls on to the next page
        val port = backend.port()
        backend.stop()
        // Bound to loopback with the default backlog of 0. Every path answers 503 with a JSON body
        // whose reason text the test then looks for on screen.
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        down.createContext("/") { ex ->
            val body = """{"status":503,"reason":"Service unavailable"}""".toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(503, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        down.start()
        try {
            // Scrolling to index 50, past the end of the first page of 50, makes the list ask the
            // failing server for more.
            host.top.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(50)
            // Settles until the error text appears, then asserts it with all screen texts as the
            // failure message.
            host.settle { host.texts().any { it.contains("Service unavailable") } }
            assertTrue(host.texts().toString(), host.texts().any { it.contains("Service unavailable") })
        } finally {
            // Stopped with no delay in finally, so the port is freed even when the assertion
            // fails.
            down.stop(0)
        }
    }
}
