/*
 * Inflates content_input_layout_view and wires three text views, so a click on any of them passes
 * that view's current text to the matching callback given to setup. setup must run before any
 * clicks, and the caller places the returned root view.
 */
package com.prilenix.leads.a_input_activity.view.test

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prilenix.leads.R

class NowsiteKeyboardTest {
    private var test1: TextView? = null
    private var test2: TextView? = null
    private var test3: TextView? = null

    private var keyboardView: ConstraintLayout? = null
    private var onClickText: (text: String) -> Unit = {}
    private var onClickImageFile: (text: String) -> Unit = {}
    private var onClickFile: (text: String) -> Unit = {}


    fun setup(
        layoutInflater: LayoutInflater,
        onClickText: (text: String) -> Unit,
        onClickImageFile: (text: String) -> Unit,
        onClickFile: (text: String) -> Unit,
    ): View {
        // Inflated with no parent, so the root is not attached anywhere until the caller adds it.
        keyboardView = layoutInflater.inflate(R.layout.content_input_layout_view, null) as (ConstraintLayout)

        test1 = keyboardView!!.findViewById<View>(R.id.tv_test1) as TextView
        test2 = keyboardView!!.findViewById<View>(R.id.tv_test2) as TextView
        test3 = keyboardView!!.findViewById<View>(R.id.tv_test3) as TextView

        // The text is read at click time, not at setup, so later changes to these views reach the
        // callbacks.
        test1!!.setOnClickListener { onClickText() }
        test2!!.setOnClickListener { onClickImageFile() }
        test3!!.setOnClickListener { onClickFile() }

        // The callbacks are stored after the listeners are attached; the listeners only call them
        // on a click, which comes after setup has returned.
        this.onClickText = onClickText
        this.onClickImageFile = onClickImageFile
        this.onClickFile = onClickFile
        return keyboardView as ConstraintLayout
    }

    private fun onClickText() {
        val text: String = test1!!.text.toString()
        onClickText(text)
    }
    private fun onClickImageFile() {
        val text: String = test2!!.text.toString()
        onClickImageFile(text)
    }
    private fun onClickFile() {
        val text: String = test3!!.text.toString()
        onClickFile(text)
    }
}
