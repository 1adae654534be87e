/*
 * Mutable pair holding an analytics parameter string and its description.
 */
package com.prilenix.leads._base_leadsy.service.analytics

class FireBaseAnalyticsModel(

    var param: String,

    var description: String

) {}
