/*
 * Parcelable data class, with its Parcel code generated by Parcelize, that pairs a nullable
 * contact ID with a message.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateSalesAIMessageEvent(
    var contactID: String?,
    var message: String): Parcelable
