/*
 * Smaller dialog-carrying listener that holds the presenter, five checkboxes and a
 * BottomSheetDialog, and hands them with the clicked view to a static SalesAISettingsPresenter
 * method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.bottomsheet.BottomSheetDialog

class `SalesAISettingsPresenter$$ExternalSyntheticLambda32`(
    presenter: SalesAISettingsPresenter?,
    box: AppCompatCheckBox?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    dialog: BottomSheetDialog?
) : View.OnClickListener {
    @JvmField val `f$0`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$1`: AppCompatCheckBox? = box
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    /**
     * The dialog sits in f$6, after the five checkboxes, and the call keeps that order, so the
     * view arrives as the eighth argument.
     */
    @JvmField val `f$6`: BottomSheetDialog? = dialog

    override fun onClick(view: View?) {
        SalesAISettingsPresenter.`$r8$lambda$NwGR8uEKfdv329GvR8uJ20GHI1I`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, view)
    }
}
