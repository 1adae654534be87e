package com.prilenix.leads._base_leadsy.retrofit.model._app

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.application.SingletonContext
import kotlinx.parcelize.Parcelize

/**
 * One section of the image library: its name, its icon and the URLs of its pictures.
 */
@Parcelize
data class BaseSectionImages(
    @SerializedName("name") val name: String? = null,
    @SerializedName("iconURL") val iconURL: String? = null,
    @SerializedName("pictures") val pictures: ArrayList<String>? = null
) : Parcelable {

    companion object {
        /**
         * The section name in the app's language: the string resource whose name is the section
         * name in lower case with every other character than a letter or digit as "_"
         * ("Real Estate" -> real_estate); the name itself when there is no such string.
         */
        @JvmStatic
        fun getSectionLocalName(name: String?): String {
            if (name.isNullOrEmpty()) return ""
            val key = name.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
            val app = SingletonContext.getApplicationContext()
            val id = if (key.isEmpty()) 0 else app.resources.getIdentifier(key, "string", app.packageName)
            return if (id != 0) app.getString(id) else name
        }
    }
}
