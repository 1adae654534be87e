/*
 * Models one node of a team content tree read by Gson, with Contents holding child nodes of the
 * same type. The contentType string is turned into numeric codes, and textValue is sliced as a URL
 * to get a file name and extension. Type-specific details are kept as a JSON string in
 * viewMetadata, which each metadata getter parses on every call, falling back to a default built
 * from name when it is null. getFileTypeImage goes through getExtension and getFileMetaData, so
 * each icon lookup parses that JSON again.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.prilenix.leads.R

import kom.raw.base_app.utilits.RawTextUtils

/**
 * Fields declared as Any? take whatever Gson builds for the JSON value, so callers must check the
 * runtime type before using them.
 */
data class CollageTeamContent(
    @SerializedName("Order") val order: Int? = null,
    @SerializedName("Contents") val contents: ArrayList<CollageTeamContent>? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ContentType") val contentType: String? = null,
    @SerializedName("TextValue") val textValue: String? = null,
    @SerializedName("UpdatedOn") val updatedOn: Any? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("CreatedOn") val createdOn: String? = null,
    @SerializedName("TemplateId") val templateId: Any? = null,
    @SerializedName("ParentFolderId") val parentFolderId: Any? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ViewMetadata") val viewMetadata: String? = null
) {

    /*
            Name	Value
        Unsupported	-1
        Folder      	0
        File	        1
        File/Image	    2
        File/Video	    3
        File/Document	4
        File/Text	    5
        Link	        6
        Link/Video	    7
        InlineText	    8
        Template/LandingPage	9
        Template/Email	10

         */
    fun getContentTypeID() = when (contentType) {
        "" -> -1
        "Folder" -> 0
        "File" -> 1
        "File_Image" -> 2
        "File_Video" -> 3
        "File_Document" -> 4
        "File_Text" -> 5
        "Link" -> 6
        "Link_Video" -> 7
        "InlineText" -> 8
        "Template_LandingPage" -> 9
        "Template_Email" -> 10
        else -> -1
    }

    // Groups content types: folder 0, file 1, link 2, inline text 3, landing page 4, email 5
    fun getType() = when (contentType) {

        "" -> -1
        "Folder" -> 0
        "File"-> 1
        "File_Image" -> 1
        "File_Video" -> 1
        "File_Document" -> 1
        "File_Text" -> 1

        "Link" -> 2
        "Link_Video" -> 2

        "InlineText" -> 3

        "Template_LandingPage" -> 4

        "Template_Email" -> 5
        else -> -1
    }

    /**
     * Takes the text after the last dot, or the whole string if there is no dot (lastIndexOf gives
     * -1, plus 1 is 0), so "files/report.pdf" gives "pdf" and true. Matching is exact and
     * case-sensitive, "PDF" and "xlsx" give false, and a null textValue gives false.
     */
    fun isExtensionExistOnFileURL(): Boolean {
        val url = textValue?.substring(textValue.lastIndexOf(".") + 1)
        when (url) {
            "pdf", "xls", "doc", "ppt",
            "csv",
            "docx", "pptx" -> return true
        }
        return false
    }

    /**
     * Uses the same last-dot slicing as isExtensionExistOnFileURL but returns the suffix itself,
     * or null when textValue is null.
     */
    private fun getExtensionFormFile(): String? {
        var url = textValue
        url = url?.substring(url.lastIndexOf(".") + 1)
        return url
    }


    /**
     * Uses the extension from the parsed file metadata unless RawTextUtils.isEmpty reports it
     * empty, and otherwise falls back to the suffix sliced from textValue.
     */
    fun getExtension(): String? {
        val ext = getFileMetaData().extension
        val extF = getExtensionFormFile()

        return if (!RawTextUtils.isEmpty(ext)) ext else extF
    }

    fun getFileContentUrl(): String? {
        return if (isExtensionExistOnFileURL()) {
            textValue
        } else {
            textValue
        }
    }

    /**
     * Keeps the last path segment and drops only its final extension, so "files/plan.v2.pdf" gives
     * "plan.v2". A segment with no dot is returned whole, and a null textValue gives "".
     */
    fun getFileName(): String {

        val url = textValue?.substring(textValue.lastIndexOf("/") + 1)
        val index = url?.lastIndexOf(".") ?: -1

        if (index != -1) {
            return url?.substring(0, index) ?: ""
        }
        return url ?: ""
    }

    /**
     * Extension matching is exact, so unknown, uppercase or null extensions all get icon_file.
     */
    fun getFileTypeImage(): Int {
        val ext = getExtension()
        return when (ext) {
            "pdf" -> R.drawable.icon_pdf
            "doc" -> R.drawable.icon_doc
            "docx" -> R.drawable.icon_doc
            "xls" -> R.drawable.icon_xls
            "xlsx" -> R.drawable.icon_xls
            "ppt" -> R.drawable.icon_ppt
            "pptx" -> R.drawable.icon_ppt
            "csv" -> R.drawable.icon_csv
            else -> R.drawable.icon_file
        }
    }

    /**
     * Each metadata getter builds a new Gson and parses viewMetadata into its own class. Gson
     * throws on malformed JSON, and no getter checks that contentType matches the class being
     * parsed.
     */
    fun getImageMetaData(): CollageTeamContentImageFile {
        val data =
            object : TypeToken<CollageTeamContentImageFile>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentImageFile("")
    }

    /**
     * Without metadata, the link default uses name as its first value and empty strings for the
     * other two.
     */
    fun getLinkMetaData(): CollageTeamContentLink {
        val data = object : TypeToken<CollageTeamContentLink>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentLink(name ?: "", "", "")
    }

    /**
     * This default feeds getExtension, which then falls back to the URL suffix.
     */
    fun getFileMetaData(): CollageTeamContentFile {
        val data = object : TypeToken<CollageTeamContentFile>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentFile(name ?: "", "")
    }

    fun getVideoLinkMetaData(): CollageTeamContentLinkVideo {
        val data = object : TypeToken<CollageTeamContentLinkVideo>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentLinkVideo("", "")
    }

    /**
     * The fallback passes name straight through, so its title can be null.
     */
    fun getEmailMetaData(): CollageTeamContentEmail {
        val data = object : TypeToken<CollageTeamContentEmail>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentEmail(name)
    }

    fun getLandingMetaData(): CollageTeamContentLanding {
        val data = object : TypeToken<CollageTeamContentLanding>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentLanding(name ?: "", "", "")
    }

    /**
     * Without metadata, the folder default is built from name, or from "" when name is null.
     */
    fun getFolderMetaData(): CollageTeamContentFolder {
        val data = object : TypeToken<CollageTeamContentFolder>() {}.type
        return if (viewMetadata != null)
            Gson().fromJson(
                viewMetadata,
                data
            ) else CollageTeamContentFolder(name ?: "")
    }
}
