/*
 * Base model for the social AI message pages. It hands the host activity to BaseModel and turns
 * the error hooks into no-ops. It also picks one platform's message text out of an update event by
 * page ID.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.trello.rxlifecycle3.components.support.RxFragment
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseModel

/**
 * The fragment must already be attached to an RxAppCompatActivity when this model is built,
 * otherwise the cast throws.
 */
open class BaseSocialAIModel(mContext: RxFragment, rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * These error hooks are empty, so errors reported to this model show nothing.
     */
    override fun showErrorDialog(throwable: Throwable) {

    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {

    }

    override fun showErrorMessage(errorMessage: String) {
    }

    /**
     * Keys match exactly, including case. For example, "x" returns messageTwitter, while an
     * unknown ID such as "LinkedIn" or "twitter" returns an empty string.
     */
    fun getMessage(pageID: String, event: UpdateSocialAIMessageEvent): String {
        return when (pageID) {
            "facebook" -> {
                event.messageFacebook
            }
            "instagram" -> {
                event.messageInstagram
            }
            "line" -> {
                event.messageLine
            }
            "linkedIn" -> {
                event.messageLinkedIn
            }
            "x" -> {
                event.messageTwitter
            }
            "tiktok" -> {
                event.messageTiktok
            }
            "kakao" -> {
                event.messageKakao
            }
            "viber" -> {
                event.messageViber
            }
            "youtube" -> {
                event.messageYoutube
            }
            "facebook_reel" -> {
                event.messageFacebookReel
            }
            else -> {
                ""
            }
        }
    }
}
