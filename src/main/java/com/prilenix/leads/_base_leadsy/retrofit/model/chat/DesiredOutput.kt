/*
 * Gson model carrying one nullable message body under the JSON key messageBody.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class DesiredOutput(

    @field:SerializedName("messageBody")
    var messageBody: String? = null,

    )
