/*
 * Parcelable contract exposing a business profile, search text and orientation, whose default
 * Parcelable methods write nothing and report contents as 0.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile

interface SalesAttachmentsListener :Parcelable {

    val businessProfile: AiBusinessProfile?
    val search: String?
    override fun describeContents() = 0
    val orientation: String?
    override fun writeToParcel(dest:Parcel,flags:Int){}
}
