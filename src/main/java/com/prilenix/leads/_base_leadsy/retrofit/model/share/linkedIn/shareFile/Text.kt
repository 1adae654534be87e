/*
 * Empty type that serves as the declared type of ShareFileURN's text property.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile

class Text
