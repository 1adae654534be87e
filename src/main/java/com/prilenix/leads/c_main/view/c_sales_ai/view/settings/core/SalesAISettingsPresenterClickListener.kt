/*
 * Forwards any click it receives to the presenter's onCheckBoxesClick, passing all eight held
 * checkboxes plus the clicked view, so one instance can serve every box in the group.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class SalesAISettingsPresenterClickListener(
    private val allCheckbox: AppCompatCheckBox,
    private val presenter: SalesAISettingsPresenter,
    private val companyCheckbox: AppCompatCheckBox,
    private val productServiceCheckbox: AppCompatCheckBox,
    private val audienceCheckbox: AppCompatCheckBox,
    private val toneCheckbox: AppCompatCheckBox,
    private val goalCheckbox: AppCompatCheckBox,
    private val salesPlatformCheckbox: AppCompatCheckBox,
    private val complianceCheckbox: AppCompatCheckBox
): View.OnClickListener{
    override fun onClick(view: View) {
        // The eight checkboxes are passed by position and only the clicked view by name, so their
        // order here must match the presenter method's parameters.
        presenter.onCheckBoxesClick(
            allCheckbox,
            companyCheckbox,
            productServiceCheckbox,
            audienceCheckbox,
            toneCheckbox,
            goalCheckbox,
            salesPlatformCheckbox,
            complianceCheckbox,
            checkBox = view

        )
    }
}
