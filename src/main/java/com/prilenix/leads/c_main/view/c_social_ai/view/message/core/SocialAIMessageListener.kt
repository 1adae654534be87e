/*
 * Callbacks for loading and setting message text, reading the post type and showing a new image;
 * the default parceling writes no data.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.core

import android.os.Parcel
import android.os.Parcelable

interface SocialAIMessageListener: Parcelable {
    fun loadMessageText(position: Int, social: String)
    fun getPostType(): Int
    fun setCurrentMessageText(message: String)
    fun showNewImage()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
