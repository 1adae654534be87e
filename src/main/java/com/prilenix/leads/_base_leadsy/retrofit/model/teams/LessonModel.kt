/*
 * Describes one course item parsed by Gson and lets it pass between Android components as a
 * Parcelable. Gson fills each field from the JSON key named in its annotation. writeToParcel and
 * the Parcel constructor must list the fields in the same order, because a parcel holds only a
 * sequence of values and no names. status and progressValue are var, so they can change after
 * parsing. viewType has no annotation and defaults to 1.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LessonModel(
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("Order")
    val order: Int? = null,
    @SerializedName("ParentCourseId")
    val parentCourseId: Int? = null,
    @SerializedName("ProgressValue")
    var progressValue: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("TeamId")
    val teamId: Int? = null,
    @SerializedName("TranscriptUrl")
    val transcriptUrl: String? = null,
    @SerializedName("ExtraFileUrls")
    val extraFileUrls: ArrayList<String>? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("VideoUrl")
    val videoUrl: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("ChildCourseItemsType")
    val childCourseItemsType: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("NumberOfLessons")
    val numberOfLessons: Int? = null,
    @SerializedName("VideoSource")
    val videoSource: String? = null,
    @SerializedName("HideFromTeamMemberView")
    val hideFromTeamMemberView: Boolean = false,
    var viewType: Int = 1,
): Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Adding, removing or
     * reordering a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // Each nullable Int is written as a flag and then its value. For order = 3 this writes 1
        // then 3. For null it writes only 0, which the constructor reads back as null.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (parentCourseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentCourseId)
        }
        // progressValue is a var property, so it is copied into a local val to let the null check
        // smart-cast it to Int for writeInt.
        val progressValue = this.progressValue
        if (progressValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progressValue)
        }
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamId)
        }
        parcel.writeString(transcriptUrl)
        // A null list is written in a form that createStringArrayList reads back as null, not as
        // an empty list.
        parcel.writeStringList(extraFileUrls)
        parcel.writeString(name)
        parcel.writeString(videoUrl)
        parcel.writeString(type)
        parcel.writeString(childCourseItemsType)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (numberOfLessons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfLessons)
        }
        parcel.writeString(videoSource)
        // The Boolean is stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (hideFromTeamMemberView) 1 else 0)
        // viewType is non-null, so it is written on its own with no presence flag.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a static field named CREATOR to rebuild instances, which is why the companion
     * has that name.
     */
    companion object CREATOR : Parcelable.Creator<LessonModel> {
        override fun createFromParcel(parcel: Parcel): LessonModel {
            return LessonModel(parcel)
        }

        override fun newArray(size: Int): Array<LessonModel?> {
            return arrayOfNulls(size)
        }
    }
}
