/*
 * Like UiTab, but the tab view also depends on a string tag passed first.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View

interface UiTagTab {
    fun getTabView(tag:String, position: Int, model:BaseModel): View

}
