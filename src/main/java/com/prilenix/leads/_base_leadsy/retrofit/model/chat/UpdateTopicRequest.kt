/*
 * Carries a topic update request whose JSON keys come from the SerializedName annotations, and
 * makes it Parcelable by hand. writeToParcel and the nested Creator must visit the six fields in
 * the same order and layout, because a parcel is read back by position.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UpdateTopicRequest(
    @SerializedName("TopicPromptConfiguration")
    var topicPromptConfiguration: UpdatedTopicPromptConfiguration? = null,
    @SerializedName("CreateDraft")
    var createDraft: Boolean? = null,
    @SerializedName("SessionTitle")
    var sessionTitle: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Key")
    var key: String? = null,
    @SerializedName("RemoveAllExistingSessionsIfDraft")
    var removeAllExistingSessionsIfDraft: Boolean? = null,
) : Parcelable
{
    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val topicPromptConfiguration = this.topicPromptConfiguration
        if (topicPromptConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested configuration writes its own fields right after the flag, and Creator
            // reads them back through the creator that parcelableCreator finds for that type.
            topicPromptConfiguration.writeToParcel(parcel, flags)
        }
        val createDraft = this.createDraft
        if (createDraft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single
            // 0.
            parcel.writeInt(if (createDraft) 1 else 0)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(sessionTitle)
        parcel.writeString(title)
        parcel.writeString(key)
        val removeAllExistingSessionsIfDraft = this.removeAllExistingSessionsIfDraft
        if (removeAllExistingSessionsIfDraft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (removeAllExistingSessionsIfDraft) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateTopicRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateTopicRequest {
            // Arguments are evaluated left to right, which matches the write order, and each flag
            // read comes before its value read.
            return UpdateTopicRequest(
                if (parcel.readInt() == 0) null else parcelableCreator<UpdatedTopicPromptConfiguration>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdateTopicRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTopicRequest> = Creator()
    }
}
