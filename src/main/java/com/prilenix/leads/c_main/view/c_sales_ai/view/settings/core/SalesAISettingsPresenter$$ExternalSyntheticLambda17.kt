/*
 * Click listener that captures the presenter, seven checkboxes and a map, then passes them with
 * the clicked view to a static SalesAISettingsPresenter method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda17`(
    box: AppCompatCheckBox?,
    presenter: SalesAISettingsPresenter?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?,
    map: Map<*, *>?
) : View.OnClickListener {
    @JvmField val `f$0`: AppCompatCheckBox? = box
    @JvmField val `f$1`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6
    /**
     * The ninth slot holds a star-projected Map instead of a checkbox. Nothing here fixes its key
     * or value types, so the receiving method decides how to read it.
     */
    @JvmField val `f$8`: Map<*, *>? = map

    override fun onClick(view: View?) {
        SalesAISettingsPresenter.`$r8$lambda$oVE5yC_g9J1H8uDgO8EmubXzBOk`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, view)
    }
}
