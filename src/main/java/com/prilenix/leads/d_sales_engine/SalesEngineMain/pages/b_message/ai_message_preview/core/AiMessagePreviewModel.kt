/*
 * Keeps the previewed message, the listener and the update delegate that the presenter fills in
 * during init. It turns the two user choices into a call on the delegate followed by leaving the
 * screen, and forwards error display to the fragment. The lateinit fields must be set before
 * getMessage, rewriteMessage or useMessage run, or those calls throw.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate

class AiMessagePreviewModel(
    private val mContext: AiMessagePreviewFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    lateinit var mListener: MessagesListener

    lateinit var mUpdateDelegate: UpdateAiMessageDelegate

    lateinit var mMessage: String

    /**
     * Отображение диалога с ошибкой
     * @param t
     */
    override fun showErrorDialog(t: Throwable) {
        mContext.showErrorDialog(t)
    }

    /**
     * Отображение диалога с ошибкой
     * @param t
     * @param action - действий, которое нужно повторить
     */
    override fun showErrorDialog(t: Throwable, action: Int) {
        mContext.showErrorDialog(t, action)
    }

    /**
     * Отобразить сообщение
     * @param error
     */
    override fun showErrorMessage(error: String) {
        mContext.showErrorMessage(error)
    }

    /**Получить контекст*/
    fun getContext(): Context? = mContext.context

    fun getMessage(): String = mMessage

    /**
     * Neither choice goes through the listener; both act on the delegate and then go back.
     */
    fun rewriteMessage() {
        mUpdateDelegate.useAdaptedText()
        onBackPressedActivity()
    }

    fun useMessage() {
        mUpdateDelegate.updateMessage(mMessage)
        onBackPressedActivity()
    }
}
