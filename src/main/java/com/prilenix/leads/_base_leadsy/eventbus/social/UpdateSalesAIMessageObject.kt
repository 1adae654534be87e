/*
 * Parcelable data class generated by Parcelize, holding two nullable IDs plus five non-null text
 * fields, all of them mutable.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateSalesAIMessageObject(
    var profileID: String?,
    var contactID: String?,
    var message: String,
    var topText: String,
    var bottomText: String,
    var attachment: String,
    var languageType: String): Parcelable
