/*
 * Mutable item pairing a title and two Int values with two flags.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

data class PostTypeModel(
    var newMarker: Boolean,
    var title: String,
    var drawable: Int,
    var isSelected: Boolean,
    var imageBackgroun: Int
)
