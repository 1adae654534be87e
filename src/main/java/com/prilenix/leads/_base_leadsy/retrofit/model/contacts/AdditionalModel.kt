package com.prilenix.leads._base_leadsy.retrofit.model.contacts

/**
 * One heading of a contact's additional info with the text gathered under it. Items are appended
 * as given; callers add their own line breaks.
 */
class AdditionalModel(val title: String) {

    private val mDescription = StringBuilder()

    val description: String
        get() = mDescription.toString()

    fun addItem(item: String?) {
        if (item != null) mDescription.append(item)
    }

    fun isEmpty(): Boolean = mDescription.isEmpty()
}
