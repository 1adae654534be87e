package com.prilenix.leads

import android.app.Activity
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStub

/**
 * Not a test of the app: the host's part of running it (README, "Run the app"). It starts the backend
 * stand-in, launches the launcher activity the manifest names under Robolectric (through [Host]),
 * and prints the texts of the screen on top. With -Demail and -Dpassword it types them into the login
 * form and taps its sign-in button, then prints the next screen.
 * Runs only when asked for (-Dtest=HostRunner -Dhost.run=true).
 */
@RunWith(RobolectricTestRunner::class)
class HostRunner {

    @Test
    fun run() {
        assumeTrue("run with -Dhost.run=true", System.getProperty("host.run") == "true")
        val backend = BackendStub.start(BackendStub.configuredPort())
        try {
            val host = Host()
            show(host, host.launch() ?: return println("> the app closed"))
            val email = System.getProperty("email")
            val password = System.getProperty("password")
            if (email != null && password != null) {
                println("> typed the e-mail and password, tapped sign-in")
                show(host, host.signIn(email, password) ?: return println("> the app closed"))
            }
            host.outside.forEach { println("> the app opened outside itself: $it") }
        } finally {
            backend.stop()
        }
    }

    private fun show(host: Host, activity: Activity) {
        println("==== ${activity.javaClass.simpleName}")
        host.texts(activity).forEach { println(it) }
        println("====")
        ShadowToast.reset()
    }
}
