package com.prilenix.leads._base_leadsy.retrofit.model.social

import androidx.annotation.IntDef

/**
 * The content type of a social card: -1 empty, 0 article, 1 video, 2 image (the values of
 * SocialContentScope.SocialContentType).
 */
@IntDef(-1, 0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class Type
