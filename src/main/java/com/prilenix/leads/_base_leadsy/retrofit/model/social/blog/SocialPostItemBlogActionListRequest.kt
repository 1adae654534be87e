/*
 * Wraps a list of blog post actions so that it serialises as a JSON object with one "actions"
 * array and can be passed as a Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.blog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialPostItemBlogActionListRequest(socialPostItemBlogActionItems: ArrayList<SocialPostItemBlogActionItem>?) :
    Parcelable {
    @SerializedName("actions")
    private val socialPostItemBlogActionItems: ArrayList<SocialPostItemBlogActionItem>?

    init {
        // The list is stored as passed, not copied, so later changes by the caller show up in this
        // request.
        this.socialPostItemBlogActionItems = socialPostItemBlogActionItems
    }

    /**
     * Reads the list with the item class's CREATOR, the counterpart of writeTypedList below. A
     * list written as null comes back as null.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.createTypedArrayList<SocialPostItemBlogActionItem>(SocialPostItemBlogActionItem.Companion.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(socialPostItemBlogActionItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPostItemBlogActionListRequest> =
            object : Parcelable.Creator<SocialPostItemBlogActionListRequest> {
                override fun createFromParcel(`in`: Parcel): SocialPostItemBlogActionListRequest? {
                    return SocialPostItemBlogActionListRequest(`in`)
                }

                override fun newArray(size: Int): Array<SocialPostItemBlogActionListRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
