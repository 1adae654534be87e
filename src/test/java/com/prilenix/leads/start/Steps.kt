package com.prilenix.leads.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Steps the start/session job tests share: tapping what a user taps and reading what a view shows. */
object Steps {

    /** Taps the row that shows [text] under [root]: the first view with a click listener around that text. */
    fun tapText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on screen")
        while (view != null) {
            find(view) { it.hasOnClickListeners() }?.let { it.performClick(); return }
            view = view.parent as? View
        }
        throw AssertionError("nothing to tap around \"$text\"")
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The visible texts under [root] (a view outside an activity: the keyboard). */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
