/*
 * Writes the same debug log line on each call, whatever flag it receives.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import timber.log.Timber

internal object BpRequestLogger : (Boolean) -> Unit {
  override fun invoke(isSet: Boolean) {
    Timber.d("Get BP request")
  }
}
