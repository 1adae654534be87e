package com.prilenix.leads

import com.google.android.material.textfield.TextInputLayout
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.c_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The start: BaseApplication, the splash's session check, and sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStub
    private val host = Host()

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun withoutASessionTheStartOpensSignIn() {
        assertTrue(host.launch() is LoginActivity)
    }

    @Test
    fun theHeldAccountSignsInToTheMainScreenAndTheNextStartKeepsTheSession() {
        host.launch()
        assertTrue(host.signIn("demo@example.com", "demo-pass-1") is MainActivity)
        // a free plan gets the Teams tab alone
        assertEquals(listOf("[id_tabText] Teams"), host.texts().filter { it.startsWith("[id_tabText]") })
        // A second Host starts from an empty stack and runs the launcher again, so reaching
        // MainActivity shows the session outlived the first launch.
        assertTrue(Host().launch() is MainActivity)
    }

    @Test
    fun aWrongPasswordStaysOnSignInWithAnError() {
        host.launch()
        val wrong = host.top.getString(R.string.wrong_password)
        // The until check ends settle as soon as the error shows, instead of after two seconds of
        // unchanged texts.
        val login = host.signIn("demo@example.com", "not-the-password-1") { host.shows(wrong) }
        assertTrue(login is LoginActivity)
        assertTrue(host.shows(wrong))
    }

    @Test
    fun anEmptyPasswordIsRefusedOnTheForm() {
        host.launch()
        val login = host.signIn("demo@example.com", "")
        assertTrue(login is LoginActivity)
        // The `login!!` is safe here because settle returns null only once the app's last activity
        // has closed.
        assertEquals(login!!.getString(R.string.error_empty_password),
            login.findViewById<TextInputLayout>(R.id.til_loginPassword).error?.toString())
    }
}
