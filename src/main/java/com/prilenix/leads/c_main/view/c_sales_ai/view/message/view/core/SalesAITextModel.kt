/*
 * Holds the state behind one generated-message text page: a page index and a listener carrying one
 * generated message per channel, from which getMessage picks the text to show. Error display calls
 * are forwarded to the owning fragment. The listener and page index are set from outside, by the
 * presenter when restoring saved state, and must be in place before getMessage is first called.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment

class SalesAITextModel
constructor(private val mContext: SalesAITextFragment,
            private val mApi: Api,
            rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    private var mEvent: UpdateSalesAIMessageEvent? = null
    // Must be assigned before getMessage runs; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var mListener : SalesAIMessageListener

    // Maps the page index to one channel field, e.g. page 3 returns twitterMessage. A null field,
    // or any index outside 0 to 9 such as the initial -1, yields an empty string.
    fun getMessage() : String {
        when(getPageID()) {
            0 -> {
                return mListener.facebookMessage ?: ""
            }
            1 -> {
                return mListener.instagramMessage ?: ""
            }
            2 -> {
                return mListener.linkedInMessage ?: ""
            }
            3 -> {
                return mListener.twitterMessage ?: ""
            }
            4 -> {
                return mListener.tikTokMessage ?: ""
            }
            5 -> {
                return mListener.wathsappMessage ?: ""
            }
            6 -> {
                return mListener.telegramMessage ?: ""
            }
            7 -> {
                return mListener.emailMessage ?: ""
            }
            8 -> {
                return mListener.smsMessage ?: ""
            }
            9 -> {
                return mListener.youtubeMessage ?: ""
            }
            else -> {
                return ""
            }
        }
    }

    fun setMessageObject(event : UpdateSalesAIMessageEvent) {
        mEvent = event
    }

    // Starts at -1, which getMessage treats as no page and answers with an empty string.
    private var mPageID = -1
    fun setMessagePageID(pageID : Int) {
        mPageID = pageID
    }
    fun getPageID() : Int {
        return mPageID
    }
}
