/*
 * Dagger scope annotation with binary retention whose companion holds three mutable string keys,
 * each equal to its own name.
 */
package com.prilenix.leads.pattern.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class EmptyTeamContentScope {
    companion object {
        var IMAGE_ID = "IMAGE_ID"
        var TITLE_ID = "TITLE_ID"
        var DESCRIPTION_ID = "DESCRIPTION_ID"
    }
}
