/*
 * Runs the app's contact screens end to end under Robolectric against a stub backend, then checks
 * the results through the same HTTP API the app talks to. A typical test seeds contacts with
 * addContact, opens the contacts tab through contactsTab or openContact, and taps views it finds
 * by id or by visible text. It then reads back contacts, credit usages or tracked leads with raw
 * HTTP calls. contactsTab stores the networking plan and its credit count before launching and
 * signing in. The backend is started before each test and stopped after it, and two
 * ContentProvider fakes play the phone's address book for the bulk-import tests.
 */
package com.prilenix.leads.contacts

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_contact_editor.view.analysis.ContactAnalysisActivity
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanActivity
import com.prilenix.leads.d_contact_editor.view.short_analysis.ShortAnalysisActivity
import com.prilenix.leads.d_contact_editor.view.preview.view.EditorContactActivity
import com.prilenix.leads.e_prem_pdf.PDFWithScaleActivity
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/** The phone's address book with one person, as the contacts provider answers (contacts, names, phones, e-mails). */
class PhoneContacts : ContentProvider() {
    /**
     * Returning true reports the provider as loaded; it has no state to set up.
     */
    override fun onCreate() = true
    /**
     * Dispatches on the URI path prefix alone, ignoring projection, selection, arguments and sort
     * order, so every query gets the same single person whatever contact id it names. For example,
     * a path of "/data/phones" gets the phone cursor, and "/contacts/1" gets the contacts row.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // A URI without a path becomes "", which matches no prefix and falls through to the
        // structured-name cursor.
        val path = uri.path.orEmpty()
        return when {
            // One contacts row with id "1", a null photo URI and the display name the import
            // screen is expected to list.
            path.startsWith("/contacts") -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_URI,
                ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("1", null, "Grace Hopper")) }
            // A single number, so any reader taking the first phone row gets this value.
            path.startsWith("/data/phones") -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+15550100")) }
            // A single e-mail row in the DATA column.
            path.startsWith("/data/emails") -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Email.DATA)).apply { addRow(arrayOf("grace@example.com")) }
            else -> MatrixCursor(arrayOf(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)).apply {
                // The row carries the structured-name MIME type, so a reader that picks Data rows
                // by MIMETYPE finds the given and family names here.
                addRow(arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Grace", "Hopper"))
            }
        }
    }
    /**
     * getType, insert, delete and update do nothing, returning null or 0 rows, so the fake book
     * cannot change during a test.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Section E of the jobs: the Contacts tab (a paid networking plan) and the contact screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {
    /**
     * Set in setUp before each test and stopped in tearDown; call() builds every URL from its
     * port.
     */
    private lateinit var backend: BackendStub
    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * Host.
     */
    private val host = Host()

    @Before
    fun setUp() {
        // Started on the configured port for every test, so no contacts, plans or usages carry
        // over from another test.
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    /* ---------------------------------------------------------------- the jobs */

    @Test
    fun contactsTabListsAndSearchesTheContacts() {
        // Both contacts exist on the backend before the tab is opened, so the first list load
        // includes them.
        addContact("Ada", "Lovelace"); addContact("Bob", "Builder")
        contactsTab()
        assertTrue(host.shows("Ada Lovelace") && host.shows("Bob Builder"))
        // The query is typed in lower case while the stored first name is capitalised, so the list
        // is expected to filter without regard to case; false types the text without submitting
        // it.
        host.top.findViewById<SearchView>(R.id.search_view_custom).setQuery("ada", false)
        host.settle(quiet = 3_000)
        assertTrue(host.shows("Ada Lovelace"))
        assertFalse(host.shows("Bob Builder"))
    }

    @Test
    fun tappingAContactOpensItsPreview() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        assertTrue(host.top is PreviewContactActivity)
        // This is the e-mail address that addContact builds from the lowercased first name.
        assertTrue(host.shows("ada@example.com"))
        assertTrue(host.shows("0 / 5")) // enhancements used of the plan's credits
    }

