/*
 * Holds the state for the text page of the social AI message list: the listener that receives
 * edited text, the message event and the page ID. The presenter fills these from saved state
 * before the view reads them. Error calls are passed straight on to the owning fragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.BaseSocialAIModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment

class SocialAITextModel(
    private val mContext: SocialAITextFragment,
    rxSharedPreferences: RxSharedPreferences
) : BaseSocialAIModel(mContext, rxSharedPreferences) {


    lateinit var mListener: SocialAIMessageListener
    /**
     * Reading this through getMessageEvent before setMessageEvent throws
     * UninitializedPropertyAccessException, so the event must be set first.
     */
    private lateinit var mEvent: UpdateSocialAIMessageEvent
    /**
     * Stays empty until a page ID is restored; updateEvent in the presenter compares incoming
     * events against this value.
     */
    private var mPageID: String = ""

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    fun setMessageEvent(event: UpdateSocialAIMessageEvent) {
        mEvent = event
    }

    fun getMessageEvent(): UpdateSocialAIMessageEvent {
        return mEvent
    }

    fun setMessagePageID(pageID: String) {
        mPageID = pageID
    }

    fun getPageID(): String {
        return mPageID
    }

}
