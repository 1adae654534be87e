/*
 * Models one social content post as Gson fills it from JSON keys, and carries it between Android
 * components as a Parcelable. The constructor's private nullable fields keep exactly what was
 * parsed. The public properties read those fields with fallbacks: -1 for numbers, "" for empty
 * text, fresh LeadMagnet and LandingCard objects, and false plus a string resource for the GDPR
 * pair. equals and hashCode go through those properties, while writeToParcel and CREATOR work on
 * the raw fields, so nulls survive a parcel round trip.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard

import kom.raw.base_app.utilits.RawTextUtils

/**
 * Every backing field defaults to null, so Gson or a caller may leave any key out. itemType is the
 * only non-null one and defaults to 1; it travels through the parcel but is left out of equals and
 * hashCode.
 */
class SocialContentCard(
      @SerializedName("contentMarketingPostID")
      private var mContentMarketingPostID: Int? = null,
      @SerializedName("contentMarketingPostSubdomain")
      private var mContentMarketingPostSubdomain: String? = null,
      @SerializedName("contentMarketingPostURL")
      private var mContentMarketingPostURL: String? = null,
      @SerializedName("industryID")
      private var mIndustryID: Int? = null,
      @SerializedName("type")
      private var mType: @Type Int? = null,
      @SerializedName("redirectURL")
      private var mRedirectURL: String? = null,
      @SerializedName("imageURL")
      private var mImageURL: String? = null,
      @SerializedName("videoURL")
      private var mVideoURL: String? = null,
      @SerializedName("title")
      private var mTitle: String? = null,
      @SerializedName("description")
      private var mDescription: String? = null,
      @SerializedName("shares")
      private var mShares: Int? = null,
      @SerializedName("clicks")
      private var mClicks: Int? = null,
      @SerializedName("leads")
      private var mLeads: Int? = null,
      @SerializedName("leadMagnet")
      private var mLeadMagnet: LeadMagnet? = null,
      @SerializedName("landingPageID")
      private var mLandingPageID: String? = null,
      @SerializedName("landingPage")
      private var mLandingPage: LandingCard? = null,
      @SerializedName("createdOn")
      private var mCreatedOn: String? = null,
      @SerializedName("postedOn")
      private var mPostedOn: String? = null,

      @SerializedName("isGDPREnabled")
      private var mIsGDPREnabled: Boolean? = null,
      @SerializedName("GDPRText")
      private var mGDPRText: String? = null,

      var itemType: @Type Int = 1
): Parcelable {

      // Returns a new card read back from a parcel round trip, so LeadMagnet and LandingCard
      // instances are copied, not shared with this card.
      fun cloneParsel(): SocialContentCard {
            val parcel = Parcel.obtain()
            writeToParcel(parcel, 0)
            // Writing leaves the data position at the end of the written bytes, so rewinding to 0
            // lets CREATOR start reading at the first flag.
            parcel.setDataPosition(0)

            // The copy is read back through CREATOR. Adding a field means updating the parcel
            // writer and the parcel reader together.
            val card = CREATOR.createFromParcel(parcel)
            // The parcel goes back to the shared pool here and must not be touched after this
            // line.
            parcel.recycle()

            return card
      }

      // Folds each property value with the usual 31 multiplier, reading through the getters rather
      // than the raw fields, so a null field hashes the same as its fallback. For example, a card
      // with no ID starts from 31 + (-1).hashCode() = 30.
      override fun hashCode (): Int{
            var result = 31 + contentMarketingPostID.hashCode()
            result = 31 * result + contentMarketingPostSubdomain.hashCode()
            result = 31 * result + contentMarketingPostURL.hashCode()
            result = 31 * result + industryID.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + redirectURL.hashCode()
            result = 31 * result + imageURL.hashCode()
            result = 31 * result + videoURL.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + landingPageID.hashCode()
            result = 31 * result + leadMagnet.hashCode()
            result = 31 * result + shares.hashCode()
            result = 31 * result + clicks.hashCode()
            result = 31 * result + leads.hashCode()
            result = 31 * result + landingPage.hashCode()
            result = 31 * result + createdOn.hashCode()
            result = 31 * result + postedOn.hashCode()
            result = 31 * result + GDPRText.hashCode()
            result = 31 * result + isGDPREnabled.hashCode()
            return result
      }

      // Cards are equal only when their classes match exactly and every getter agrees. Because the
      // getters supply fallbacks, null shares and shares of -1 compare equal, and so do a null
      // title and an empty one. Every check runs even after a mismatch, and any single mismatch
      // yields false.
      override fun equals (other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false

            // A subclass instance still passes the cast below, but false is already set here, so
            // it never equals a plain SocialContentCard.
            var isEquals = javaClass == other.javaClass

            val that = other as? SocialContentCard ?: return false
            if (contentMarketingPostID != that.contentMarketingPostID)
                  isEquals = false
            if (contentMarketingPostSubdomain != that.contentMarketingPostSubdomain)
                  isEquals = false
            if (contentMarketingPostURL != that.contentMarketingPostURL)
                  isEquals = false
            if (industryID != that.industryID)
                  isEquals = false
            if (type != that.type)
                  isEquals = false
            if (redirectURL != that.redirectURL)
                  isEquals = false
            if (imageURL != that.imageURL)
                  isEquals = false
            if (videoURL != that.videoURL)
                  isEquals = false
            if (title != that.title)
                  isEquals = false
            if (description != that.description)
                  isEquals = false
            if (shares != that.shares)
                  isEquals = false
            if (clicks != that.clicks)
                  isEquals = false
            if (leads != that.leads)
                  isEquals = false
            // The getter substitutes a new LeadMagnet for null, so the !! cannot throw here. The
            // result depends on LeadMagnet's own equals, and the landingPage check below works the
            // same way with LandingCard.
            if (!leadMagnet!!.equals(that.leadMagnet))
                  isEquals = false
            if (landingPageID != that.landingPageID)
                  isEquals = false
            if (!landingPage!!.equals(that.landingPage))
                  isEquals = false
            if (createdOn != that.createdOn)
                  isEquals = false
            if (postedOn != that.postedOn)
                  isEquals = false
            if (isGDPREnabled != that.isGDPREnabled)
                  isEquals = false
            if (GDPRText != that.GDPRText)
                  isEquals = false

            return isEquals
      }

      // The numeric getters return -1 when nothing is stored, while the setters store exactly what
      // they receive, including null.
      var contentMarketingPostID : Int?
            get () = if(mContentMarketingPostID != null) mContentMarketingPostID else -1
            set (value) {mContentMarketingPostID = value}
      // The text getters return "" whenever RawTextUtils.isEmpty reports the stored value empty.
      var contentMarketingPostSubdomain : String?
            get () = if(RawTextUtils.isEmpty(mContentMarketingPostSubdomain)) "" else mContentMarketingPostSubdomain
            set (value) {mContentMarketingPostSubdomain = value}
      var contentMarketingPostURL : String?
            get () = if(RawTextUtils.isEmpty(mContentMarketingPostURL)) "" else mContentMarketingPostURL
            set (value) {mContentMarketingPostURL = value}
      var industryID : Int?
            get () = if(mIndustryID != null) mIndustryID else -1
            set (value) {mIndustryID = value}
      var type : @Type Int?
            get () = if(mType != null) mType else -1
            set (value) {mType = value}
      var redirectURL : String?
            get () = if(RawTextUtils.isEmpty(mRedirectURL)) "" else mRedirectURL
            set (value) {mRedirectURL = value}
      var imageURL : String?
            get () = if(RawTextUtils.isEmpty(mImageURL)) "" else mImageURL
            set (value) {mImageURL = value}
      var videoURL : String?
            get () = if(RawTextUtils.isEmpty(mVideoURL)) "" else mVideoURL
            set (value) {mVideoURL = value}
      var title : String?
            get () = if(RawTextUtils.isEmpty(mTitle)) "" else mTitle
            set (value) {mTitle = value}
      var description : String?
            get () = if(RawTextUtils.isEmpty(mDescription)) "" else mDescription
            set (value) {mDescription = value}
      var shares : Int?
            get () = if(mShares != null) mShares else -1
            set (value) {mShares = value}
      var clicks : Int?
            get () = if(mClicks != null) mClicks else -1
            set (value) {mClicks = value}
      var leads : Int?
            get () = if(mLeads != null) mLeads else -1
            set (value) {mLeads = value}
      // A missing lead magnet yields a new LeadMagnet on every read, and that object is never
      // stored. Edits made to it are lost unless it is assigned back through the setter;
      // landingPage behaves the same way.
      var leadMagnet : LeadMagnet?
            get () = if(mLeadMagnet != null) mLeadMagnet else LeadMagnet()
            set (value) {mLeadMagnet = value}
      var landingPageID : String?
            get () = if(RawTextUtils.isEmpty(mLandingPageID)) "" else mLandingPageID
            set (value) {mLandingPageID = value}
      var landingPage : LandingCard?
            get () = if(mLandingPage != null) mLandingPage else LandingCard()
            set (value) {mLandingPage = value}
      var createdOn : String?
            get () = if(RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn
            set (value) {mCreatedOn = value}
      var postedOn : String?
            get () = if(RawTextUtils.isEmpty(mPostedOn)) "" else mPostedOn
            set (value) {mPostedOn = value}
      var isGDPREnabled : Boolean?
            get () = if(mIsGDPREnabled != null) mIsGDPREnabled!! else DEFAULT_GDPR_STATUS
            set (value) {mIsGDPREnabled = value}
      // Empty text falls back to the GDPR string resource rather than to "".
      var GDPRText : String?
            get () = if(RawTextUtils.isEmpty(mGDPRText)) DEFAULT_GDPR_TEXT else mGDPRText
            set (value) {mGDPRText = value}

      companion object {

            @JvmField
            val CREATOR = object: Parcelable.Creator<SocialContentCard> {
                  override fun createFromParcel (parcel: Parcel): SocialContentCard {
                        // Kotlin evaluates the arguments left to right, so each read takes the
                        // next value in writeToParcel's order. For a nullable number the first
                        // readInt is the presence flag, and the value is read only when that flag
                        // is nonzero. A written 1 followed by 42 gives 42, while a lone 0 gives
                        // null.
                        return SocialContentCard(
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              parcel.readString(),
                              parcel.readString(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt() as @Type Int?,
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else LeadMagnet.CREATOR.createFromParcel(parcel),
                              parcel.readString(),
                              parcel.readParcelable(SocialContentCard::class.java.classLoader),
                              parcel.readString(),
                              parcel.readString(),
                              if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                              parcel.readString(),
                              parcel.readInt() as @Type Int
                        )
                  }

                  // Returns a typed array of the requested size with every slot null.
                  override fun newArray (size: Int): Array<SocialContentCard?> {
                        return arrayOfNulls(size)
                  }
            }

            const val DEFAULT_GDPR_STATUS = false
            /**
             * This is read once, through SingletonContext, when the companion is initialized. The
             * app context must therefore be ready before this class is first used.
             */
            val DEFAULT_GDPR_TEXT = SingletonContext.getString(R.string.GDPR_TEXT)
      }

      // 0 means the parcel carries no file descriptors.
      override fun describeContents (): Int {
            return 0
      }

      // Writes the raw backing fields rather than the getters, so a missing value is still null
      // after reading instead of becoming -1 or "".
      override fun writeToParcel (parcel: Parcel, flags: Int) {
            // A nullable number is written as a lone 0 flag, or as a 1 flag followed by the value.
            if(mContentMarketingPostID == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mContentMarketingPostID!!) }
            parcel.writeString(mContentMarketingPostSubdomain)
            parcel.writeString(mContentMarketingPostURL)
            if(mIndustryID == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mIndustryID!!) }
            if(mType == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mType!!) }
            parcel.writeString(mRedirectURL)
            parcel.writeString(mImageURL)
            parcel.writeString(mVideoURL)
            parcel.writeString(mTitle)
            parcel.writeString(mDescription)
            if(mShares == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mShares!!) }
            if(mClicks == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mClicks!!) }
            if(mLeads == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(mLeads!!) }
            // LeadMagnet is written inline after its flag, without a class name, and
            // LeadMagnet.CREATOR reads it straight back.
            if(mLeadMagnet == null) parcel.writeInt(0) else { parcel.writeInt(1);mLeadMagnet!!.writeToParcel(parcel, flags) }
            parcel.writeString(mLandingPageID)
            // writeParcelable records the LandingCard class name, which readParcelable needs to
            // rebuild it with this class's loader. writeParcelable handles null itself, so no
            // separate flag is written.
            parcel.writeParcelable(mLandingPage, flags)
            parcel.writeString(mCreatedOn)
            parcel.writeString(mPostedOn)
            // The Boolean gets a presence flag, then 1 for true or 0 for false.
            if(mIsGDPREnabled == null) parcel.writeInt(0) else { parcel.writeInt(1);parcel.writeInt(if(mIsGDPREnabled!!) 1 else 0) }
            parcel.writeString(mGDPRText)
            // itemType is written last and has no flag, since it can never be null.
            parcel.writeInt(itemType)
      }
}
