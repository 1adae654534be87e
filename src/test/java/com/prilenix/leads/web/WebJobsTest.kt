/*
 * Robolectric tests of generic utility screens: the in-app browser opened from the drawer, the PDF
 * viewer reached from a contact preview, and the import that asks for the contacts permission.
 * Each test runs against its own BackendStub and signs in through Host. contactsTab switches the
 * tab bar to Contacts, and find locates a row by its exact text. addContact seeds a contact
 * straight through the stub's HTTP API: it logs in for an access token, then posts the contact
 * with that token, before the app loads its list.
 */
package com.prilenix.leads.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.e_prem_pdf.PDFWithScaleActivity
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import android.Manifest
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Generic utility screens (jobs 100-103): the in-app web browser, the PDF viewer, the permission helpers. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no data carries over between tests.
     */
    private lateinit var backend: BackendStub
    private val host = Host()

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePrivacyPolicyOfTheDrawerOpensInTheInAppBrowser() {
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
        assertTrue(host.click(R.id.tv_privacyPolicy) is WebActivity)
        val web = host.top.findViewById<WebView>(R.id.webview)
        // The shadow records the last address the WebView was asked to load; it must equal the
        // policy URL resource.
        assertEquals(host.top.getString(R.string.privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theContactPreviewsEnhancementExampleOpensInThePdfViewer() {
        // Set before signing in, so the account already has this plan when the main screen loads.
        backend.setPlan("demo@example.com", "networking", "networking_professional", 5f)
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
        // Created on the stub before the Contacts tab is opened, so the list fetches it.
        addContact("Ann", "Lee")
        // Contacts tab, then the contact
        contactsTab()
        var row: View = find(host.top.window.decorView, "Ann Lee")!!
        // Climbs from the name to the first ancestor holding v_clickable; that view opens the
        // contact.
        while (row.findViewById<View>(R.id.v_clickable) == null) row = row.parent as View
        row.findViewById<View>(R.id.v_clickable).performClick()
        host.settle()
        assertTrue(host.top is PreviewContactActivity)

        assertTrue(host.click(R.id.tv_clickableViewExample) is PDFWithScaleActivity)
        assertTrue(host.shows(host.top.getString(R.string.enhance_title)))
    }

    @Test
    fun theContactsImportAsksForTheContactsPermissionAndSaysWhenItIsRefused() {
        backend.setPlan("demo@example.com", "networking", "networking_professional", 5f)
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
        contactsTab()
        // "import from the phone" in the new-contact menu
        host.click(R.id.iv_actionShowNew)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_action3).performClick()
        host.settle()
        assertTrue(host.top is LocalContactsActivity)
        // Robolectric records the last permission request, with its request code and permissions.
        val asked = shadowOf(host.top).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())

        // Answers the request with its own code and a denial, as the system would when the user
        // refuses.
        host.top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.settle()
        assertTrue(host.shows(host.top.getString(R.string.permission_is_not_valid_contact)))
    }

    private fun contactsTab() {
        // Clicks every tab item whose label matches the Contacts string; if none matches, nothing
        // is clicked and later assertions fail.
        val bar = host.top.findViewById<ViewGroup>(R.id.rv_tabLayout)
        for (i in 0 until bar.childCount) {
            val item = bar.getChildAt(i)
            if (item.findViewById<TextView>(R.id.id_tabText).text == host.top.getString(R.string.contacts_tab))
                item.findViewById<View>(R.id.id_clickable).performClick()
        }
        host.settle()
    }

    private fun find(v: View, text: String): View? {
        // Depth-first in child order, returning the first match; hidden views are not skipped.
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A contact of the account, as the contact editor saves it. */
    private fun addContact(first: String, last: String) {
        fun post(path: String, body: String, token: String?): JsonObject {
            // Calls the stub directly on the loopback address and port, bypassing the app.
            val c = URL("http://127.0.0.1:" + backend.port() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            // The login call passes no token, so it is sent without an authorization header.
            if (token != null) c.setRequestProperty("authorization", "Bearer $token")
            c.outputStream.use { it.write(body.toByteArray()) }
            // A non-2xx reply makes inputStream throw an IOException, which fails the test here.
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }
        // The login reply carries the access token at data.content.accessToken.
        val token = post("/upline/primary/auth/login", """{"username":"demo@example.com","password":"demo-pass-1"}""", null)
            .getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
        // Posts only the first and last name; the token makes the contact belong to the demo
        // account.
        post("/eastus/contacts/user-contact", """{"BasicInfo":{"FirstName":"$first","LastName":"$last"}}""", token)
    }
}
