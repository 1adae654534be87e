/*
 * Declares the Parcelable contract through which compliance views read the checked result and the
 * original text, and map a risk level or selected view ID to a text colour and view ID.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText

interface ComplianceDelegate: Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The default writes nothing into the parcel, so a parceled implementer keeps no state unless
     * it overrides this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}
    fun getSocialAIComplianceOutputText(): SocialAIComplianceOutputText

    fun getOriginalText(): String

    fun getRiskTextColor(riskLevelView: Int, riskLevel: String?): Int
    fun getInitRiskTextColor(riskLevelView: Int, selectedRiskViewID: Int): Int
    fun getRiskViewID(riskLevel: String?): Int
}
