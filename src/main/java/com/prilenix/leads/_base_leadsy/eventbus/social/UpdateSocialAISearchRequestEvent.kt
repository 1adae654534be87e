/*
 * Holds one request text string that can be changed after construction and can be parceled.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor property.
 */
@Parcelize
data class UpdateSocialAISearchRequestEvent(var requestText: String) : Parcelable
