/*
 * On click, forwards nine captured values, checkbox first and presenter second, together with the
 * clicked view to a static method of SalesAISettingsPresenter.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda13`(
    box: AppCompatCheckBox?,
    presenter: SalesAISettingsPresenter?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?,
    box7: AppCompatCheckBox?
) : View.OnClickListener {
    @JvmField val `f$0`: AppCompatCheckBox? = box
    @JvmField val `f$1`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6
    @JvmField val `f$8`: AppCompatCheckBox? = box7

    override fun onClick(view: View?) {
        // The argument order must match that method's parameters. Because the eight checkboxes
        // share one type, swapping two fields would still compile but would hand over the wrong
        // box.
        SalesAISettingsPresenter.`$r8$lambda$k5GmCy0zLwNMIGyVTzqpvK1_se4`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, view)
    }
}
