/*
 * Carries the adapter position whose delete control was tapped in a gallery.
 */
package com.prilenix.leads.d_help_reply.list

class HMRSelectedImageModel(val position: Int)
