/*
 * Team member record that Gson fills from the JSON keys in its annotations and that Android
 * components pass to each other as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and each nullable Int is preceded by a presence byte.
 * Android uses CREATOR to rebuild the object. The accessors derive display data: an account ID
 * that defaults to 0, whether the avatar is a default one, and up to two initials taken from the
 * user name.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class NewTeamMember protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("TeamId")
    val teamId: String?

    @SerializedName("MemberAccountId")
    private var MemberAccountId: Int? = null

    @SerializedName("MemberUserName")
    val memberUserName: String?

    @SerializedName("MemberNickName")
    val memberNickName: String?

    @SerializedName("MemberImageUrl")
    val memberImageUrl: String?

    @SerializedName("CrmCustomerID")
    val crmCustomerID: String?

    @SerializedName("InterestPoint")
    private var InterestPoint: Int? = null

    @SerializedName("LeadsCount")
    private var LeadsCount: Int? = null

    @SerializedName("JoinedOn")
    private val JoinedOn: String?

    init {
        // Reads must follow exactly the order that writeToParcel writes: team ID, account ID, user
        // name, nickname, image URL, CRM ID, interest points, leads count, joined date. Reading
        // one field out of order would shift every field after it.
        teamId = parcel.readString()
        // A 0 byte marks an Int that was null when written, and then no int follows. A 1 byte
        // means the next int is the value.
        if (parcel.readByte().toInt() == 0) {
            MemberAccountId = null
        } else {
            MemberAccountId = parcel.readInt()
        }
        memberUserName = parcel.readString()
        memberNickName = parcel.readString()
        memberImageUrl = parcel.readString()
        crmCustomerID = parcel.readString()
        if (parcel.readByte().toInt() == 0) {
            InterestPoint = null
        } else {
            InterestPoint = parcel.readInt()
        }
        if (parcel.readByte().toInt() == 0) {
            LeadsCount = null
        } else {
            LeadsCount = parcel.readInt()
        }
        JoinedOn = parcel.readString()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override public fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        // Each nullable Int is written as a presence byte, 0 for null and 1 otherwise, followed by
        // the value only when it is present. This lets the Parcel constructor know whether to read
        // an int.
        if (MemberAccountId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            MemberAccountId?.let { dest.writeInt(it) }
        }
        dest.writeString(memberUserName)
        dest.writeString(memberNickName)
        dest.writeString(memberImageUrl)
        dest.writeString(crmCustomerID)
        if (InterestPoint == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            InterestPoint?.let { dest.writeInt(it) }
        }
        if (LeadsCount == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            LeadsCount?.let { dest.writeInt(it) }
        }
        dest.writeString(JoinedOn)
    }

    companion object {
        @JvmField
        val  CREATOR: Parcelable.Creator<NewTeamMember> = object : Parcelable.Creator<NewTeamMember> {
            // Android calls this to rebuild a member from data written by writeToParcel.
            override public fun createFromParcel(parcel: Parcel): NewTeamMember {
                return NewTeamMember(parcel)
            }

            override public fun newArray(size: Int): Array<NewTeamMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 when the account ID is null, so callers always get a non-null Int.
     */
    fun getMemberAccountId(): Int {
        return MemberAccountId ?: 0
    }

    // A missing image URL or the placeholder "account-circle" image counts as the default avatar
    val isDefaultAvatar: Boolean
        get() = (RawTextUtils.isEmpty(memberImageUrl) || (!RawTextUtils.isEmpty(memberImageUrl) && memberImageUrl!!.contains("account-circle")))


    /**
     * Builds initials from memberUserName, split on single spaces, with the letters joined by a
     * space: "Ann Lee" gives "A L" and "Ann" gives "A". The result is empty when
     * RawTextUtils.isEmpty reports the name empty.
     */
    val initials: String
        get() {
            var ret = ""
            // If any step throws, such as taking the first character of an empty word, the stack
            // trace is printed and the initials stay "".
            try {
                if (!RawTextUtils.isEmpty(memberUserName)) {
                    val spaceWords: Array<String> = memberUserName!!.split(" ").toTypedArray()
                    // With more than two pieces, empty pieces left by repeated spaces are skipped.
                    // For example, "A  B C" splits to ["A", "", "B", "C"] and gives "A B".
                    if (spaceWords.size > 2) {
                        var count = 2
                        val sb = StringBuilder()
                        for (word in spaceWords) {
                            if (!RawTextUtils.isEmpty(word)) {
                                count--
                                if (sb.isNotEmpty())
                                    sb.append(" ")
                                sb.append(word.toCharArray()[0])
                                // count starts at 2 and drops by one for each non-empty word, so
                                // the loop stops after two initials.
                                if (count == 0)
                                    break
                            }
                        }
                        ret = sb.toString()
                    } else if (spaceWords.size == 2) {
                        ret = spaceWords[0].toCharArray()[0].toString() + " " + spaceWords[1].toCharArray()[0].toString()
                    } else if (spaceWords.size == 1) {
                        ret = spaceWords[0].toCharArray()[0].toString()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return ret
        }
}
