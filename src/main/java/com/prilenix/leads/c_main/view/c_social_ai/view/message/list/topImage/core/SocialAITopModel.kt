/*
 * Holds the state the top-image message screen works on: the restored message event, the listener
 * that receives text and image requests, and the page id used to match text updates. The presenter
 * fills these from the saved bundle before the view reads them. Error display calls are forwarded
 * to the fragment given at construction.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxFragment
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.BaseSocialAIModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment

class SocialAITopModel(private val mContext: SocialAITopFragment, rxSharedPreferences: RxSharedPreferences): BaseSocialAIModel(mContext as RxFragment, rxSharedPreferences) {
    /**
     * Must be assigned through messageEvent before getImage or updateImage run, otherwise the
     * lateinit access throws.
     */
    private lateinit var mEvent: UpdateSocialAIMessageEvent
    var messageEvent: UpdateSocialAIMessageEvent
        get() = mEvent
        set(value) {
            mEvent = value
        }
    lateinit var mListener: SocialAIMessageListener
    /**
     * Stays empty unless the restore step finds a saved page id; an empty id matches only update
     * events whose id is also empty.
     */
    var pageID: String = ""
        private set

    fun setMessagePageID(pageID: String) {
        this.pageID = pageID
    }

    fun getImage() = mEvent.imageURL
    fun updateImage(imageURL: String) {
        mEvent.imageURL = imageURL
    }

    override fun showErrorDialog(throwable: Throwable) = mContext.showErrorDialog(throwable)

    override fun showErrorDialog(throwable: Throwable, action: Int) = mContext.showErrorDialog(throwable, action)

    override fun showErrorMessage(errorMessage: String) = mContext.showErrorMessage(errorMessage)
}
