/*
 * Pairs an action id with a business profile; the getters return -1, or a freshly built profile
 * that is not stored, when the field is null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.model

import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile

data class TrainAiAction(
    var mTrainAiActionID: Int? = null,
    var mNowAIBusinessProfile: NowAIBusinessProfile? = null,
) {
    fun getActionID() = mTrainAiActionID ?: -1
    fun setActionID(int: Int) { mTrainAiActionID = int }

    fun getPreferenceModel() = mNowAIBusinessProfile ?: NowAIBusinessProfile()
    fun setPreferenceModel(network: NowAIBusinessProfile) { mNowAIBusinessProfile = network }
}
