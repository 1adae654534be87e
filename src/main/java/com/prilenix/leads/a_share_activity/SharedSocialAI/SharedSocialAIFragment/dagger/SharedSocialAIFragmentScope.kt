/*
 * Declares the fragment's Dagger scope annotation, kept in class files, along with a string
 * constant.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SharedSocialAIFragmentScope {
    companion object {
        /**
         * This is read as SharedSocialAIFragmentScope.SUCCESS.
         */
        final val SUCCESS = "Success"
    }
}
