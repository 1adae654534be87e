/*
 * Forwards a click to SharedHelpMeReplyPresenter.handleClick18 along with the presenter, a view
 * and seventeen choice views captured at construction, plus the clicked view. Unlike the other
 * listeners here, presenter comes before view, both in the constructor and in the handler call.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * Because presenter is first and view second, a caller copying another listener's constructor call
 * must swap those two arguments. choice1 to choice8 need AppCompatCheckedTextView and choice9 to
 * choice17 any CheckedTextView.
 */
class SharedHelpMeReplyPresenterClickListener18(presenter: SharedHelpMeReplyPresenter, view: AppCompatCheckedTextView, choice1: AppCompatCheckedTextView, choice2: AppCompatCheckedTextView, choice3: AppCompatCheckedTextView, choice4: AppCompatCheckedTextView, choice5: AppCompatCheckedTextView, choice6: AppCompatCheckedTextView, choice7: AppCompatCheckedTextView, choice8: AppCompatCheckedTextView, choice9: CheckedTextView, choice10: CheckedTextView, choice11: CheckedTextView, choice12: CheckedTextView, choice13: CheckedTextView, choice14: CheckedTextView, choice15: CheckedTextView, choice16: CheckedTextView, choice17: CheckedTextView) : View.OnClickListener{
    val presenter = presenter
    val view = view
    val choice1 = choice1
    val choice2 = choice2
    val choice3 = choice3
    val choice4 = choice4
    val choice5 = choice5
    val choice6 = choice6
    val choice7 = choice7
    val choice8 = choice8
    val choice9 = choice9
    /**
     * The explicit CheckedTextView types on choice10 to choice17 match the parameter types, so
     * they change nothing compared with inferred vals.
     */
    val choice10: CheckedTextView = choice10
    val choice11: CheckedTextView = choice11
    val choice12: CheckedTextView = choice12
    val choice13: CheckedTextView = choice13
    val choice14: CheckedTextView = choice14
    val choice15: CheckedTextView = choice15
    val choice16: CheckedTextView = choice16
    val choice17: CheckedTextView = choice17
    /**
     * The handler receives presenter before view, mirroring this constructor, with the clicked
     * view v last.
     */
    override fun onClick(v: View) {
        SharedHelpMeReplyPresenter.handleClick18(presenter, view, choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8, choice9, choice10, choice11, choice12, choice13, choice14, choice15, choice16, choice17, v)
    }
}
