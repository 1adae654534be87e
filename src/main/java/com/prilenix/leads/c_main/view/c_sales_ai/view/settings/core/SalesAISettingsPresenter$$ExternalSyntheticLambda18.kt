/*
 * Smaller variant that takes the presenter, five checkboxes and a map, and forwards all seven plus
 * the clicked view to a static presenter method on each click.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda18`(
    box: AppCompatCheckBox?,
    presenter: SalesAISettingsPresenter?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    map: Map<*, *>?
) : View.OnClickListener {
    @JvmField val `f$0`: AppCompatCheckBox? = box
    @JvmField val `f$1`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: Map<*, *>? = map

    override fun onClick(view: View?) {
        // The view is appended after f$6, so the call carries eight arguments: f$0 to f$6 in field
        // order, then the view.
        SalesAISettingsPresenter.`$r8$lambda$WELpMHZnLXSj2PtQFIiaJxZFMDU`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, view)
    }
}
