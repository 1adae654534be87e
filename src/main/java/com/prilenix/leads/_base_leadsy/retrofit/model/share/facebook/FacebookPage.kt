/*
 * Holds a page's access token, name, id, category and task list. Gson fills these from JSON keys,
 * and the class moves between components as a Parcelable. Its only constructor is protected and
 * reads a Parcel, so other code gets instances through CREATOR or deserialization.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FacebookPage protected constructor(`in`: Parcel) : Parcelable {

    @SerializedName("access_token")
    val accessToken: String?

    @SerializedName("name")
    val name: String?

    @SerializedName("id")
    val id: String?

    @SerializedName("category")
    val category: String?

    @SerializedName("tasks")
    val tasks: List<String>?

    init {
        // Reads in the same order writeToParcel writes, so adding a field means changing both
        // places in step.
        this.accessToken = `in`.readString()
        this.name = `in`.readString()
        this.id = `in`.readString()
        this.category = `in`.readString()
        // Pairs with writeStringList, so a null task list comes back as null.
        this.tasks = `in`.createStringArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(category)
        dest.writeStringList(tasks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FacebookPage> = object : Parcelable.Creator<FacebookPage> {
            override fun createFromParcel(`in`: Parcel): FacebookPage {
                return FacebookPage(`in`)
            }

            override fun newArray(size: Int): Array<FacebookPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
