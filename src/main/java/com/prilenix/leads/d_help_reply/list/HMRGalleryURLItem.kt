/*
 * Holds the string posted when a row is tapped and the thumbnail string that is displayed.
 */
package com.prilenix.leads.d_help_reply.list

data class HMRGalleryURLItem(val image: String?, val thumbnail: String?)
