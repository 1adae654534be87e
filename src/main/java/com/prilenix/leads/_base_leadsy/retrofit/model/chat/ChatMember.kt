package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils
import kotlinx.parcelize.Parcelize

/**
 * A chat participant, with the keys of the members the broadcast channel sends
 * (BroadcastChatMemberModel). Two members are equal when their ids are, so a member with a changed
 * status is still found in a list.
 */
@Parcelize
class ChatMember(
    @SerializedName("_id") var id: String = "",
    @SerializedName("status") var status: String? = null,
    @SerializedName("firstName") var firstName: String = "",
    @SerializedName("lastName") var lastName: String = "",
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("pictureURL") var pictureURL: String? = null
) : Parcelable {

    /**
     * First name plus the initial of the last name, e.g. "Ann L"; the nickname when there is no
     * first name.
     */
    fun getNameStringBuilder(member: ChatMember): String {
        val name = StringBuilder()
        if (!RawTextUtils.isEmpty(member.firstName)) {
            name.append(member.firstName)
            if (!RawTextUtils.isEmpty(member.lastName)) name.append(" ").append(member.lastName[0])
        } else {
            name.append(member.nickname)
        }
        return name.toString()
    }

    override fun equals(other: Any?): Boolean = other is ChatMember && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
