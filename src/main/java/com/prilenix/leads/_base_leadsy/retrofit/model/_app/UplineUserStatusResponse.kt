/*
 * Reply saying whether a user exists and is confirmed, plus a next-screen number.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

class UplineUserStatusResponse {
    @SerializedName("isExisting") var IsExisting: Boolean = false
    @SerializedName("isConfirmed") var IsConfirmed: Boolean = false
    @SerializedName("nextScreen") var mNextScreen: Int? = null

    /**
     * Throws NullPointerException when the reply carried no nextScreen value.
     */
    fun getNextScreen(): Int {
        return mNextScreen!!
    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes; its constants are
     * compile-time ints 0, 1 and 2.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginStatusEmail {
        companion object {

            const val SCREEN_PASSWORD = 0
            const val SCREEN_REGISTRATION = 1
            const val SCREEN_INBOX_MAIL = 2
        }
    }
}
