/*
 * Wraps an optional ChatMessageCallBackModel and makes it Parcelable. writeToParcel nests the
 * model with writeParcelable. The protected Parcel constructor reads it back, choosing the
 * readParcelable overload by Android API level before delegating to the primary constructor.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageCallBackModel

open class EventSendChatUpdateModel(val pubnubChatMessageModel: ChatMessageCallBackModel?):
    Parcelable {

    /**
     * On API 33 (TIRAMISU) and later, the two-argument readParcelable also takes the expected
     * class. Older releases only have the one-argument form, which is deprecated from API 33
     * onward. Both forms return null when null was written.
     */
    protected constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(ChatMessageCallBackModel::class.java.classLoader, ChatMessageCallBackModel::class.java) else
            parcel.readParcelable<ChatMessageCallBackModel>(ChatMessageCallBackModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed through to the nested model's own writeToParcel.
        parcel.writeParcelable(pubnubChatMessageModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventSendChatUpdateModel> {
            override fun createFromParcel(parcel: Parcel): EventSendChatUpdateModel {
                return EventSendChatUpdateModel(parcel)
            }

            override fun newArray(size: Int): Array<EventSendChatUpdateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
