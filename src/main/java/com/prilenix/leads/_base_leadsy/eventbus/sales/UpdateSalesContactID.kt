/*
 * Carries a contact ID and disk type string as a Parcelable event, with parceling generated by
 * Parcelize.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateSalesContactID(val contactID: String,val diskType: String) : Parcelable
