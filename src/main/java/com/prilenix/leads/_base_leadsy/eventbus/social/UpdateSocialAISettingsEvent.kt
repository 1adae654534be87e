/*
 * Bundles two boolean flags and four strings into one mutable data object that can be parceled.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the six constructor properties, and data
 * class equality compares all six.
 */
@Parcelize
data class UpdateSocialAISettingsEvent(var isUseProfileSelected: Boolean,
                                       var isUseWritingSelected: Boolean,
                                       var objectiveType: String,
                                       var profileID: String,
                                       var toneType: String,
                                       var languageCode: String) : Parcelable
