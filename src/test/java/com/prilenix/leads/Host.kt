package com.prilenix.leads

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, for HostRunner and the tests: it starts the
 * manifest's providers, launches the launcher activity, starts each activity the app asks for, closes
 * the finished ones, and reads the texts of the screen on top.
 */
class Host {

    /** The activities the app has open, the top one last; paused ones are stopped (not visible). */
    val stack = ArrayList<ActivityController<out Activity>>()

    val top: Activity get() = stack.last().get()

    /** Launches the launcher activity the manifest names and lets it settle. */
    fun launch(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw IllegalStateException("no launcher activity in the manifest"))
        return settle()
    }

    /** From the login screen: types the e-mail and password, taps sign-in, and lets the next screen settle. */
    fun signIn(email: String, password: String, until: () -> Boolean = { false }): Activity? {
        top.findViewById<EditText>(R.id.et_loginEmail).setText(email)
        top.findViewById<EditText>(R.id.et_loginPassword).setText(password)
        settle() // the form checks its fields a second after typing
        top.findViewById<View>(R.id.btn_right).performClick()
        return settle(until = until)
    }

    /** Taps the view with [id] on the screen on top and lets the app settle. */
    fun click(id: Int): Activity? {
        val view = top.findViewById<View>(id) ?: throw AssertionError("no view ${name(id)} on ${top.javaClass.simpleName}")
        view.performClick()
        return settle()
    }

    /** A finger's tap on the middle of the view [id] of the top screen (the touch goes to whichever view takes it). */
    fun touch(id: Int): Activity? {
        val screen = top
        val v = screen.findViewById<View>(id)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        return settle()
    }

    /** Creates, starts and resumes the activity an intent names, as the system does; the one below it stops. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /**
     * Runs the main looper (and its delayed messages due within 3 s) while the app's background calls
     * come back, starts the activities the app asks for and closes the finished ones, until the texts of
     * the screen on top stay the same for [quiet] ms or [until] holds (at most 30 s). Null once the app closed.
     */
    fun settle(quiet: Long = 2_000, until: () -> Boolean = { false }): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (until()) break
            val next = looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
            if (next in 1..3_000) looper.idleFor(Duration.ofMillis(next))
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                if (started.component != null) start(started) else outside.add(started)
                continue
            }
            // finished activities close; when the top one closes, the one below it comes back
            for (c in stack.filter { it !== stack.last() && it.get().isFinishing }) { c.destroy(); stack.remove(c) }
            if (stack.last().get().isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                stack.lastOrNull()?.let { returnResult(done.get(), it.get()) }
                done.pause().stop().destroy()
                if (stack.isEmpty()) return null
                stack.last().restart().resume()
                continue
            }
            val now = texts().joinToString("\n")
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - stableSince > quiet) break
            Thread.sleep(50)
        }
        return stack.last().get()
    }

    /** Hands a closing activity's result to the one below it when that one started it for a result, as the system does. */
    private fun returnResult(done: Activity, to: Activity) {
        try {
            shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        } catch (e: RuntimeException) {
            if (e.message?.startsWith("No intent matches") != true) throw e // else it was not started for a result
        }
    }

    /** Intents the app sent outside itself (other apps, system screens), oldest first. */
    val outside = ArrayList<Intent>()

    /** The visible texts of the top activity's window, a dialog over it and the latest toast. */
    fun texts(activity: Activity = top): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { out.add("-- dialog"); collect(it, out) }
        ShadowToast.getTextOfLatestToast()?.let { out.add("-- toast: $it") }
        return out
    }

    /** Whether the top screen shows [text] in a view of its own (a label, a field, a snackbar, a dialog). */
    fun shows(text: String) = texts().any { it == text || it.endsWith("] $text") }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val name = if (view.id ushr 24 == 0 || view.id == View.NO_ID) "" else "[" + name(view.id) + "] "
            when {
                view is EditText && view.text.isEmpty() && view.hint != null -> out.add("$name(${view.hint})")
                view.transformationMethod is PasswordTransformationMethod -> out.add(name + "*".repeat(view.text.length))
                view.text.isNotBlank() -> out.add(name + view.text)
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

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
}
