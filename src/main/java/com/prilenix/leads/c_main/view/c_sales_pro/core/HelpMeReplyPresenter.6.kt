package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener

// Objective-selection click handlers: each one toggles its option, sets the objective text
// and clears the other checkable options.
class HelpMeReplyPresenter : UploadPresenter(), OnLoadMoreListener,
    OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {

    /**
     * Stays null until an option is clicked. A checked option stores its exact label, and
     * unchecking stores "" rather than null, so null means never chosen while "" means cleared.
     * Choosing a second option overwrites the first label.
     */
    private var objectiveType: String? = null

    /**
     * The lint suppression covers the direct getDrawable calls below. selectedItemLayout1 is
     * non-null in every handler, but all the other views are nullable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleShiftToBusiness(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?

    ) {
        // A null selected item makes the click a no-op: nothing is toggled and objectiveType keeps
        // its previous value.
        selectedItem1 ?: return
        // The toggle comes before the branch, so the branch reads the new state. A second click on
        // the same option therefore takes the clear path.
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            // The exact label text is what objectiveType holds afterwards.
            objectiveType = "Shift to business"
            // On this branch all sixteen other items must be non-null, since each is forced with
            // !!. A null one throws after the toggle and label above have already changed. The
            // unchecked branch never reads them.
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            // Items 9 to 16 are CheckedTextView, while 1 to 8 are AppCompatCheckedTextView, so
            // they go in a separate call of eight.
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            // The check mark is set after the other options are updated, so only this item carries
            // it.
            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Unchecking resets only this option and its layout. No other option is checked in its
            // place, so the objective is left empty.
            objectiveType = ""
            // A null background removes the check_circle set when the option was checked.
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Same toggle as handleShiftToBusiness, storing "Offer to send video". All sixteen other items
     * must be non-null whenever this click checks the option.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleOfferToSendVideo(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?
    ) {
        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Offer to send video"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Same toggle, storing "Get on a call". For example, two clicks set objectiveType first to
     * "Get on a call" and then to "".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleGetOnCall(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?

    ) {

        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Get on a call"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Same toggle, storing "Invite to a presentation". The other items must be non-null only when
     * this click checks the option.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleInviteToPresentation(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?
    ) {
        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Invite to a presentation"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Same toggle, storing "Meet in person". Sixteen non-null other items are required on the
     * checked path.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleMeetInPerson(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?
    ) {

        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Meet in person"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Same toggle, storing "Follow-up" with a hyphen. Code comparing objectiveType must use that
     * exact spelling.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleFollowUp(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?
    ) {
        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Follow-up"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }


    /**
     * Same toggle, storing "Overcome Objection" with a capital O on Objection, unlike the other
     * labels. Comparisons must match that case.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleOvercomeObjection(
        selectedItem1: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout1: CheckedTextView,
        optionsLayout1: View?
    ) {

        // A null selected item leaves the state unchanged.
        selectedItem1 ?: return
        selectedItem1.isChecked = !selectedItem1.isChecked
        if (selectedItem1.isChecked) {
            objectiveType = "Overcome Objection"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem1.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            // Cleared to "", not null, matching the other handlers.
            objectiveType = ""
            selectedItem1.setBackground(null)
            selectedItemLayout1.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }
}
