/*
 * Declares a binary-retained Dagger scope annotation. It nests a source-retained ReferType whose
 * companion holds five int refer-kind constants, and the outer companion holds a mutable video
 * URL.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class ReferFragmentScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ReferType {
        companion object {
            /**
             * The constants run from 0 to 4 with no gaps.
             */
            const val NOWSITE = 0
            const val GO_PRO_INSIDER = 1
            const val NM_PRO = 2
            const val NOWSITE_GO_PRO_INSIDER = 3
            const val NOWSITE_NP_PRO = 4
        }
    }

    companion object {
        var TEST_URL_MP4_NOWSITE="https://video-cdn.example/static-images/nowsite_affiliate_compensation_presentation_1080p.mp4"
    }
}
