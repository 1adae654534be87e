/*
 * Pairs an integer action code with an optional ChatBaseModel and makes the pair Parcelable. The
 * nested ChatUpdateType annotation lists the allowed codes: 0 for update, 1 for create and 2 for
 * delete. writeToParcel writes the int and then the model, and the private Parcel constructor
 * reads them back in that same order.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel

class EventNewChatModel(
    val chatAction:Int,
    val chatListBaseModel: ChatBaseModel?
): Parcelable {

    /**
     * With SOURCE retention this annotation exists only for compile-time and lint checks and is
     * absent at runtime.
     */
    @IntDef(value = [ChatUpdateType.CHAT_UPDATE,
        ChatUpdateType.CHAT_CREATE,
        ChatUpdateType.CHAT_DELETE]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatUpdateType {
        companion object{
            const  val CHAT_UPDATE = 0
            const  val CHAT_CREATE = 1
            const  val CHAT_DELETE = 2
        }
    }

    /**
     * Reads in the order writeToParcel wrote: the int first, then the nested parcelable. Swapping
     * either side would misread the stream. The model is loaded with ChatBaseModel's class loader
     * so its CREATOR can be found.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<ChatBaseModel>(ChatBaseModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chatAction)
        // writeParcelable stores the class name before the object's data, so a null
        // chatListBaseModel is written as null and read back as null.
        parcel.writeParcelable(chatListBaseModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventNewChatModel> = object : Parcelable.Creator<EventNewChatModel> {
            override fun createFromParcel(parcel: Parcel): EventNewChatModel {
                return EventNewChatModel(parcel)
            }

            override fun newArray(size: Int): Array<EventNewChatModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
