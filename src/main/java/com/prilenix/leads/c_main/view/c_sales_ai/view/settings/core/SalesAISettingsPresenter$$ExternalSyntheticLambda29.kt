/*
 * Presenter-first listener that stores the presenter and seven checkboxes, and on click hands them
 * with the view to a static presenter method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda29`(
    presenter: SalesAISettingsPresenter?,
    box: AppCompatCheckBox?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?
) : View.OnClickListener {
    @JvmField val `f$0`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$1`: AppCompatCheckBox? = box
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6

    override fun onClick(view: View?) {
        // The target method differs from the one in the otherwise identical presenter-first
        // listener, so which of the two is registered decides what the click does.
        SalesAISettingsPresenter.`$r8$lambda$P7ip1Gr_RaDQEvtwiyV2wMayI3Q`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, view)
    }
}
