/*
 * Click listener that carries a BottomSheetDialog alongside the presenter and seven checkboxes,
 * and passes all of them plus the clicked view to a static SalesAISettingsPresenter method.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.bottomsheet.BottomSheetDialog

class `SalesAISettingsPresenter$$ExternalSyntheticLambda31`(
    presenter: SalesAISettingsPresenter?,
    box: AppCompatCheckBox?,
    box1: AppCompatCheckBox?,
    box2: AppCompatCheckBox?,
    box3: AppCompatCheckBox?,
    box4: AppCompatCheckBox?,
    box5: AppCompatCheckBox?,
    box6: AppCompatCheckBox?,
    dialog: BottomSheetDialog?
) : View.OnClickListener {
    @JvmField val `f$0`: SalesAISettingsPresenter? = presenter
    @JvmField val `f$1`: AppCompatCheckBox? = box
    @JvmField val `f$2`: AppCompatCheckBox? = box1
    @JvmField val `f$3`: AppCompatCheckBox? = box2
    @JvmField val `f$4`: AppCompatCheckBox? = box3
    @JvmField val `f$5`: AppCompatCheckBox? = box4
    @JvmField val `f$6`: AppCompatCheckBox? = box5
    @JvmField val `f$7`: AppCompatCheckBox? = box6
    /**
     * The dialog is held by reference, so the presenter method receives the same BottomSheetDialog
     * instance the listener was built with.
     */
    @JvmField val `f$8`: BottomSheetDialog? = dialog

    override fun onClick(view: View?) {
        // The clicked view goes last, as the tenth argument after the dialog.
        SalesAISettingsPresenter.`$r8$lambda$JOrDkK2C5f7olLulvFlznPaqn2c`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, view)
    }
}
