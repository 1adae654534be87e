/*
 * Carries the business profile that was just checked, or null when the check was removed.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list

import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile

class BusinessProfilesActionModel(val profile: AiLiteBusinessProfile?)
