/*
 * Declares a javax.inject scope annotation kept in class files, with one integer constant.
 */
package com.prilenix.leads.c_main.view.x_team_chooser

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LargeImageScope() {
    companion object {
        const val IMAGE_DICREASE = 3
    }
}
