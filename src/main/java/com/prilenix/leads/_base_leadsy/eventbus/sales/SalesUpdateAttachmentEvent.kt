/*
 * An empty @Keep class with no fields, so its type alone is the message.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import androidx.annotation.Keep

@Keep
class SalesUpdateAttachmentEvent
