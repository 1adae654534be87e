/*
 * Converts a social message payload deserialized by Gson into the app's SocialCard model through
 * modSocialCard, copying fields across and building a nested LandingCard from the embedded landing
 * page.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard

/**
 * Every property defaults to null, so a JSON object missing any key still deserializes, leaving
 * that field null.
 */
data class SocialCardResponse(
    @SerializedName("socialMediaMessageSubdomain")
    val socialMediaMessageSubdomain: String? = null,
    @SerializedName("socialMediaMessageID")
    val socialMediaMessageID: Int? = null,
    @SerializedName("redirectURL")
    val redirectURL: String? = null,
    @SerializedName("messageStyle")
    val messageStyle: Any? = null,
    @SerializedName("landingPage")
    val landingPage: LandingPage? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("landingPageID")
    val landingPageID: Int? = null,
    @SerializedName("updatedOn")
    val updatedOn: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("imageURL")
    val imageURL: String? = null,
    @SerializedName("postedOn")
    val postedOn: String? = null,
    @SerializedName("socialMediaMessageURL")
    val socialMediaMessageURL: String? = null
) {
    fun modSocialCard(): SocialCard {
        // A LandingCard is built even when landingPage is null, leaving its name and URL null. The
        // ID goes through Kotlin's nullable toString, so a missing page or ID becomes the text
        // "null", while 42 becomes "42". Fields the response lacks stay null, and itemType is
        // fixed at 1.
        return SocialCard(
            mSocialMediaMessageID = socialMediaMessageID,
            mSocialMediaMessageSubdomain = socialMediaMessageSubdomain,
            mSocialMediaMessageURL = socialMediaMessageURL,
            mRedirectURL = redirectURL,
            mImageURL = imageURL,
            mLanguageCode = language,
            mDescription = description,
            mLandingPageID = landingPageID,
            mCreatedOn = createdOn,
            mUpdatedOn = updatedOn,
            mPostedOn = postedOn,
            mLandingPage =  LandingCard(
                mLandingPageID = landingPage?.landingPageID.toString(),
                mPageName = landingPage?.pageName,
                mLandingPageURL = landingPage?.landingPageURL,
                mHeroImageURL = null,
                mSubdomain = null,
                statistics = null,
                itemType = 1,
                isAIEnabled = false,
            ),
        )
    }
}
