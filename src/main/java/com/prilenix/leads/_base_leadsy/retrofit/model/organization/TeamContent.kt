/*
 * Models one card in a team section as received from JSON: string fields such as type, title and
 * URLs, plus a serialized template that initObjectFromTemplateJson parses into a landing, social
 * or social-content card depending on the type. The parsed cards and a small numeric template
 * marker have no JSON key and are carried only in memory and in the Parcel, which writeToParcel
 * writes and the Parcel constructor reads back in the same order. Most String getters turn an
 * empty value into an empty string, and the card getters return a new empty card instead of null.
 * getSharedURL picks the link to share from the parsed card or the content URL by type, so it
 * depends on parsing having run.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import java.lang.reflect.Type
import kom.raw.base_app.utilits.RawTextUtils

open class TeamContent : Parcelable {
  /**
   * initObjectFromTemplateJson sets this to 1 for a social card and 0 for a social content card;
   * getRawTemplateId reports -1 while it is null.
   */
  private var rawTemplateId: Int? = null

  /**
   * These three are filled from templateJson by initObjectFromTemplateJson or assigned through the
   * setters.
   */
  private var mLandingCard: LandingCard? = null
  private var mSocialCard: SocialCard? = null
  private var mSocialContentCard: SocialContentCard? = null

  @SerializedName("Type")
  private var type: String? = null

  @SerializedName("ThumbnailUrl")
  private var thumbnailUrl: String? = null

  @SerializedName("AddedOn")
  private var addedOn: String? = null

  @SerializedName("TemplateJson")
  private var templateJson: String? = null

  @SerializedName("Title")
  private var title: String? = null

  @SerializedName("ContentUrl")
  private var contentUrl: String? = null

  @SerializedName("Extension")
  private var extension: String? = null

  /** id карточки*/
  @SerializedName("TeamSectionContentId")
  private var teamSectionContentId: String? = null

  @SerializedName("TeamName")
  private var teamName: String? = null

  /** id секции карточки*/
  @SerializedName("TeamSectionId")
  private var teamSectionId: String? = null

  @SerializedName("TemplateId")
  private var templateId: String? = null

  constructor()

  protected constructor(`in`: Parcel) {
    // A leading flag byte marks presence: 0 means null, otherwise an int follows, mirroring
    // writeToParcel.
    rawTemplateId = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    // Each card is read with its own class's loader; API 33 and later use the type-checked
    // overload.
    mLandingCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      `in`.readParcelable(
          LandingCard::class.java.classLoader,
          LandingCard::class.java
      )
    } else {
      `in`.readParcelable(
          LandingCard::class.java.classLoader
      )
    }
    mSocialCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      `in`.readParcelable(
          SocialCard::class.java.classLoader,
          SocialCard::class.java
      )
    } else {
      `in`.readParcelable(
          SocialCard::class.java.classLoader
      )
    }
    mSocialContentCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      `in`.readParcelable(
          SocialContentCard::class.java.classLoader,
          SocialContentCard::class.java
      )
    } else {
      `in`.readParcelable(
          SocialContentCard::class.java.classLoader
      )
    }
    // The strings follow in exactly the order writeToParcel writes them; reordering either side
    // shifts every later field.
    type = `in`.readString()
    thumbnailUrl = `in`.readString()
    addedOn = `in`.readString()
    templateJson = `in`.readString()
    title = `in`.readString()
    contentUrl = `in`.readString()
    extension = `in`.readString()
    teamSectionContentId = `in`.readString()
    teamName = `in`.readString()
    teamSectionId = `in`.readString()
    templateId = `in`.readString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcel has no nullable int, so a flag comes first: 5 is written as the flag 1 then the int
    // 5, and null as the flag 0 alone.
    if (rawTemplateId == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(rawTemplateId!!)
    }
    // Null cards are allowed here; writeParcelable writes a null marker that readParcelable turns
    // back into null.
    dest.writeParcelable(mLandingCard, flags)
    dest.writeParcelable(mSocialCard, flags)
    dest.writeParcelable(mSocialContentCard, flags)
    dest.writeString(type)
    dest.writeString(thumbnailUrl)
    dest.writeString(addedOn)
    dest.writeString(templateJson)
    dest.writeString(title)
    dest.writeString(contentUrl)
    dest.writeString(extension)
    dest.writeString(teamSectionContentId)
    dest.writeString(teamName)
    dest.writeString(teamSectionId)
    dest.writeString(templateId)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun getRawTemplateId(): Int {
    // Returns -1 when no value is set; initObjectFromTemplateJson itself assigns only 0 or 1.
    return if (rawTemplateId == null) -1 else rawTemplateId!!
  }

  fun setRawTemplateId(rawTemplateId: Int?) {
    this.rawTemplateId = rawTemplateId
  }

  fun getLandingCard(): LandingCard? {
    // Returns a new empty card when none is set, so callers never get null, but changes to that
    // temporary card are not kept; the two social card getters work the same way.
    return if (mLandingCard == null) LandingCard() else mLandingCard
  }

  fun setLandingCard(landingCard: LandingCard?) {
    mLandingCard = landingCard
  }

  fun getSocialCard(): SocialCard? {
    return if (mSocialCard == null) SocialCard() else mSocialCard
  }

  fun setSocialCard(socialCard: SocialCard?) {
    mSocialCard = socialCard
  }

  fun getSocialContentCard(): SocialContentCard? {
    return if (mSocialContentCard == null) SocialContentCard() else mSocialContentCard
  }

  fun setSocialContentCard(socialContentCard: SocialContentCard?) {
    mSocialContentCard = socialContentCard
  }

  fun getType(): String {
    // Falls back to an empty string whenever RawTextUtils.isEmpty reports the value empty, the
    // same pattern the other String getters use.
    return if (RawTextUtils.isEmpty(type)) "" else type!!
  }

  fun setType(type: String?) {
    this.type = type
  }

  fun getThumbnailUrl(): String {
    return if (RawTextUtils.isEmpty(thumbnailUrl)) "" else thumbnailUrl!!
  }

  fun setThumbnailUrl(thumbnailUrl: String?) {
    this.thumbnailUrl = thumbnailUrl
  }

  fun setAddedOn(addedOn: String?) {
    this.addedOn = addedOn
  }

  fun getTemplateJson(): String {
    return if (RawTextUtils.isEmpty(templateJson)) "" else templateJson!!
  }

  fun setTemplateJson(templateJson: String?) {
    this.templateJson = templateJson
  }

  fun deleteTemplateJson() {
    // Stores an empty string rather than null; getTemplateJson still returns empty, and
    // initObjectFromTemplateJson then skips parsing.
    templateJson = ""
  }

  fun getTitle(): String? {
    // Starts as the empty string, which is also the result when title is empty or the trimming
    // below throws.
    var value: String? = ""
    try {
      if (!RawTextUtils.isEmpty(title)) {
        // With no extension, contains("") is true, so the isEmpty check is what keeps the title
        // whole.
        if (title!!.contains(
                getExtension()) && !RawTextUtils.isEmpty(extension)) {
          // Removes the extension and the one character before it: "report.pdf" with "pdf" gives
          // 10 - 3 - 1 = 6, so "report". A title of just "pdf" gives -1, so substring throws and
          // the catch leaves the empty string.
          value = title!!.substring(0,
                                    title!!.length - getExtension().length - 1)
        } else {
          value = title
        }
      }
    } catch (e: Throwable) {
      // nothing
    }
    return value
  }

  fun setTitle(title: String?) {
    this.title = title
  }

  fun getContentUrl(): String {
    return if (RawTextUtils.isEmpty(contentUrl)) "" else contentUrl!!
  }

  fun setContentUrl(contentUrl: String?) {
    this.contentUrl = contentUrl
  }

  fun getExtension(): String {
    return if (RawTextUtils.isEmpty(extension)) "" else extension!!
  }

  fun setExtension(extension: String?) {
    this.extension = extension
  }

  fun setTeamSectionContentId(teamSectionContentId: String?) {
    this.teamSectionContentId = teamSectionContentId
  }

  fun setTeamName(teamName: String?) {
    this.teamName = teamName
  }

  fun getTeamSectionId(): String {
    return if (RawTextUtils.isEmpty(teamSectionId)) "" else teamSectionId!!
  }

  fun setTeamSectionId(teamSectionId: String?) {
    this.teamSectionId = teamSectionId
  }

  fun getTemplateId(): String {
    return if (RawTextUtils.isEmpty(templateId)) "" else templateId!!
  }

  fun setTemplateId(templateId: String?) {
    this.templateId = templateId
  }

  /** Parses templateJson into the card matching the content type. */
  fun initObjectFromTemplateJson() {
    // Only the "Website" and "SocialMarketing" types are parsed; for any other type the cards and
    // rawTemplateId stay as they are.
    if (getType() == "Website") {
      // landing
      if (!TextUtils.isEmpty(templateJson)) {
        try {
          val typeLanding: Type = object : TypeToken<LandingCard>() {}.type
          // Any Gson error is caught and printed, leaving mLandingCard unchanged.
          mLandingCard = Gson().fromJson(templateJson, typeLanding)
        } catch (e: Throwable) {
          e.printStackTrace()
        }
      }
    } else if (getType() == "SocialMarketing") {
      if (!TextUtils.isEmpty(templateJson)) {
        try {
          // The template kind is told apart by which ID key appears in the raw JSON text. If both
          // appear, the social card branch wins. If neither appears, nothing is parsed and
          // rawTemplateId keeps its value.
          if (templateJson!!.contains("socialMediaMessageID")) {
            // Social card
            val typeSocial: Type = object : TypeToken<SocialCard?>() {}.type
            mSocialCard = Gson().fromJson(templateJson, typeSocial)
            rawTemplateId = 1
          } else if (templateJson!!.contains("contentMarketingPostID")) {
            val typeContentSocial: Type = object : TypeToken<SocialContentCard?>() {}.type
            mSocialContentCard = Gson().fromJson(templateJson, typeContentSocial)
            rawTemplateId = 0
          }
        } catch (e: Throwable) {
          e.printStackTrace()
        }
      }
    }
  }

  fun getSharedURL(): String? {
    // A null type returns null before matching, and any type not listed below also yields null.
    if (type == null) return null
    return when (type) {
      "SocialMarketing" -> {
        // A parsed content card takes precedence: its URL is returned even when that URL is null,
        // without falling back to mSocialCard.
        if (mSocialContentCard != null) {
          mSocialContentCard?.contentMarketingPostURL
        }else {
          mSocialCard?.socialMediaMessageURL
        }
      }
      "Website" -> {
        // Requires mLandingCard to be set, for example by initObjectFromTemplateJson, or this
        // returns null.
        mLandingCard?.getLandingPageURL()
      }
      "Email",
      "SharableImage",
      "ExternalContent" -> {
        // These types return the raw contentUrl field, which may be null, not the empty-string
        // form from getContentUrl.
        contentUrl
      }
      else -> null
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TeamContent> = object : Parcelable.Creator<TeamContent> {
      override fun createFromParcel(`in`: Parcel): TeamContent? {
        return TeamContent(`in`)
      }

      override fun newArray(size: Int): Array<TeamContent?> {
        return arrayOfNulls(size)
      }
    }
  }
}
