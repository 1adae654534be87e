/*
 * Gives pages a way to read the current business profile, and extends Parcelable with default
 * members so an implementer only has to supply the profile getter.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.core

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile

interface TrainAiDelegate: Parcelable {
    override fun describeContents(): Int = 0

    fun getCurrentNowAiProfile(): NowAIBusinessProfile

    // Nothing is written to the parcel by default
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
