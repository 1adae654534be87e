/*
 * Declares a contract for supplying sales messages, their language, objective and source choices,
 * and one contact's details, and for acting on them: paging, editing, favouriting, copying,
 * refiltering and scheduling follow-ups. Parcelable is met by the defaults below.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.core

import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem

interface MessagesListener: Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes nothing, so a parcelled implementer carries no state unless it overrides this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    val messages: ArrayList<SalesMessagesModelItem>?
    val langArray: ArrayList<String>?
    val objectiveArray: ArrayList<String>?
    val sourceArray: ArrayList<String>?
    val messageSource: String?
    val messageHow: Int
    /**
     * The only var here, so callers can reposition directly.
     */
    var messageIndex: Int
    val currentMessage: SalesMessagesModelItem?
    val contact: Contact?
    val contactID: String
    val phone: String?
    val email: String?
    val facebookURL: String?
    val linkedInURL: String?
    val affiliateLink: String

    fun initPrevMessage(currentPosition: Int)

    fun initNextMessage(currentPosition: Int)

    fun updateMessage(message: SalesMessagesModelItem)

    fun saveAsFavouritesMessage(message: SalesMessagesModelItem)

    fun updateMessages(source: String, language: String?, objective: String?, favourite: Boolean?)

    fun sendSalesScheduling(cesfStep: String, wakeUpAfterSeconds: Long?, note: String?)

    fun createCopyMessage(title: String, message: String, langIndex: Int, objIndex: Int)

    /**
     * Both availability checks take the position explicitly rather than reading messageIndex.
     */
    fun isPrevMessageAvailable(currentPosition: Int): Boolean

    fun isNextMessageAvailable(currentPosition: Int): Boolean
}
