/*
 * Dagger scope annotation for the share menu graph. It also holds an IntDef of share menu action
 * IDs and the string keys that SharedHelpMeReplyActivity uses to write and read its Intent extras.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ShareMenuScope {
    @IntDef(
            ShareMenuActionID.MIMO,
            ShareMenuActionID.SAI,
            ShareMenuActionID.CMI,
            ShareMenuActionID.HMR,
            ShareMenuActionID.S2L,
            ShareMenuActionID.EMPTY
    )
    /**
     * With SOURCE retention the IntDef exists only for lint checks at compile time. Its values
     * skip 3 to 5, and EMPTY is -1.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareMenuActionID {
        companion object {
            const val MIMO: Int = 0
            const val SAI: Int = 1
            const val CMI: Int = 2
            const val HMR: Int = 6
            const val S2L: Int = 7
            const val EMPTY: Int = -1
        }
    }

    /**
     * newInstance below writes the extras under these keys, and onCreate reads them back under the
     * same keys.
     */
    companion object {
        var SHARED_CONTENT_URI = "SHARED_CONTENT_URI"
        var SHARED_CONTENT_TYPE = "SHARED_CONTENT_TYPE"
        val Success = "Success"
    }
}
