package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

/**
 * Whether the customer has finished onboarding; false when the key is missing.
 */
class OnboardingStatusModel(
    @SerializedName("isCompleted") val isCompleted: Boolean = false
)
