/*
 * Declares a Dagger scope annotation that also holds an IntDef of suggested-content type codes and
 * a shared action code.
 */
package com.prilenix.leads.c_main.view.x_social.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialScope {


   /**
    * Lint accepts only these six constants, 0 through 5, where an Int is annotated
    * SocialSuggestedContentType; with SOURCE retention the check does not survive compilation.
    */
   @IntDef(SocialSuggestedContentType.SOCIAL_SUGGESTED_EMPTY,
           SocialSuggestedContentType.SOCIAL_SUGGESTED_,
           SocialSuggestedContentType.SOCIAL_SUGGESTED_ARTICLE,
           SocialSuggestedContentType.SOCIAL_SUGGESTED_VIDEO,
           SocialSuggestedContentType.SOCIAL_SUGGESTED_IMAGE,
           SocialSuggestedContentType.SOCIAL_SUGGESTED_BUSINESS)
   @Retention(AnnotationRetention.SOURCE)
   annotation class SocialSuggestedContentType {
      companion object {
         const val SOCIAL_SUGGESTED_EMPTY = 0
         const val SOCIAL_SUGGESTED_ = 1
         const val SOCIAL_SUGGESTED_ARTICLE = 2
         const val SOCIAL_SUGGESTED_VIDEO = 3
         const val SOCIAL_SUGGESTED_IMAGE = 4
         const val SOCIAL_SUGGESTED_BUSINESS = 5
      }
   }

   companion object {
      /**
       * Declared var, so unlike the constants above it can be reassigned at runtime by any caller.
       */
      var SOCIAL_MARKETING_CREATE_ACTION = 1001
   }
}
