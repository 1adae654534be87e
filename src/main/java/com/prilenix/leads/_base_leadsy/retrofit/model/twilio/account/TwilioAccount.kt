/*
 * Gson model of an account record holding a list of service periods and one linked TwilioPhone,
 * with creation and update dates kept as unparsed strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.account

import com.google.gson.annotations.SerializedName

class TwilioAccount{

    @SerializedName("CreatedOn")
        val createdOn : String? = null

    @SerializedName("ServicePeriods")
        val servicePeriods : List<ServicePeriodsItem>? = null

    @SerializedName("UpdatedOn")
        val updatedOn : String? = null

    @SerializedName("Id")
        val id : Int = 0

    @SerializedName("TwilioPhone")
        val twilioPhone : TwilioPhone? = null
}
