/*
 * Holds the state of the bottom-image message screen and sends error display on to the owning
 * fragment. The presenter fills in the listener, message event and page ID from saved state. The
 * image getter reads straight from messageEvent, so updateImage changes what later image loads
 * show. Both lateinit fields must be set before image or updateImage is used.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.BaseSocialAIModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment

class SocialAIBottomModel(
        private val mContext: SocialAIBottomFragment,
        rxSharedPreferences: RxSharedPreferences
) : BaseSocialAIModel(mContext, rxSharedPreferences) {

    lateinit var mListener: SocialAIMessageListener
    lateinit var messageEvent: UpdateSocialAIMessageEvent
    /**
     * Stays empty until setMessagePageID runs; the presenter compares it with the page ID of
     * incoming text events.
     */
    private var mPageID: String = ""


    val image: String?
        get() = messageEvent.imageURL


    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }


    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }


    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setMessagePageID(pageID: String) {
        this.mPageID = pageID
    }

    fun getPageID() = mPageID

    fun updateImage(imageURL: String) {
        messageEvent.imageURL = imageURL
    }
}
