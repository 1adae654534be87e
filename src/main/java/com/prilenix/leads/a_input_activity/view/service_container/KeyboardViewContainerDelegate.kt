/*
 * Declares the keyboard shell operations that callers use after setup: accessing its root and
 * content frames, toggling progress, and switching panel visibility by state.
 */
package com.prilenix.leads.a_input_activity.view.service_container

import android.widget.FrameLayout

internal interface KeyboardViewContainerDelegate {

    fun getView(): FrameLayout

    fun getContentView(): FrameLayout

    fun showProgress()

    fun hideProgress()

    fun initInitialVisibility(isInitial: Boolean, isLoggedIn: Boolean)

    fun initContentVisibility(isLoggedIn: Boolean)

}
