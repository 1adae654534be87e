/*
 * Page-wide settings. They cover metadata such as business name, title, description, keywords and
 * language. They also cover custom scripts, the page background, default fonts and color,
 * paragraph style, industry and social media. Nested objects and lists stay null when their keys
 * are missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class GlobalSettings {
    @SerializedName("businessName")
    private val businessName: String? = null

    @SerializedName("description")
    private val description: String? = null

    /**
     * Both the list and each keyword in it may be null.
     */
    @SerializedName("keywords")
    private val keywords: List<String?>? = null

    @SerializedName("imageURL")
    private val imageURL: String? = null

    @SerializedName("language")
    private val language: String? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("customScripts")
    private val customScripts: List<CustomScript?>? = null

    @SerializedName("pageBackground")
    private val pageBackground: PageBackground? = null

    @SerializedName("defaultHeadingFont")
    private val defaultHeadingFont: DefaultHeadingFont? = null

    @SerializedName("defaultSubHeadingFont")
    private val defaultSubHeadingFont: DefaultSubHeadingFont? = null

    @SerializedName("defaultColor")
    private val defaultColor: String? = null

    /**
     * Paragraph's fontSize is a Number, while the default fonts use Int.
     */
    @SerializedName("paragraph")
    private val paragraph: Paragraph? = null

    @SerializedName("industry")
    private val industry: Industry? = null

    @SerializedName("socialMedia")
    private val socialMedia: SocialMedia? = null
}
