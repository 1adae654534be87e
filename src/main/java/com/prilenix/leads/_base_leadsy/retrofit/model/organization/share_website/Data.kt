/*
 * Holds the content of one section; it is the type that SectionsItem.data holds. The fields span
 * many groups: button and action text, GDPR text, lists of images, videos and bullet points,
 * contact details, a map position and social links. A given JSON object need not carry them all.
 * Gson fills the object through the implicit no-arg constructor. Primitive Booleans therefore
 * default to false, while Boolean? fields stay null when their key is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("title")
    private val title: String? = null

    @SerializedName("headline")
    private val headline: String? = null

    @SerializedName("subheadline")
    private val subheadline: String? = null

    @SerializedName("buttonText")
    private val buttonText: String? = null

    @SerializedName("actionType")
    private val actionType: String? = null

    @SerializedName("actionURL")
    private val actionURL: String? = null

    @SerializedName("actionEmail")
    private val actionEmail: String? = null

    @SerializedName("actionPhone")
    private val actionPhone: String? = null

    /**
     * The key keeps its capitalized form, so the JSON must spell it GDPRText exactly.
     */
    @SerializedName("GDPRText")
    private val GDPRText: String? = null

    @SerializedName("imageURL")
    private val imageURL: String? = null

    @SerializedName("logoURL")
    private val logoURL: String? = null

    /**
     * layout and opacityLevel are Number, so both integral and fractional JSON values parse.
     */
    @SerializedName("layout")
    private val layout: Number? = null

    @SerializedName("opacityLevel")
    private val opacityLevel: Number? = null

    /**
     * Both the list and its elements may be null, since Gson keeps JSON nulls inside arrays.
     */
    @SerializedName("bulletPoints")
    private val bulletPoints: List<BulletPoints?>? = null

    @SerializedName("buttonColor")
    private val buttonColor: String? = null

    @SerializedName("style")
    private val style: Style? = null

    @SerializedName("actionText")
    private val actionText: String? = null

    @SerializedName("code")
    private val code: String? = null

    /**
     * This is a primitive Boolean, so an absent key reads as false; showAddress, by contrast,
     * stays null.
     */
    @SerializedName("isGDPREnabled")
    private val isGDPREnabled: Boolean = false

    @SerializedName("redirectURL")
    private val redirectURL: String? = null

    @SerializedName("extraFields")
    private val extraFields: List<ExtraField?>? = null

    @SerializedName("isButtonVisible")
    private val isButtonVisible: Boolean = false

    @SerializedName("privacyPolicy")
    private val privacyPolicy: String? = null

    @SerializedName("termsAndConditions")
    private val termsAndConditions: String? = null

    @SerializedName("images")
    private val images: List<ShareDataImages?>? = null

    @SerializedName("firstName")
    private val firstName: String? = null

    @SerializedName("lastName")
    private val lastName: String? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("file")
    private val file: ShareFile? = null

    @SerializedName("largeText")
    private val largeText: String? = null

    @SerializedName("bio")
    private val bio: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("phone")
    private val phone: String? = null

    @SerializedName("videos")
    private val videos: List<ShareDataVideos?>? = null

    @SerializedName("pictureURL")
    private val pictureURL: String? = null

    @SerializedName("link")
    private val link: String? = null

    @SerializedName("locationAddress")
    private val locationAddress: String? = null

    /**
     * The coordinates and zoom are Number, which keeps fractional values that an Int field would
     * reject.
     */
    @SerializedName("lat")
    private val lat: Number? = null

    @SerializedName("lng")
    private val lng: Number? = null

    @SerializedName("zoomLevel")
    private val zoomLevel: Number? = null

    /**
     * Boolean? lets a missing key stay null, which is distinct from an explicit false.
     */
    @SerializedName("showAddress")
    private val showAddress: Boolean? = null

    @SerializedName("visibleFields")
    private val visibleFields: VisibleFields? = null

    @SerializedName("connect")
    private val connect: DataConnect? = null

    @SerializedName("showConnect")
    private val showConnect: Boolean? = null

    @SerializedName("showSocial")
    private val showSocial: Boolean? = null

    @SerializedName("social")
    private val social: DataSocial? = null

    @SerializedName("websiteURL")
    private val websiteURL: String? = null

    /**
     * These link keys sit at the top level here, while DataSocial holds a similar set under
     * social.
     */
    @SerializedName("facebook")
    private val facebook: String? = null

    @SerializedName("instagram")
    private val instagram: String? = null

    @SerializedName("linkedin")
    private val linkedin: String? = null

    @SerializedName("twitter")
    private val twitter: String? = null

    @SerializedName("youtube")
    private val youtube: String? = null
}
