package com.prilenix.leads

import android.content.Intent
import android.os.Looper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.c_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

/** The start: BaseApplication, the splash's session check, and sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
        HostRunner.installProviders()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun withoutASessionTheStartOpensSignIn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun theHeldAccountSignsInToTheMainScreen() {
        signIn("demo@example.com", "demo-pass-1")
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun aWrongPasswordStaysOnSignInWithAnError() {
        val login = signIn("demo@example.com", "not-the-password-1")
        val wrong = login.getString(R.string.wrong_password)
        val next = nextScreen { shows(login.window.decorView, wrong) }
        assertNotEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(shows(login.window.decorView, wrong))
    }

    /** Opens the sign-in screen, types the e-mail and password into its form and taps sign-in. */
    private fun signIn(email: String, password: String): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(app(), 0)).setup().get()
        login.findViewById<EditText>(R.id.et_loginEmail).setText(email)
        login.findViewById<EditText>(R.id.et_loginPassword).setText(password)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the form checks its fields a second after typing
        login.findViewById<View>(R.id.btn_right).performClick()
        return login
    }

    private fun shows(view: View, text: String): Boolean = view.isShown &&
        ((view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }))

    /** Runs the main looper while the app's calls to the backend come back, until it opens a screen or [stop] holds. */
    private fun nextScreen(stop: () -> Boolean = { false }): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app()).nextStartedActivity?.let { return it }
            if (stop()) return null
            Thread.sleep(20)
        }
        return null
    }

    private fun app() = RuntimeEnvironment.getApplication()
}
