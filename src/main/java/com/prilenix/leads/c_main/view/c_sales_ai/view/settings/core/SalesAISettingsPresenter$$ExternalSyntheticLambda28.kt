/*
 * Click listener where the presenter comes first and seven checkboxes follow; each click sends
 * them and the clicked view to a static SalesAISettingsPresenter method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class `SalesAISettingsPresenter$$ExternalSyntheticLambda28`(
    presenter: SalesAISettingsPresenter?,
    box: AppCompatCheckBox?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?
) : View.OnClickListener {
    /**
     * Unlike the checkbox-first listeners, this one keeps the presenter in f$0, so it is not
     * interchangeable with them even though it also holds eight values.
     */
    @JvmField val `f$0`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$1`: AppCompatCheckBox? = box
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6

    override fun onClick(view: View?) {
        SalesAISettingsPresenter.`$r8$lambda$8DjZb8WL6CSVaMiakqrpSKXpnnQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, view)
    }
}
