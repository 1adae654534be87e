/*
 * Routes each click to SharedHelpMeReplyPresenter.handleClick2, passing along a view, the
 * presenter and seventeen choice views fixed at construction. Nothing is computed here, so the
 * handler receives identical references on every click, and any checking or unchecking of choices
 * happens there.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView

class SharedHelpMeReplyPresenterClickListener2(view: AppCompatCheckedTextView, presenter: SharedHelpMeReplyPresenter, choice1: AppCompatCheckedTextView, choice2: AppCompatCheckedTextView, choice3: AppCompatCheckedTextView, choice4: AppCompatCheckedTextView, choice5: AppCompatCheckedTextView, choice6: AppCompatCheckedTextView, choice7: AppCompatCheckedTextView, choice8: AppCompatCheckedTextView, choice9: CheckedTextView, choice10: CheckedTextView, choice11: CheckedTextView, choice12: CheckedTextView, choice13: CheckedTextView, choice14: CheckedTextView, choice15: CheckedTextView, choice16: CheckedTextView, choice17: CheckedTextView) : View.OnClickListener{
    /**
     * Constructor parameters are not declared as properties, so these vals are what keep the
     * references reachable from onClick.
     */
    val view = view
    val presenter = presenter
    val choice1 = choice1
    val choice2 = choice2
    val choice3 = choice3
    val choice4 = choice4
    val choice5 = choice5
    val choice6 = choice6
    val choice7 = choice7
    val choice8 = choice8
    val choice9 = choice9
    val choice10 = choice10
    val choice11 = choice11
    val choice12 = choice12
    val choice13 = choice13
    val choice14 = choice14
    val choice15 = choice15
    val choice16 = choice16
    val choice17 = choice17
    /**
     * The clicked view v is appended after the stored references, so handleClick2 receives both
     * the clicked view and the captured ones.
     */
    override fun onClick(v: View) {
        SharedHelpMeReplyPresenter.handleClick2(view, presenter, choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8, choice9, choice10, choice11, choice12, choice13, choice14, choice15, choice16, choice17, v)
    }
}
