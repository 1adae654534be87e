package com.prilenix.leads.start

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads.c_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.time.Duration

/**
 * The screens on a phone of 360 by 740 dp, laid out and drawn with native graphics: from the first
 * screen, by touch alone (sign-in, each tab, the drawer), every control on show is more than 0 px, on
 * the screen once its list is scrolled to it, and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    private lateinit var backend: BackendStub
    private val host = Host()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
        // a paid plan, so the main screen has all its tabs
        backend.setPlan(EMAIL, "networking", "networking_nowsite_pro", 10f)
        backend.setPlan(EMAIL, "marketing", "marketing_nowsite_pro", 10f)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun fromTheStartEveryControlIsSizedOnTheScreenAndReachedByATouch() {
        host.launch()
        val faults = check("sign-in")
        tap(host.top.findViewById(R.id.et_loginEmail))
        host.top.findViewById<EditText>(R.id.et_loginEmail).setText(EMAIL)
        tap(host.top.findViewById(R.id.et_loginPassword))
        host.top.findViewById<EditText>(R.id.et_loginPassword).setText("demo-pass-1")
        host.settle()
        tap(host.top.findViewById(R.id.btn_right))
        assertTrue(host.top is MainActivity)
        faults += check("main") // with the keyboard reminder over it, closed by its Later
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_later))
        val tabs = host.top.findViewById<RecyclerView>(R.id.rv_tabLayout)
        assertEquals(4, tabs.adapter!!.itemCount)
        for (i in 3 downTo 0) { // Home last: its toolbar opens the drawer
            val tab = tabs.findViewHolderForAdapterPosition(i)!!.itemView
            val name = tab.findViewById<android.widget.TextView>(R.id.id_tabText).text
            tap(tab.findViewById(R.id.id_clickable))
            val menu = host.top.findViewById<View>(R.id.cl_menuContainer)
            if (menu.isShown) { // the Social menu over the page: its own controls, then the page once it closes
                faults += check("$name menu", menu)
                tap(host.top.findViewById(R.id.iv_menuClose))
            }
            faults += check("tab $name")
        }
        val toolbar = host.top.findViewById<Toolbar>(R.id.toolbar)
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        faults += check("drawer")
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Taps the centre of the part of [view] that shows, and lets the app settle. */
    private fun tap(view: View) {
        val (x, y) = centre(view) ?: throw AssertionError("${name(view)} does not show")
        touch(view.rootView, MotionEvent.ACTION_DOWN, x, y)
        touch(view.rootView, MotionEvent.ACTION_UP, x, y)
        host.settle()
    }

    /** The faults of each control on the screen on top (and a dialog over it), or under [part] of it, named after [screen]. */
    private fun check(screen: String, part: View? = null): MutableList<String> {
        val faults = ArrayList<String>()
        val roots = listOfNotNull(part ?: host.top.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && part == null }?.window?.decorView)
        for (root in roots) for (view in controls(root)) {
            val fault = when {
                view.width == 0 || view.height == 0 -> "is 0 px"
                elsewhere(view) -> null
                centre(view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); looper.idle() }) == null -> "is off the screen"
                else -> reached(view)
            }
            if (fault != null) faults.add("$screen: ${name(view)} ${view.javaClass.simpleName} $fault")
        }
        return faults
    }

    /** The controls that show under [view]: what has a click listener, and text fields. */
    private fun controls(view: View): List<View> {
        if (!view.isShown) return emptyList()
        val own = if (view.hasOnClickListeners() || view is EditText) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { controls(view.getChildAt(it)) } else emptyList()
    }

    /** Whether [view] lies on another page of a pager, or along a row that scrolls sideways: a swipe brings it. */
    private fun elsewhere(view: View): Boolean {
        val r = Rect()
        if (view.getGlobalVisibleRect(r)) return false
        return generateSequence(view.parent as? View) { it.parent as? View }.any {
            it is ViewPager || it is HorizontalScrollView ||
                (it is RecyclerView && (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL)
        }
    }

    /** The centre of the part of [view] that shows inside its window, or null when none of it shows. */
    private fun centre(view: View): Pair<Float, Float>? {
        val r = Rect()
        if (!view.getGlobalVisibleRect(r) || r.isEmpty) return null
        val root = view.rootView
        if (!r.intersect(0, 0, root.width, root.height)) return null
        return r.exactCenterX() to r.exactCenterY()
    }

    /** Puts a finger down at the centre of [view] and lifts it off (cancelled): null when [view] or a view inside it took the touch. */
    private fun reached(view: View): String? {
        val (x, y) = centre(view)!!
        val root = view.rootView
        val before = pressed(root)
        touch(root, MotionEvent.ACTION_DOWN, x, y)
        looper.idleFor(Duration.ofMillis(200)) // a list presses its row after the tap timeout
        val took = pressed(root) - before.toSet()
        touch(root, MotionEvent.ACTION_CANCEL, x, y)
        if (took.any { it === view || generateSequence(it.parent as? View) { p -> p.parent as? View }.any { p -> p === view } }) return null
        return "is not reached by a touch (taken by ${took.joinToString { name(it) }.ifEmpty { "nothing" }})"
    }

    private fun touch(root: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        looper.idle()
    }

    private fun pressed(view: View): List<View> =
        (if (view.isPressed) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { pressed(view.getChildAt(it)) } else emptyList()

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else RuntimeEnvironment.getApplication().resources.getResourceEntryName(view.id)

    private companion object {
        const val EMAIL = "demo@example.com"
    }
}
