/*
 * Builds and controls the on-screen keyboard shell: a content frame, a progress bar, an initial or
 * login panel and action buttons. setup must run first, because it inflates the layout, caches
 * each child view, sets the inner container to half the screen height, tints the progress bar and
 * binds the buttons to the caller's callbacks. Until then, getView and getContentView throw on
 * their non-null assertions. The visibility methods post their work to the main looper, so callers
 * may invoke them from any thread. A change posted before setup finds null views and has no
 * effect.
 */
package com.prilenix.leads.a_input_activity.view.service_container

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import kom.raw.base_app.utilits.ThemeViewUtils

internal class KeyboardViewContainer :
    KeyboardViewContainerDelegate {

    private var keyboardView: FrameLayout? = null
    private var keyboardViewContainer: ConstraintLayout? = null
    private var container: FrameLayout? = null
    private var progressBar: ProgressBar? = null
    private var initialContainer: ConstraintLayout? = null
    private var loginContainer: LinearLayout? = null
    private var logo: ImageView? = null
    private var switchInputMethod: ImageView? = null
    private var newLine: ImageView? = null
    private var removeCharacter: ImageView? = null
    private var removeAll: ImageView? = null
    private var loginAction: TextView? = null

    /**
     * The callbacks start as no-op lambdas and are replaced in setup; the click handlers read them
     * when clicked, so a later setup call redirects existing clicks.
     */
    private var onSwitchKeyboard: () -> Unit = { }
    private var onNewLine: () -> Unit = { }
    private var onRemoveCharacter: () -> Unit = { }
    private var onRemoveAll: () -> Unit = { }
    private var onAppOpen: () -> Unit = { }

    override fun getView(): FrameLayout = keyboardView!!

    override fun getContentView(): FrameLayout = container!!

    fun setup(
        layoutInflater: LayoutInflater,
        onSwitchKeyboardEnabled: Boolean,
        onSwitchKeyboard: () -> Unit,
        onNewLine: () -> Unit,
        onRemoveCharacter: () -> Unit,
        onRemoveAll: () -> Unit,
        onAppOpen: () -> Unit
    ): KeyboardViewContainerDelegate {
        // Inflated without a parent; the caller attaches the returned view through getView.
        keyboardView = layoutInflater
            .inflate(R.layout.content_input_layout_container, null)
                as FrameLayout
        keyboardViewContainer = keyboardView!!.findViewById<View>(R.id.ll_keyboardViewContainer) as ConstraintLayout
        container = keyboardView!!.findViewById<View>(R.id.fl_container) as FrameLayout
        progressBar = keyboardView!!.findViewById<View>(R.id.progress_bar) as ProgressBar
        initialContainer = keyboardView!!.findViewById<View>(R.id.cl_initialContainer) as ConstraintLayout
        loginContainer = keyboardView!!.findViewById<View>(R.id.ll_loginContainer) as LinearLayout
        logo = keyboardView!!.findViewById<View>(R.id.iv_logo) as ImageView

        val targetSize = SingletonContext.getScreenSize()
        val layoutParams = keyboardViewContainer!!.layoutParams
        // Integer division, for example a screen height of 2400 gives 1200 and 2401 also gives
        // 1200.
        layoutParams.height = targetSize.y / 2
        keyboardViewContainer!!.layoutParams = layoutParams

        val progessBarColor = SingletonContext.getColor(R.color.colorSalesStatic)
        ThemeViewUtils.setDrawableColorTint(progressBar!!.indeterminateDrawable, progessBarColor)

        this.onSwitchKeyboard = onSwitchKeyboard
        this.onNewLine = onNewLine
        this.onRemoveCharacter = onRemoveCharacter
        this.onRemoveAll = onRemoveAll
        this.onAppOpen = onAppOpen

        switchInputMethod = keyboardView!!.findViewById<View>(R.id.iv_switchInputMethod) as ImageView
        // When switching is disabled the button is hidden and gets no click listener at all.
        if (onSwitchKeyboardEnabled) {
            switchInputMethod!!.visibility = View.VISIBLE
            switchInputMethod!!.setOnClickListener { onSwitchKeyboardPressed() }
        } else {
            switchInputMethod!!.visibility = View.GONE
        }

        newLine = keyboardView!!.findViewById<View>(R.id.iv_new_line) as ImageView
        newLine!!.setOnClickListener { onNewLinePressed() }

        removeCharacter = keyboardView!!.findViewById<View>(R.id.iv_remove_character) as ImageView
        removeCharacter!!.setOnClickListener { onRemoveCharacterPressed() }

        removeAll = keyboardView!!.findViewById<View>(R.id.iv_remove_all) as ImageView
        removeAll!!.setOnClickListener { onRemoveAllPressed() }

        loginAction = keyboardView!!.findViewById<View>(R.id.tv_loginButton) as TextView
        loginAction!!.setOnClickListener { onAppOpenPressed() }

        // Returns itself typed as the delegate, so callers see only the interface operations.
        return this
    }

    override fun showProgress() {
        // Each call posts a separate main-thread task, so show and hide take effect in the order
        // they were called.
        Handler(Looper.getMainLooper()).post {
            progressBar?.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        Handler(Looper.getMainLooper()).post {
            progressBar?.visibility = View.GONE
        }
    }

    override fun initInitialVisibility(isInitial: Boolean, isLoggedIn: Boolean) {
        Handler(Looper.getMainLooper()).post {
            // Both containers are null until setup has run, and then the whole update is skipped.
            if (initialContainer != null &&
                loginContainer != null
            ) {
                // In the initial state the login panel and logo follow isLoggedIn; otherwise all
                // three are shown regardless of login.
                if (isInitial) {
                    initialContainer!!.visibility = View.VISIBLE
                    if (isLoggedIn) {
                        loginContainer!!.visibility = View.VISIBLE
                        logo!!.visibility = View.VISIBLE
                    } else {
                        loginContainer!!.visibility = View.GONE
                        logo!!.visibility = View.GONE
                    }
                } else {
                    initialContainer!!.visibility = View.VISIBLE
                    loginContainer!!.visibility = View.VISIBLE
                    logo!!.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initContentVisibility(isLoggedIn: Boolean) {
        Handler(Looper.getMainLooper()).post {
            // A logged-out call changes nothing, so any panels shown earlier stay visible.
            if (isLoggedIn) {
                if (initialContainer != null &&
                    loginContainer != null
                ) {
                    initialContainer!!.visibility = View.GONE
                    loginContainer!!.visibility = View.GONE
                }
            }
        }
    }

    private fun onSwitchKeyboardPressed() {
        onSwitchKeyboard()
    }

    private fun onNewLinePressed() {
        onNewLine()
    }

    private fun onRemoveCharacterPressed() {
        onRemoveCharacter()
    }

    private fun onRemoveAllPressed() {
        onRemoveAll()
    }

    private fun onAppOpenPressed() {
        onAppOpen()
    }

}
