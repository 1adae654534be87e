/*
 * Scope annotation for the pager graph; its companion holds a mutable file size limit, in bytes.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialPagerScope {
    companion object {
        // File size limit, in bytes
        var SOCIAL_MAX_MEGABYTE_FILE_SIZE = 8242880L
    }
}
