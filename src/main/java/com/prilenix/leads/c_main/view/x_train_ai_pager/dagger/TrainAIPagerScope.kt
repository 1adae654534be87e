/*
 * Dagger scope for the pager graph, also holding the tab index constants and the Bundle key that
 * AboutFragment uses to pass its delegate.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TrainAIPagerScope {
    /**
     * Lint restricts TabType ints to 0 (about), 1 (think), 2 (write) and 3 (brand).
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [TabType.ABOUT_FRAGMENT, TabType.THINK_FRAGMENT, TabType.WRITE_FRAGMENT, TabType.BRAND_FRAGMENT])
    annotation class TabType {
        companion object {
            const val ABOUT_FRAGMENT = 0
            const val THINK_FRAGMENT = ABOUT_FRAGMENT + 1
            const val WRITE_FRAGMENT = THINK_FRAGMENT + 1
            const val BRAND_FRAGMENT = WRITE_FRAGMENT + 1
        }
    }

    object Names {
        @JvmField
        var NOWAI_DATA_DELEGATE = "NOWAI_DATA_DELEGATE"
    }
}
