/*
 * Parcelable route entry that Gson reads from the keys Status, Order and Complete, which differ
 * from the property names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseRoute(

    @SerializedName("Status")
    var routeIdentity: String? = null,

    @SerializedName("Order")
    val routeID: Int? = null,

    @SerializedName("Complete")
    var routeComplete: Boolean? = null

) : Parcelable
