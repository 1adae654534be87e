/*
 * Holds account profile fields that Gson maps to m-prefixed public properties, plus the
 * introduction header and footer inherited from BaseAccountUpdateFields. Read-only properties wrap
 * each raw field and return "" when RawTextUtils.isEmpty reports it empty, so callers rarely
 * handle missing values. A few setters write straight to the raw field. toString, hashCode and
 * equals all work on these normalized getters rather than on the raw fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class BaseAccountDetail : BaseAccountUpdateFields() {
    @SerializedName("id")
    var mId: String? = null
    @SerializedName("firstName")
    var mFirstName: String? = null
    @SerializedName("lastName")
    var mLastName: String? = null
    @SerializedName("email")
    var mUserEmail: String? = null
    @SerializedName("crmCustomerID")
    var mCrmCustomerID: String? = null
    @SerializedName("userName")
    var mUserName: String? = null
    @SerializedName("nickname")
    var mNickName: String? = null
    @SerializedName("backgroundPictureURL")
    var mBackgroundPictureURL: String? = null
    @SerializedName("pictureURL")
    var mPictureURL: String? = null
    @SerializedName("minimalBuildOnAndroid")
    var mMinimalBuildOnAndroid: String? = null
    @SerializedName("minimalBuildOnWindowsPhone")
    var mMinimalBuildOnWindowsPhone: String? = null
    @SerializedName("minimalBuildOnIOS")
    var mMinimalBuildOnIOS: String? = null
    @SerializedName("serverTimestamp")
    var mServerTimestamp: String? = null

    /**
     * Declared nullable, but returns "" for empty input and mId otherwise.
     */
    val id: String?
        get() = if (RawTextUtils.isEmpty(mId)) "" else mId

    val firstName: String?
        get() = if (RawTextUtils.isEmpty(mFirstName)) "" else mFirstName

    /**
     * The non-null variants assert with !! after the emptiness check.
     */
    val lastName: String
        get() = if (RawTextUtils.isEmpty(mLastName)) "" else mLastName!!

    open val userName: String?
        get() = if (RawTextUtils.isEmpty(mUserName)) "" else mUserName

    val nickName: String
        get() = if (RawTextUtils.isEmpty(mNickName)) "" else mNickName!!

    val backgroundPictureURL: String
        get() = if (RawTextUtils.isEmpty(mBackgroundPictureURL)) "" else mBackgroundPictureURL!!

    /**
     * Its backing field lives in BaseAccountUpdateFields.
     */
    val introductionHeader: String
        get() = if (RawTextUtils.isEmpty(mIntroductionHeader)) "" else mIntroductionHeader!!

    val introductionFooter: String
        get() = if (RawTextUtils.isEmpty(mIntroductionFooter)) "" else mIntroductionFooter!!

    val minimalBuildOnAndroid: String
        get() = if (RawTextUtils.isEmpty(mMinimalBuildOnAndroid)) "" else mMinimalBuildOnAndroid!!

    val minimalBuildOnWindowsPhone: String
        get() = if (RawTextUtils.isEmpty(mMinimalBuildOnWindowsPhone)) "" else mMinimalBuildOnWindowsPhone!!

    val minimalBuildOnIOS: String
        get() = if (RawTextUtils.isEmpty(mMinimalBuildOnIOS)) "" else mMinimalBuildOnIOS!!

    val serverTimestamp: String
        get() = if (RawTextUtils.isEmpty(mServerTimestamp)) "" else mServerTimestamp!!

    val crmCustomerID: String
        get() = if (RawTextUtils.isEmpty(mCrmCustomerID)) "" else mCrmCustomerID!!

    /**
     * The setter stores the value as given; normalization only happens on read.
     */
    var pictureURL: String?
        get() = if (RawTextUtils.isEmpty(mPictureURL)) "" else mPictureURL
        set(pictureURL) {
            mPictureURL = pictureURL
        }

    var userEmail: String?
        get() = if (RawTextUtils.isEmpty(mUserEmail)) "" else mUserEmail
        set(userEmail) {
            mUserEmail = userEmail
        }

    fun setFirstName(firstName: String?) {
        mFirstName = firstName
    }

    open fun setUserName(userName: String?) {
        mUserName = userName
    }

    fun setId(id: String?) {
        mId = id
    }

    /**
     * Labels and values are joined with no separator; e.g. first name Ann yields "FirstNameAnn ,
     * LastName...".
     */
    override fun toString(): String {
        return ("FirstName" + firstName
                + " , LastName" + lastName
                + " , UserName" + userName
                + " , BackgroundPictureURL" + backgroundPictureURL
                + " , PictureURL" + pictureURL
                + " , IntroductionHeader" + introductionHeader
                + " , IntroductionFooter" + introductionFooter
                + " , MinimalBuildOnAndroid" + minimalBuildOnAndroid
                + " , MinimalBuildOnWindowsPhone" + minimalBuildOnWindowsPhone
                + " , MinimalBuildOnIOS" + minimalBuildOnIOS
                + " , ServerTimestamp" + serverTimestamp)
    }

    /**
     * Folds four getter hashes as result = 31 * result + h, starting at 1. If every hash were 0
     * the result would be 31^4 = 923521.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + if (id == null) 0 else id.hashCode()
        result = prime * result + if (firstName == null) 0 else firstName.hashCode()
        result = prime * result + lastName.hashCode()
        result = prime * result + if (userName == null) 0 else userName.hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        // Requires the exact same runtime class, so an AccountDetails never equals a plain
        // BaseAccountDetail.
        if (javaClass != obj.javaClass) {
            return false
        }
        val other = obj as BaseAccountDetail
        // Returns false only when both first and last name differ; e.g. the same first name with a
        // different last name moves on to the user name check.
        if (firstName != other.firstName && lastName != other.lastName) {
            return false
        }
        // True exactly when the normalized user names are equal.
        return !(userName != other.userName)
    }
}
