/*
 * Carries one piece of shared content, made of title, thumbnail, template, type and date strings
 * from JSON plus an optional SocialCard, and makes it Parcelable. writeToParcel and the nested
 * Creator must agree on the order. That order is six strings, then an int flag, then the
 * SocialCard's own parcel data, which is present only when the flag is 1.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard

import kom.raw.base_app.utilits.RawTextUtils

class SharedContentModel(
    @SerializedName("Title") val title: String?,
    @SerializedName("ThumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("TemplateJson") val templateJson: String? = null,
    @SerializedName("TemplateId") val templateId: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("AddedOn") val addedOn: String? = null,
    private val mSocialCard: SocialCard? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(title)
    writeString(thumbnailUrl)
    writeString(templateJson)
    writeString(templateId)
    writeString(type)
    writeString(addedOn)
    // The flag tells the reader whether SocialCard data follows. Without it, a null card could not
    // be told apart from the bytes that come next.
    if (mSocialCard == null) {
      writeInt(0)
    } else {
      writeInt(1)
      mSocialCard.writeToParcel(dest, flags)
    }
  }

  val socialCard: SocialCard?
  get(){
    return mSocialCard
  }

  /**
   * Returns true for an empty URL or one containing "account-circle". It checks only its argument,
   * not this model's fields.
   */
  fun isDefaultAvatar(url: String): Boolean {
    return RawTextUtils.isEmpty(url) || url.contains("account-circle")
  }

  class Creator : Parcelable.Creator<SharedContentModel> {
    override fun createFromParcel(parcel: Parcel): SharedContentModel = with(parcel) {
      SharedContentModel(
          readString(), readString(), readString(), readString(), readString(), readString(),
          if (readInt() == 0) null
        else SocialCard.CREATOR.createFromParcel(this)
      )
    }

    override fun newArray(i: Int): Array<SharedContentModel?> = arrayOfNulls(i)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SharedContentModel> = Creator()
  }
}
