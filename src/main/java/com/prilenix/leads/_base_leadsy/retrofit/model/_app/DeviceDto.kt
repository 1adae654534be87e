package com.prilenix.leads._base_leadsy.retrofit.model._app

import android.os.Build

import com.google.gson.annotations.SerializedName

/**
 * Body of the push-device registration: the device's model name and its Firebase token.
 */
data class DeviceDto(
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("token") val token: String?
) {
    companion object {
        /**
         * "Manufacturer Model", or just the model when it already starts with the manufacturer.
         */
        @JvmStatic
        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER ?: ""
                val model = Build.MODEL ?: ""
                return if (model.startsWith(manufacturer, ignoreCase = true)) model
                else "$manufacturer $model".trim()
            }
    }
}
