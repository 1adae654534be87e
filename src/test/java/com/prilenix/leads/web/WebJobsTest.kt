package com.prilenix.leads.web

import android.webkit.WebView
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

/** Generic utility screens (jobs 100-103): the in-app web browser. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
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
        assertEquals(host.top.getString(R.string.privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }
}