    @Test
    fun enhancingAContactSpendsACredit() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // With 5 credits the tap goes first to the tutorial screen; no credit is counted yet.
        host.click(R.id.tv_enhanceContact)
        assertTrue(host.top is ContactEnhanceTutorialActivity)
        // Only confirming on the tutorial's centre button spends the credit, which usage() then
        // reads from the backend.
        host.click(R.id.btn_centerAction)
        assertEquals(1, usage("networking_contact_enhancement"))
    }

    @Test
    fun viewExampleOpensTheShippedEnhancementPdf() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        host.click(R.id.tv_clickableViewExample)
        val viewer = host.top as PDFWithScaleActivity
        assertEquals("contact_enhancement_tutorial.pdf", viewer.mPDFName)
        // Reads the first four bytes of the bundled asset, which for a PDF file are the "%PDF"
        // header, so the test fails if the asset is missing or is not a PDF.
        assertEquals("%PDF", viewer.assets.open(viewer.mPDFName!!).use { String(it.readNBytes(4)) })
        // Waits until the viewer's title reports a page total of one, which shows the document has
        // been opened and counted.
        host.settle(until = { viewer.title.endsWith(" / 1") })
        assertEquals("contact_enhancement_tutorial.pdf 1 / 1", viewer.title) // page 1 of the asset's one page
        // Walks the viewer's layout: first child of pdfView as a RecyclerView, its first child as
        // an ImageView holding a BitmapDrawable; any change to that nesting makes the casts fail.
        val bitmap = (((viewer.pdfView.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride of the bitmap's width, so the array
        // covers the whole rendered page.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue(Color.WHITE in pixels && pixels.any { it != Color.WHITE }) // text drawn on the white page
    }

    @Test
    fun withoutCreditsEnhancingIsRefused() {
        addContact("Ada", "Lovelace")
        // A plan with zero credits, so the tap must leave the preview on top and record no usage.
        openContact("Ada Lovelace", credits = 0f)
        host.click(R.id.tv_enhanceContact)
        assertTrue(host.top is PreviewContactActivity)
        assertEquals(0, usage("networking_contact_enhancement"))
    }

    @Test
    fun analysisOfAContactWithTooLittleDataAsksForAnEnhancementFirst() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // The seeded contact has only basic info, so the analysis is refused and the preview asks
        // for more information instead.
        host.click(R.id.tv_analyzeContact)
        assertTrue(host.top is PreviewContactActivity)
        assertTrue(host.shows(host.top.getString(R.string.d_title_more_information)))
    }

    @Test
    fun analysingAnEnrichedContactShowsItsShortAnalysis() {
        // The extra key goes inside BasicInfo and the ENRICHED block goes at the top level of the
        // contact, which gives the analysis enough data to go ahead.
        addContact("Ada", "Lovelace", """"LinkedIn":"https://www.linkedin.com/in/ada"""", ENRICHED)
        openContact("Ada Lovelace", credits = 1f)
        host.click(R.id.tv_analyzeContact)
        assertTrue(host.top is ContactEnhanceTutorialActivity)
        host.click(R.id.btn_centerAction)
        // The short analysis opens only after the tutorial is confirmed, and that confirmation is
        // what counts one personality-analysis credit.
        assertTrue(host.top is ShortAnalysisActivity)
        // Besides the name, at least one collected text must begin with the tv_brief tag, which
        // shows the brief field was filled.
        assertTrue(host.shows("Ada Lovelace") && host.texts().any { it.startsWith("[tv_brief]") })
        assertEquals(1, usage("networking_personality_analysis"))
        host.click(R.id.btn_right) // on to the full analysis
        assertTrue(host.top is ContactAnalysisActivity)
    }

    @Test
    fun theShortAnalysisHomeIconGoesBack() {
        addContact("Ada", "Lovelace", """"LinkedIn":"https://www.linkedin.com/in/ada"""", ENRICHED)
        openContact("Ada Lovelace", credits = 1f)
        host.click(R.id.tv_analyzeContact)
        host.click(R.id.btn_centerAction)
        // The screen is kept before the tap because host.top changes once it finishes, and
        // isFinishing must be read on this instance.
        val screen = host.top
        assertTrue(screen is ShortAnalysisActivity)
        host.touch(R.id.iv_home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun spentAnalysisCreditsLeaveTheEnhancementCreditsUsable() {
        addContact("Ada", "Lovelace", """"LinkedIn":"https://www.linkedin.com/in/ada"""", ENRICHED)
        openContact("Ada Lovelace", credits = 1f)
        host.click(R.id.tv_analyzeContact)
        host.click(R.id.btn_centerAction)
        // Finishes and settles each screen above the preview in turn until the preview is back on
        // top, so its credit counters are shown again.
        while (host.top !is PreviewContactActivity) { host.top.finish(); host.settle() }
        assertTrue(host.shows("1 / 1") && host.shows("0 / 1")) // analyses used, enhancements left
        host.click(R.id.tv_enhanceContact)
        assertTrue(host.top is ContactEnhanceTutorialActivity)
    }

    @Test
    fun withoutASalesPlanItsSectionIsHidden() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // isShown is false if the view or any of its ancestors is not visible, so this holds
        // however the section is hidden.
        assertFalse(host.top.findViewById<View>(R.id.iv_sales_plan_action).isShown)
    }

    @Test
    fun aNewContactIsSavedToTheBackend() {
        contactsTab()
        // The first action of the add-menu opens the editor for a new contact.
        menu(R.id.cl_action1)
        assertTrue(host.top is EditorContactActivity)
        host.top.findViewById<EditText>(R.id.et_contactFirstName).setText("Carl")
        host.top.findViewById<EditText>(R.id.et_contactLastName).setText("Sagan")
        // Settles after typing so the edits have been handled before the save tap.
        host.settle()
        host.click(R.id.tv_action_second)
        assertTrue(host.top is PreviewContactActivity)
        assertTrue(host.shows("Carl Sagan"))
        // A raw substring match on the search response, so it relies on the JSON having no space
        // after the colon.
        assertTrue(contacts().contains("\"FirstName\":\"Carl\""))
    }

    @Test
    fun aContactIsEditedFromThePreviewMenu() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // Item 0 of the preview menu is edit.
        previewMenu(0)
        assertTrue(host.top is EditorContactActivity)
        host.top.findViewById<EditText>(R.id.et_contactCompany).setText("Analytical Engines")
        host.settle()
        host.click(R.id.tv_action_second)
        // Reads the full stored record, not the search view, so the company field is checked where
        // it is saved.
        assertTrue(contact("Ada").contains("Analytical Engines"))
    }

    @Test
    fun aContactIsDeletedFromThePreviewMenu() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        previewMenu(1)
        // Confirms the delete in the most recent dialog; without this tap nothing is removed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        host.settle()
        // An exact match, so the backend must answer an empty search with "[]" and no whitespace.
        assertEquals("[]", contacts())
    }

    @Test
    fun aContactIsPutIntoAList() {
        addContact("Ada", "Lovelace")
        // The second contact exists only so that a list with this name is on the backend; the
        // first contact starts outside it.
        addContact("Bob", "Builder", """"ContactLists":[{"ContactListId":"list-1","Name":"Golf club"}]""")
        openContact("Ada Lovelace")
        // Section 0 is the contact-lists block of the preview.
        headerAdd(0)
        assertTrue(host.top is EditorContactActivity)
        clickItem("Golf club", R.id.v_clickable)
        // Leaves the list picker through its Close control, and the new membership is then checked
        // on the backend.
        close()
        assertTrue(contact("Ada").contains("Golf club"))
    }

    @Test
    fun aNoteIsWrittenOnAContact() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // Section 1 is the notes block of the preview.
        headerAdd(1)
        assertTrue(host.top is EditorContactActivity)
        host.top.findViewById<EditText>(R.id.et_noteContainer).setText("Met at the conference")
        host.touch(R.id.iv_home) // the note's close icon
        assertTrue(contact("Ada").contains("Met at the conference"))
    }

    @Test
    fun bulkImportUploadsThePhoneContacts() {
        // Registers the fake as the provider for the contacts authority, so the app's address-book
        // queries reach it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // Grants the permissions up front, so no permission prompt stands between the menu tap and
        // the import screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET)
        contactsTab()
        menu(R.id.cl_action3)
        assertTrue(host.top is LocalContactsActivity)
        assertTrue(host.shows("Grace Hopper"))
        // Selects every listed phone contact before uploading.
        host.click(R.id.ctv_selectAll)
        host.click(R.id.mb_actionUpload)
        assertTrue(contacts().contains("\"FirstName\":\"Grace\""))
    }

    @Test
    fun navigatorTrackingWithoutABusinessProfileAsksToPickOne() {
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        // No business profile has been picked, so turning tracking on asks for one and the switch
        // stays off.
        host.click(R.id.v_nav_activation)
        assertTrue(host.shows(host.top.getString(R.string.select_business_profile)))
        assertFalse(host.top.findViewById<android.widget.CompoundButton>(R.id.sw_nav_activation).isChecked)
    }

    @Test
    fun findingAProspectWithoutSearchesLeftShowsTheQuotaDialog() {
        // Zero credits, so the prospect search has no searches left.
        contactsTab(credits = 0f)
        menu(R.id.cl_action4)
        assertTrue(host.shows(host.top.getString(R.string.prispects_dialog_description)))
        // prospects() keeps only contacts whose first name is "Prospect", so "[]" means none were
        // created.
        assertEquals("[]", prospects())
    }

    @Test
    fun theFilterOpensSortAndFilter() {
        contactsTab()
        // The sort and filter screen opens inside PreviewContactActivity, as this assertion
        // expects.
        host.click(R.id.iv_actionShowFilter)
        assertTrue(host.top is PreviewContactActivity)
        assertTrue(host.shows(host.top.getString(R.string.filter_sort)))
    }

    @Test
    fun aStartDatePickedOnTheSortScreenKeepsTheContactsAddedSince() {
        addContact("Ada", "Lovelace")
        contactsTab()
        host.click(R.id.iv_actionShowFilter)
        // the start date's calendar opens on today, and its close icon hands the day back
        host.click(R.id.tv_startDate)
        host.touch(R.id.iv_home)
        // Applying the filters returns to the main screen, where the contact added today must
        // still be listed.
        host.click(R.id.btn_applyFilters)
        assertTrue(host.top is MainActivity)
        assertTrue(host.shows("Ada Lovelace"))
    }

    @Test
    fun theSortScreensCloseIconGoesBack() {
        contactsTab()
        host.click(R.id.iv_actionShowFilter)
        val screen = host.top
        host.touch(R.id.iv_home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theProspectsHomeIconGoesBack() {
        contactsTab()
        // Starts the prospects screen directly from the intent newInstance builds, rather than
        // through a menu.
        host.start(SingleProspectsActivity.newInstance(host.top))
        host.settle()
        val screen = host.top
        host.touch(R.id.iv_home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withTwoNotesEditingAndDeletingOneLeavesTheOther() {
        // two notes as the app sends new ones (Id "")
        addContact("Ada", "Lovelace", """"Notes":[{"Content":"Met at the conference","Id":""},{"Content":"Likes golf","Id":""}]""")
        // Both seeded notes have an empty Id, so editing or deleting one must not affect the other
        // despite the shared Id.
        openContact("Ada Lovelace")
        openNote("Met at the conference")
        host.top.findViewById<EditText>(R.id.et_noteContainer).setText("Met at the conference in May")
        host.touch(R.id.iv_home)
        assertTrue(contact("Ada").contains("Met at the conference in May") && contact("Ada").contains("Likes golf"))
        openNote("Met at the conference in May")
        host.click(R.id.iv_actionDelete)
        assertTrue(contact("Ada").contains("Likes golf"))
        // This substring also matches the edited text, so its absence proves the edited note
        // itself is gone.
        assertFalse(contact("Ada").contains("Met at the conference"))
    }

    /* ---------------------------------------------------------------- steps */

    /** Shows the preview's notes and taps the one reading [text]. */
    private fun openNote(text: String) {
        // Finds the notes title, then climbs its parents until one holds a v_show view and taps
        // that; if no title is shown, the sequence is empty and first throws.
        generateSequence(find(host.top.window.decorView, host.top.getString(R.string.title_note))) { it.parent as? View }
            .first { it.findViewById<View>(R.id.v_show) != null }.findViewById<View>(R.id.v_show).performClick()
        host.settle()
        (find(host.top.window.decorView, text) ?: throw AssertionError("no $text on ${host.texts()}")).performClick()
        host.settle()
    }

    /**
     * By default the plan has 5 credits; tests pass 0 or 1 to reach the refusal and exhaustion
     * paths.
     */
    private fun contactsTab(credits: Float = 5f) {
        // The plan is stored before launching and signing in.
        backend.setPlan("demo@example.com", "networking", "networking_professional", credits)
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
        val bar = host.top.findViewById<ViewGroup>(R.id.rv_tabLayout)
        val title = host.top.getString(R.string.contacts_tab)
        // Compares each tab's label with the contacts-tab string and taps every match; the loop
        // does not stop at the first one.
        for (i in 0 until bar.childCount) {
            val item = bar.getChildAt(i)
            if (item.findViewById<TextView>(R.id.id_tabText).text == title) item.findViewById<View>(R.id.id_clickable).performClick()
        }
        host.settle()
    }

    private fun openContact(name: String, credits: Float = 5f) {
        // Always goes through the contacts tab, so the credit count here sets the plan for the
        // whole test.
        contactsTab(credits)
        clickItem(name, R.id.v_clickable)
    }

    /** Taps an action of the contacts tab's add-menu. */
    private fun menu(action: Int) {
        host.click(R.id.iv_actionShowNew)
        // The add-menu opens as a dialog, and the action is looked up in the most recent one.
        ShadowDialog.getLatestDialog().findViewById<View>(action).performClick()
        host.settle()
    }

    /** Opens the preview's menu and taps its item [position] (0 edit, 1 delete). */
    private fun previewMenu(position: Int) {
        host.click(R.id.menu_btn_contact)
        // Takes the first fragment of type PreviewContactFragment; first throws if the activity
        // holds none.
        val fragment = (host.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment }
            as com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
        // Reads the private popup field by reflection, so renaming mPWContactPreviewMenu in the
        // view breaks this helper.
        val field = fragment.mView.javaClass.getDeclaredField("mPWContactPreviewMenu").apply { isAccessible = true }
        val popup = field.get(fragment.mView) as androidx.appcompat.widget.ListPopupWindow
        assertTrue(popup.isShowing)
        // Taps the item at this position in the popup's adapter order: 0 edits, 1 deletes.
        popup.performItemClick(position)
        host.settle()
    }

    /** Taps "+ Add" of the preview's contact lists (0) or notes (1). */
    private fun headerAdd(section: Int) {
        val adds = ArrayList<View>()
        fun collect(v: View) {
            // Only visible add-buttons are kept, in depth-first layout order; if the lists block
            // were hidden, index 1 would fall outside the list.
            if (v.id == R.id.tv_headerAdd && v.isShown) adds.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(host.top.window.decorView)
        adds[section].performClick()
        host.settle()
    }

    /**
     * Depth-first search that returns the first shown TextView, in child order, whose text equals
     * the given string exactly; buttons and edit fields count too, since they are TextViews.
     */
    private fun find(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Goes back by the control that shows "Close". */
    private fun close() {
        // The !! throws a NullPointerException when no Close control is shown.
        find(host.top.window.decorView, host.top.getString(R.string.close))!!.performClick()
        host.settle()
    }

    /** Taps the view [id] inside the list item that shows [text]. */
    private fun clickItem(text: String, id: Int) {
        var v: View = find(host.top.window.decorView, text) ?: throw AssertionError("no $text on ${host.texts()}")
        // Climbs to the direct child of the RecyclerView, the item's root view; with no
        // RecyclerView above, the cast fails once the parent is no longer a View.
        while (v.parent !is RecyclerView) v = v.parent as View
        // Looks the target id up inside that one item, so the tap hits the row that shows the
        // text.
        v.findViewById<View>(id).performClick()
        host.settle()
    }


    /** A contact's enrichment from over a year ago, as the backend stores it. */
    private val ENRICHED = """"EnrichmentAndLeadSearchData":{"Data":{"LinkedIn":["https://www.linkedin.com/in/ada"]},""" +
            """"EnrichmentResults":[{"UpdatedOn":"2025-01-10T10:00:00.000"}]}"""

    /* ---------------------------------------------------------------- the backend's data, through its own API */

    private fun call(method: String, path: String, body: String?, token: String? = null): String {
        // Every call goes to the stub on the loopback address at the port it was started on.
        val c = URL("http://127.0.0.1:${backend.port()}$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        // The login call passes no token; every other call sends one as a Bearer header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        // doOutput must be set before the body is written; Kotlin's toByteArray encodes the body
        // as UTF-8.
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        // HttpURLConnection throws an IOException when reading a 4xx or 5xx response, so a failed
        // API call fails the test.
        return c.inputStream.bufferedReader().readText()
    }

    private fun token(): String {
        // Logs in fresh on each call with the same account the app signs in with.
        val login = JsonParser.parseString(call("POST", "/upline/primary/auth/login",
            """{"username":"demo@example.com","password":"demo-pass-1"}""")).asJsonObject
        // The token sits at data.content.accessToken in the login response.
        return login.getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
    }

    private fun addContact(first: String, last: String, more: String = "", top: String = "") {
        // The JSON is built by string templates without escaping, so names must not hold quotes or
        // backslashes. more is appended inside BasicInfo after a comma, and top is appended after
        // BasicInfo closes; for example, top adds a sibling of BasicInfo.
        call("POST", "/eastus/contacts/user-contact", """{"BasicInfo":{"FirstName":"$first","LastName":"$last",""" +
                """"Email":"${first.lowercase()}@example.com"${if (more.isEmpty()) "" else ",$more"}}${if (top.isEmpty()) "" else ",$top"}}""", token())
    }

    /**
     * An empty filter returns every contact of the account as a JSON array.
     */
    private fun contacts() = call("POST", "/eastus/contacts/user/contact-view/search", "{}", token())

    private fun contact(first: String): String {
        val t = token()
        // contacts() logs in again on its own; first throws NoSuchElementException if no contact
        // has this first name.
        val id = JsonParser.parseString(contacts()).asJsonArray.first { it.asJsonObject.get("FirstName").asString == first }.asJsonObject.get("Id").asString
        return call("GET", "/eastus/contacts/user-contact/$id", null, t)
    }

    private fun usage(product: String): Int {
        val t = token()
        // The subscription id is assembled as sub-, the account id and -networking, so it must
        // match how the stub names the plan set in contactsTab.
        val usages = JsonParser.parseString(call("GET", "/upline/billing/subscriptions/sub-${accountId(t)}-networking/products/usages", null, t)).asJsonArray
        // Returns the quantity counted for the named product; first throws if the backend lists no
        // such product.
        return usages.first { it.asJsonObject.get("name").asString == product }.asJsonObject.get("quantity").asInt
    }

    /**
     * The account's id, used only to build the subscription path.
     */
    private fun accountId(t: String) = JsonParser.parseString(call("GET", "/api/v3/account", null, t)).asJsonObject.get("id").asString

    private fun prospects(): String {
        val list = JsonArray()
        // Filters on the first name "Prospect" only; with no matches the empty array serialises as
        // "[]".
        JsonParser.parseString(contacts()).asJsonArray.forEach { if ((it as JsonObject).get("FirstName").asString == "Prospect") list.add(it) }
        return list.toString()
    }

    /* ---------------------------------------------------------------- the navigator's tracking and sales plan */

    @Test
    fun aTrackedContactsPreviewShowsItsSalesPlan() {
        addContact("Ada", "Lovelace")
        // The lead is tracked on the backend before the preview opens, so the preview loads with
        // it.
        track("Ada")
        openContact("Ada Lovelace")
        assertTrue(host.top.findViewById<View>(R.id.iv_sales_plan_action).isShown)
        host.click(R.id.iv_sales_plan_action)
        assertTrue(host.top is SalesPlanActivity)
        assertTrue(host.texts().toString(), host.shows("Say hello to Ada") && host.shows("Share something useful with Ada"))
    }

    @Test
    fun navigatorTrackingIsSwitchedOnAndOffForAPickedBusinessProfile() {
        // Stores a sales system for the user before the app opens, which makes a business profile
        // available to pick.
        backend.setSalesSystem("demo@example.com", JsonParser.parseString("""{"LeadingMainProduct":"Golf lessons",""" +
                """"CustomerAcquisitionSystem":"Referrals","TargetCustomer":"Golfers"}""").asJsonObject)
        addContact("Ada", "Lovelace")
        openContact("Ada Lovelace")
        host.click(R.id.iv_nav_bp_action)
        // Picks the profile entry in the latest dialog by its shown name; !! fails if the entry is
        // not shown.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "Demo User")!!.performClick()
        host.settle()
        host.click(R.id.v_nav_activation)
        val switch = host.top.findViewById<android.widget.CompoundButton>(R.id.sw_nav_activation)
        assertTrue(switch.isChecked)
        // After one switch-on, exactly this contact's id is tracked; after switching off, none is.
        assertEquals(listOf(contactId("Ada")), trackedContacts())
        host.click(R.id.v_nav_activation)
        assertFalse(switch.isChecked)
        assertEquals(emptyList<String>(), trackedContacts())
    }

    private fun contactId(first: String) =
        JsonParser.parseString(contacts()).asJsonArray.first { it.asJsonObject.get("FirstName").asString == first }.asJsonObject.get("Id").asString

    /** Tracks a contact for the user's business profile in its navigator session, as the web console does. */
    private fun track(first: String) {
        val t = token()
        // Takes the numeric Id of the first business profile; the index throws if the search
        // returns none.
        val profile = JsonParser.parseString(call("POST", "/eastus/accounts/user/business-profile/search-lite", "{}", t)).asJsonArray[0].asJsonObject.get("Id").asInt
        // Gets the navigator session for that profile, whose Id the tracked lead must reference.
        val session = JsonParser.parseString(call("POST", "/eastus/intelli-bots/user/copilot2/navigator/get-session",
            """{"NavigatorSession":{"BusinessProfileId":$profile}}""", t)).asJsonObject.get("Id").asInt
        // Creates the tracked lead through the same endpoint, linking profile, session and
        // contact.
        call("POST", "/eastus/intelli-bots/user/copilot2/navigator/create-new-tracked-lead", """{"Status":"Lead","Objective":"Product",""" +
                """"BusinessProfileId":$profile,"CoPilot2SessionId":$session,"ContactId":"${contactId(first)}"}""", t)
    }

    /** The ids of the contacts the navigator tracks, over all its sessions. */
    private fun trackedContacts(): List<String> {
        val t = token()
        val ids = JsonArray()
        // Collects the CoPilot2Session Id of every session, keeping each as a JSON element so $ids
        // renders as a JSON array in the next request body.
        JsonParser.parseString(call("GET", "/eastus/intelli-bots/user/copilot2/navigator/get-accumulated-tracker-state-session-data", null, t))
            .asJsonObject.getAsJsonArray("SessionData").forEach { ids.add(it.asJsonObject.getAsJsonObject("CoPilot2Session").get("Id")) }
        val states = JsonParser.parseString(call("POST", "/eastus/intelli-bots/user/tracker-state/search", """{"CoPilot2SessionIds":$ids}""", t)).asJsonArray
        // Flattens the tracked leads of all returned states into one list of contact ids; two
        // states with one lead each give two ids.
        return states.flatMap { s -> s.asJsonObject.getAsJsonArray("TrackedLeads").map { it.asJsonObject.get("ContactId").asString } }
    }

    @Test
    fun bulkImportTakesTheFirstOfTwoPhonesAsThePhone() {
        // Registers the two-phone book in place of PhoneContacts for this test.
        Robolectric.setupContentProvider(TwoPhones::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET)
        contactsTab()
        menu(R.id.cl_action3)
        host.click(R.id.ctv_selectAll)
        host.click(R.id.mb_actionUpload)
        // The full record is passed as the failure message, so a wrong phone shows what was
        // stored.
        assertTrue(contact("Grace"), contact("Grace").contains("\"Phone\":\"+15550100\""))
    }

    /** [PhoneContacts] with a second phone number, listed after the first. */
    class TwoPhones : ContentProvider() {
        /**
         * Queries other than phones are passed to this instance; its query uses no context, so it
         * works without being attached.
         */
        private val book = PhoneContacts()
        override fun onCreate() = true
        /**
         * The rows come in this order, so "the first phone" means the +15550100 row.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.path.orEmpty().startsWith("/data/phones")) MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
                .apply { addRow(arrayOf("+15550100")); addRow(arrayOf("+15550199")) }
            else book.query(uri, projection, selection, args, sort)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun editingTheAddressOfAContactWithTwoKeepsTheSecond() {
        // Addresses goes under a top-level Details object, not inside BasicInfo, with the second
        // address after the first.
        addContact("Ada", "Lovelace", top = """"Details":{"Addresses":["12 Main St","34 Side Rd"]}""")
        openContact("Ada Lovelace")
        previewMenu(0)
        assertTrue(host.top is EditorContactActivity)
        host.top.findViewById<EditText>(R.id.et_contactAddress).setText("56 New Ave")
        host.settle()
        host.click(R.id.tv_action_second)
        // Both the edited address and the untouched second one must be in the stored record.
        assertTrue(contact("Ada"), contact("Ada").contains("56 New Ave") && contact("Ada").contains("34 Side Rd"))
    }
}
