/*
 * Click listener that captures nine checked text views, nine shape views and the presenter when it
 * is built. On every click it passes all of them, plus the clicked view, to handleClick85, which
 * is called through the HelpMeReplyPresenter class rather than the captured instance. It keeps no
 * state of its own, so all the click behaviour lives in that handler.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * The view references are fixed at construction, so views created later are not seen unless a new
 * listener is built for them.
 */
class HelpMeReplyPresenterClick85(
    private val cd_text_prompt: AppCompatCheckedTextView,
    private val presenter: HelpMeReplyPresenter,
    private val cd_text_profile: AppCompatCheckedTextView,
    private val cd_text_situation: AppCompatCheckedTextView,
    private val cd_text_content: AppCompatCheckedTextView,
    private val cd_text_email_subject: AppCompatCheckedTextView,
    private val cd_text_email_body: AppCompatCheckedTextView,
    private val cd_text_objective: AppCompatCheckedTextView,
    private val cd_text_offer: AppCompatCheckedTextView,
    private val cd_text_price: AppCompatCheckedTextView,
    private val shape_2_req: CheckedTextView,
    private val shape_4_req: CheckedTextView,
    private val shape_6_req: CheckedTextView,
    private val shape_8_req: CheckedTextView,
    private val shape_10_req: CheckedTextView,
    private val shape_12_req: CheckedTextView,
    private val shape_14_req: CheckedTextView,
    private val shape_16_req: CheckedTextView,
    private val shape_18_req: CheckedTextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Arguments are matched by position, with presenter second after cd_text_prompt. Two views
        // of the same type could be swapped and still compile, so this order must track
        // handleClick85's parameter list exactly.
        HelpMeReplyPresenter.handleClick85(
            cd_text_prompt,
            this@HelpMeReplyPresenterClick85.presenter,
            cd_text_profile,
            cd_text_situation,
            cd_text_content,
            cd_text_email_subject,
            cd_text_email_body,
            cd_text_objective,
            cd_text_offer,
            cd_text_price,
            shape_2_req,
            shape_4_req,
            shape_6_req,
            shape_8_req,
            shape_10_req,
            shape_12_req,
            shape_14_req,
            shape_16_req,
            shape_18_req,
            v
        )
    }
}
