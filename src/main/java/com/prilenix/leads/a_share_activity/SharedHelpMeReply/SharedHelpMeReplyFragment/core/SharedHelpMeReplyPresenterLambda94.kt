/*
 * Has the same fields as SharedHelpMeReplyPresenterLambda88 but forwards each click to
 * onCheckedTextClick94. The eighteen held views, the presenter and the clicked view are passed
 * straight through, and the listener adds no state or checks of its own.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * The view references live as long as this listener. Their types must match onCheckedTextClick94's
 * parameters slot by slot.
 */
class SharedHelpMeReplyPresenterLambda94(
    private val view0: AppCompatCheckedTextView,
    private val presenter: SharedHelpMeReplyPresenter,
    private val view2: AppCompatCheckedTextView,
    private val view3: AppCompatCheckedTextView,
    private val view4: AppCompatCheckedTextView,
    private val view5: AppCompatCheckedTextView,
    private val view6: AppCompatCheckedTextView,
    private val view7: AppCompatCheckedTextView,
    private val view8: AppCompatCheckedTextView,
    private val view9: AppCompatCheckedTextView,
    private val view10: CheckedTextView,
    private val view11: CheckedTextView,
    private val view12: CheckedTextView,
    private val view13: CheckedTextView,
    private val view14: CheckedTextView,
    private val view15: CheckedTextView,
    private val view16: CheckedTextView,
    private val view17: CheckedTextView,
    private val view18: CheckedTextView
) : View.OnClickListener {
    /**
     * The clicked view is supplied by Android and passed last, so the handler can tell which of
     * the held views was tapped.
     */
    override fun onClick(view: View) {
        // The argument order must follow the handler's signature exactly. Because most slots share
        // a type, a reordering would compile but pair views with the wrong parameters.
        SharedHelpMeReplyPresenter.onCheckedTextClick94(
            view0,
            presenter,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            view9,
            view10,
            view11,
            view12,
            view13,
            view14,
            view15,
            view16,
            view17,
            view18,
            view
        )
    }
}
