/*
 * A contract for building a tab's view from its position and the shared model.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View

interface UiTab {
    fun getTabView(position: Int, model:BaseModel): View
}
