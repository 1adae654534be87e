/*
 * Extends the landing card with the "userInfo" JSON object and widens equality to include it.
 * hashCode multiplies the base hash by 31 and adds the user info hash, or 0 when it is absent.
 * equals needs the same runtime class, a true result from the base equals and equal user info.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.landing

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LandingCardFull : LandingCard(), Parcelable {
    @SerializedName("userInfo") private var userInfo: LandingCardUserInfo? = null
    fun getUserInfo(): LandingCardUserInfo? {
        return userInfo
    }

    override fun hashCode(): Int {
        val result = super.hashCode()
        return result * 31 + if (getUserInfo() != null) getUserInfo().hashCode() else 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        return if (obj == null) false else {
            val othLandingCardFull = obj as? LandingCardFull ?: return false
            var isEquals = javaClass == obj.javaClass
            if (!super.equals(obj)) isEquals = false
            if (getUserInfo() != othLandingCardFull.getUserInfo()) isEquals = false
            isEquals
        }
    }
}
