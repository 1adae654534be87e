/*
 * Callback that receives a possibly null NewTopicResponse and asks the held AiMessagePresenter to
 * send a fixed instruction text under the response's id.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse

internal class AiMessagePresenterSendOnNewTopic : (NewTopicResponse?) -> Unit {
    private val presenter: AiMessagePresenter

    constructor(aiMessagePresenter: AiMessagePresenter) {
        this.presenter = aiMessagePresenter
    }

    override fun invoke(newTopicResponse: NewTopicResponse?) {
        // A missing response or id falls back to topic 0
        val num: Int = newTopicResponse?.id ?: 0
        // The message text is constant, so only the topic number changes from call to call.
        this.presenter.sendMessage(num, "Ensure that the response JSON can be parsed in the browser. Ensure that the response JSON does not contain any mistakes.")
    }
}
