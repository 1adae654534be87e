/*
 * Declares an empty class with no fields or methods.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL;

public class ImageSpecificContent {
}
