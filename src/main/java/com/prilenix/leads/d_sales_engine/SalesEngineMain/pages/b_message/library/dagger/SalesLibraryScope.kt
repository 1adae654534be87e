/*
 * Dagger scope annotation kept in the binary, with a nested IntDef that limits sales library tab
 * IDs to the three constants 0, 1 and 2.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesLibraryScope {

    /**
     * SOURCE retention keeps the IntDef for lint checks only, not in the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
            SalesLibraryTabID.SALES_LIBRARY_TAB_SOURCE,
            SalesLibraryTabID.SALES_LIBRARY_TAB_LANG,
            SalesLibraryTabID.SALES_LIBRARY_TAB_OBJECTIVE
    )
    annotation class SalesLibraryTabID
    {
        companion object {
            const val SALES_LIBRARY_TAB_SOURCE = 0
            const val SALES_LIBRARY_TAB_LANG = 1
            const val SALES_LIBRARY_TAB_OBJECTIVE = 2
        }
    }
}
