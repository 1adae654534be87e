/*
 * Click listener that holds a checkbox, the presenter and six more checkboxes, and forwards them
 * with the clicked view to a static SalesAISettingsPresenter method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda2`(
    box: AppCompatCheckBox?,
    presenter: SalesAISettingsPresenter?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?
) : View.OnClickListener {
    /**
     * For example, constructing with (a, p, b, c, d, e, f, g) gives f$0 = a, f$1 = p and f$2 to
     * f$7 = b to g, which is exactly the call order below.
     */
    @JvmField val `f$0`: AppCompatCheckBox? = box
    @JvmField val `f$1`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6

    override fun onClick(view: View?) {
        SalesAISettingsPresenter.`$r8$lambda$bxx_2WUMq9hS8ydcWa37L04Z0iw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, view)
    }
}
