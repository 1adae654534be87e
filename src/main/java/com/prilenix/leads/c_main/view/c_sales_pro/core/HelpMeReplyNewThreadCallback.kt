/*
 * Clears the model's new-thread flag once a thread is reported created; if the result is false,
 * the flag stays set.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

class HelpMeReplyNewThreadCallback(private val presenter: HelpMeReplyPresenter) : (Boolean) -> Unit {
    override fun invoke(isCreated: Boolean) {
        if (isCreated) {
            presenter.mModel.isNewThread = false
        }
    }
}
