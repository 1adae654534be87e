/*
 * Scope annotation for the fragment graph, kept in the binary, whose companions hold mutable
 * integers for click actions and card paging.
 */
package com.prilenix.leads.x_Test.fragment.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ktScope {

    /**
     * Click codes 0, 1 and 2 are the same numbers the adapter puts in ktObjectModel.action.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ktClickAction {
        companion object {
            var CARD_SHOW = 0
            var CARD_URL = 1
            var CARD_PREM_URL = 2
        }
    }

    companion object {
        var FIRST_CARD = 1
        var CARD_LIMIT = 5
    }
}
