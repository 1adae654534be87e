/*
 * Root of the email connection response, which isConnected reduces to one flag.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.Connections

import com.google.gson.annotations.SerializedName

class EmailConnectedModel {

    @SerializedName(value = "data")
    var data : Data? = null
        private set


    fun isConnected() : Boolean {
        // If any level is missing, !! throws, the exception is caught and the result is false.
        return try {
            data!!.content!!.nylas!!.isActive
        }
        catch(t : Throwable) {
            false
        }
    }
}
