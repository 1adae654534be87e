package com.prilenix.leads

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStub
import java.time.Duration

/**
 * Not a test of the app: the host's part of running it (README, "Run the app"). It starts the backend
 * stand-in, launches the launcher activity the manifest names under Robolectric, starts each activity
 * the app asks for, and prints the texts of the screen on top. With -Demail and -Dpassword it types
 * them into the login form and taps its sign-in button, then prints the next screen.
 * Runs only when asked for (-Dtest=HostRunner -Dhost.run=true).
 */
@RunWith(RobolectricTestRunner::class)
class HostRunner {

    /** The activities the app has open, the top one last; paused ones are stopped (not visible). */
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        assumeTrue("run with -Dhost.run=true", System.getProperty("host.run") == "true")
        val backend = BackendStub.start(BackendStub.configuredPort())
        try {
            val app = RuntimeEnvironment.getApplication()
            installProviders()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: throw IllegalStateException("no launcher activity in the manifest")
            start(launcher)
            show(settle() ?: return)

            val email = System.getProperty("email")
            val password = System.getProperty("password")
            if (email != null && password != null) {
                val screen = stack.last().get()
                screen.findViewById<EditText>(R.id.et_loginEmail).setText(email)
                screen.findViewById<EditText>(R.id.et_loginPassword).setText(password)
                settle() // the form checks its fields a second after typing
                println("> typed the e-mail and password, tapped sign-in")
                screen.findViewById<View>(R.id.btn_right).performClick()
                show(settle() ?: return)
            }
        } finally {
            backend.stop()
        }
    }

    companion object {
        /**
         * Starts the content providers the manifest declares, as the system does when the app's
         * process starts (Robolectric 4.18 leaves them to be made on first use; Firebase's and
         * Facebook's start the SDKs in their onCreate), and gives the device the default keyboard
         * every device has (the main screen records which one it is).
         */
        @JvmStatic
        fun installProviders() {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            for (p in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
            }
        }
    }

    /** Creates, starts and resumes the activity an intent names, as the system does; the one below it stops. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /**
     * Runs the main looper (and its delayed messages due within 3 s) while the app's background calls
     * come back, starts the activities the app asks for and closes the finished ones, until the texts of
     * the screen on top stay the same for two seconds (at most 30 s). Null once the app closed.
     */
    private fun settle(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val next = looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
            if (next in 1..3_000) looper.idleFor(Duration.ofMillis(next))
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                if (started.component != null) start(started) else println("> the app opened outside itself: $started")
                continue
            }
            // finished activities close; when the top one closes, the one below it comes back
            for (c in stack.filter { it !== stack.last() && it.get().isFinishing }) { c.destroy(); stack.remove(c) }
            if (stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                if (stack.isEmpty()) { println("> the app closed"); return null }
                stack.last().restart().resume()
                continue
            }
            val now = texts(stack.last().get()).joinToString("\n")
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - stableSince > 2_000) break
            Thread.sleep(50)
        }
        return stack.last().get()
    }

    private fun show(activity: Activity) {
        println("==== ${activity.javaClass.simpleName}")
        texts(activity).forEach { println(it) }
        println("====")
        ShadowToast.reset()
    }

    /** The visible texts of the activity's window, a dialog over it and a toast shown since the last screen. */
    private fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { out.add("-- dialog"); collect(it, out) }
        ShadowToast.getTextOfLatestToast()?.let { out.add("-- toast: $it") }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val name = if (view.id ushr 24 == 0 || view.id == View.NO_ID) "" else "[" + view.resources.getResourceEntryName(view.id) + "] "
            when {
                view is EditText && view.text.isEmpty() && view.hint != null -> out.add("$name(${view.hint})")
                view.transformationMethod is PasswordTransformationMethod -> out.add(name + "*".repeat(view.text.length))
                view.text.isNotBlank() -> out.add(name + view.text)
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
