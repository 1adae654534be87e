package com.prilenix.leads._base_leadsy.utility

import android.telephony.PhoneNumberUtils

import java.util.Locale

object PhoneStringUtils {

    /**
     * The number formatted for display: E.164 numbers ("+14155550123") in their country's style,
     * others in the style of the device's country. The number is returned as given when it cannot
     * be formatted, and null stays null.
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String?): String? {
        if (phoneNumber.isNullOrBlank()) return phoneNumber
        val formatted = PhoneNumberUtils.formatNumber(phoneNumber.trim(), Locale.getDefault().country)
        return formatted ?: phoneNumber
    }
}
