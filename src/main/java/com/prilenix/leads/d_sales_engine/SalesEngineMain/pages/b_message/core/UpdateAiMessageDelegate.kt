/*
 * A callback contract for passing new AI message text or a switch to adapted text, made Parcelable
 * with defaults that write nothing into the parcel.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core

import android.os.Parcel
import android.os.Parcelable

interface UpdateAiMessageDelegate : Parcelable {
    fun updateMessage(message: String)
    fun useAdaptedText()

    // Implementations carry no parcelled state by default
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any fields an implementation holds are not written, so they are lost across a parcel unless
     * this method is overridden.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
