/*
 * Holds one resolved thumbnail URL as a private constructor property.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL

class ThumbnailsItem(private val resolvedUrl: String)
