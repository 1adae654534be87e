/*
 * Holds a landing page owner's first name, last name and list of Element entries, keyed for Gson
 * by "firstName", "lastName" and "elements". The only constructor reads these three fields from a
 * Parcel in the same order that writeToParcel writes them, and CREATOR is the only caller shown.
 * Equality and hashing cover all three fields, and two nulls count as equal.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.landing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element

class LandingCardUserInfo protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("firstName") private var firstName: String? = null
    @SerializedName("lastName") private var lastName: String? = null
    @SerializedName("elements") private var elements: ArrayList<Element>? = null
    fun getFirstName(): String? {
        return firstName
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun getLastName(): String? {
        return lastName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun getElements(): ArrayList<Element>? {
        return elements
    }

    fun setElements(elements: ArrayList<Element>?) {
        this.elements = elements
    }

    /**
     * Kotlin runs the property initializers above before this block because they come first in the
     * source, so the parcel values read here are kept.
     */
    init {
        firstName = `in`.readString()
        lastName = `in`.readString()
        // Must pair with writeTypedList in writeToParcel; both use Element's CREATOR format for
        // each list entry.
        elements = `in`.createTypedArrayList(Element.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeTypedList(elements)
    }

    override fun hashCode(): Int {
        var result = (if (firstName != null) firstName.hashCode() else 0) + 31
        result = 31 * result + (if (lastName != null) lastName.hashCode() else 0)
        // The list hash depends on order, so the same elements in a different order generally hash
        // differently.
        result = 31 * result + if (elements != null) elements.hashCode() else 0
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        return if (obj == null) false else {
            val othLandingCardUserInfo = obj as? LandingCardUserInfo ?: return false
            var isEquals = javaClass == obj.javaClass
            if (firstName != othLandingCardUserInfo.firstName) isEquals = false
            if (lastName != othLandingCardUserInfo.lastName) isEquals = false
            // ArrayList equality compares the entries pairwise, in order, using Element.equals.
            if (elements != othLandingCardUserInfo.elements) isEquals = false
            isEquals
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingCardUserInfo> = object : Parcelable.Creator<LandingCardUserInfo> {
            override fun createFromParcel(`in`: Parcel): LandingCardUserInfo {
                return LandingCardUserInfo(`in`)
            }

            override fun newArray(size: Int): Array<LandingCardUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
