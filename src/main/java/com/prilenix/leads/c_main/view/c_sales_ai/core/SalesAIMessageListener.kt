/*
 * Parcelable contract for a Sales AI message source: a contact, one message string per network,
 * language and objective lists, one load call per network, and createCopyMessage taking a title,
 * message and two indices. describeContents returns 0 by default.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.core

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact

import java.util.ArrayList

interface SalesAIMessageListener : Parcelable {
    val contact: Contact?
    val smsMessage: String?
    val emailMessage: String?
    val twitterMessage: String?
    val facebookMessage: String?
    val instagramMessage: String?
    val wathsappMessage: String?
    val linkedInMessage: String?
    val telegramMessage: String?
    val youtubeMessage: String?
    val tikTokMessage: String?
    val langArray: ArrayList<String>
    val objectiveArray: ArrayList<String>

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With this default empty body, an implementer that does not override it writes none of its
     * fields into the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    fun getLoadSmsMessage()

    fun getLoadEmailMessage()

    fun getLoadTwitterMessage()

    fun getLoadFacebookMessage()

    fun getLoadInstagramMessage()

    fun getLoadWathsappMessage()

    fun getLoadLinkedInMessage()

    fun getLoadTelegramMessage()

    fun getLoadYoutubeMessage()

    fun getLoadTikTokMessage()

    fun createCopyMessage(title: String, message: String, langIndex: Int, objIndex: Int)
}
