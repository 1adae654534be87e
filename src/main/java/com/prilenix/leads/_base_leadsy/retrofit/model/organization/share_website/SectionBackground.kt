/*
 * Section background used by ButtonAttributes. Style, colors, image width and picture are strings,
 * while overlay and contentWidthMode are Numbers. Every field is nullable and stays null when its
 * key is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class SectionBackground {
    @SerializedName("style")
    private val style: String? = null

    @SerializedName("color")
    private val color: String? = null

    @SerializedName("imageWidth")
    private val imageWidth: String? = null

    @SerializedName("pictureURL")
    private val pictureURL: String? = null

    @SerializedName("topColor")
    private val topColor: String? = null

    @SerializedName("bottomColor")
    private val bottomColor: String? = null

    @SerializedName("overlay")
    private val overlay: Number? = null

    @SerializedName("contentWidthMode")
    private val contentWidthMode: Number? = null
}
