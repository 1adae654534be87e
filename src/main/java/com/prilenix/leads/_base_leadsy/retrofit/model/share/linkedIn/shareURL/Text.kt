/*
 * Empty type that serves as the declared type of ShareURL's text property.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL

class Text
