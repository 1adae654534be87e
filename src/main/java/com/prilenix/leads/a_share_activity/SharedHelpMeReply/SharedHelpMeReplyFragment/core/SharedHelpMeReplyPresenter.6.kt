package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.timepicker_kt.utilities.dpToPx
import kotlinx.android.synthetic.main.sf_tag_help_me_reply_objective_layout.*

class SharedHelpMeReplyPresenter : UploadPresenter(), OnLoadMoreListener, OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {

    //###################################################################################################################
    //region VARIABLES

    private val mModel: SharedHelpMeReplyModel

    //endregion
    //###################################################################################################################
    //region OBJECTIVE ACTION VIEWS
    
    private var objectiveType = ""

    // Shows the objective picker as a bottom sheet with nine mutually exclusive options. Nothing
    // happens when the model has no context.
    private fun selectObjective(){
        mModel.context?.let {
            val dialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_help_me_reply_objective_layout, null))
            dialog.isCancelable = true

            // Asks for the soft keyboard to be visible whenever the sheet gets focus.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.behavior.skipCollapsed = true
            // The peek height is the full screen height, converted with dpToPx. Together with
            // skipCollapsed, the sheet opens at full height, and dragging it down hides it instead
            // of stopping at a collapsed state.
            dialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.screenSize.y)

            // The container must be in the layout or the !! throws. Its height comes from the
            // number of objectives the model reports.
            initMenuHeight(dialog.ll_objectivesContainer!!, mModel.objectivesSize)

            val cbFriendly = dialog.cb_tag_friendly
            val ctvFriendly = dialog.ctv_tag_friendly?.apply {
                text = SingletonContext.getString(R.string.friendly_chat_no_business)
            }

            val cbShift = dialog.cb_tag_shift
            val ctvShift = dialog.ctv_tag_shift?.apply {
                text = SingletonContext.getString(R.string.shift_to_business)
            }

            val cbOffer = dialog.cb_tag_offer
            val ctvOffer = dialog.ctv_tag_offer?.apply {
                text = SingletonContext.getString(R.string.offer_to_send_video)
            }

            val cbCall = dialog.cb_tag_call
            val ctvCall = dialog.ctv_tag_call?.apply {
                text = SingletonContext.getString(R.string.get_on_a_call)
            }

            val cbInvite = dialog.cb_tag_invite
            val ctvInvite = dialog.ctv_tag_invite?.apply {
                text = SingletonContext.getString(R.string.invite_to_a_presentation)
            }

            val cbMeet = dialog.cb_tag_meet
            val ctvMeet = dialog.ctv_tag_meet?.apply {
                text = SingletonContext.getString(R.string.meet_in_person)
            }

            val cbFollow = dialog.cb_tag_follow
            val ctvFollow = dialog.ctv_tag_follow?.apply {
                text = SingletonContext.getString(R.string.no_space_follow_up)
            }

            val cbOvercome = dialog.cb_tag_overcome
            val ctvOvercome = dialog.ctv_tag_overcome?.apply {
                text = SingletonContext.getString(R.string.overcome_objection)
            }

            val cbClose = dialog.cb_tag_close
            val ctvClose = dialog.ctv_tag_close?.apply {
                text = SingletonContext.getString(R.string.close)
            }

            // Seeded from the model so Save works without a new tap and resends the current
            // objective. Each tap below overwrites it, and unchecking clears it to empty.
            objectiveType = mModel.mObjectiveType

            ctvFriendly?.setOnClickListener {
                cbFriendly?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    // The tap toggles the box first, so tapping a selected option a second time
                    // takes the else branch and deselects it.
                    if(cb.isChecked) {
                        // These literal English strings are what updateObjective receives, not the
                        // localized labels set above. Changing one changes the value sent on save.
                        objectiveType = "Friendly chat: no business"
                        // The other eight checkboxes and labels go to singleClickUpdate, the same
                        // call Clear makes on all nine, so only the tapped option stays
                        // highlighted. Every one of the nine views must exist in the layout, or
                        // the !! throws on tap.
                        singleClickUpdate(cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvFriendly.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        // An empty objective makes Save show the validation error instead of
                        // saving.
                        objectiveType = ""
                        cb.background = null
                        ctvFriendly.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvShift?.setOnClickListener {
                cbShift?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        // Same single-choice pattern as the friendly option, with this option left
                        // out of the reset lists.
                        objectiveType = "Shift to business"
                        singleClickUpdate(cbFriendly!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvShift.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvShift.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvOffer?.setOnClickListener {
                cbOffer?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Offer to send a video"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvOffer.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvOffer.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvCall?.setOnClickListener {
                cbCall?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Get on a call"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvCall.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvCall.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvInvite?.setOnClickListener {
                cbInvite?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Invite to a presentation"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvInvite.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvInvite.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvMeet?.setOnClickListener {
                cbMeet?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Meet in person"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvMeet.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvMeet.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvFollow?.setOnClickListener {
                cbFollow?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "No space, follow up"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvFollow.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvFollow.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvOvercome?.setOnClickListener {
                cbOvercome?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Overcome objection"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvOvercome.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvOvercome.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvClose?.setOnClickListener {
                cbClose?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Close"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvClose.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvClose.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            (dialog.btn_left?.apply {
                // Underlines the whole label, from index 0 to its length.
                val spannableString = SpannableString(SingletonContext.getString(R.string.clear))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                text = spannableString
                setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            })?.setOnClickListener {
                // Clear passes all nine checkboxes and labels to singleClickUpdate. It does not
                // change objectiveType.
                singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
            }

            dialog.btn_right?.setOnClickListener {
                // Save is refused while no option is selected, including after the current option
                // was tapped off.
                if (objectiveType.isEmpty()){
                    SingletonContext.getString(R.string.objective_validation).showFlapperError()
                }else{
                    showProgress(null, SingletonContext.getString(R.string.saving_data), false)

                    // On success the sheet closes and the live data changes only when a non-null
                    // value comes back. On failure only the progress is hidden, so the sheet stays
                    // open for another try.
                    mModel.updateObjective(objectiveType, {
                        dialog.dismiss()
                        hideProgress()

                        SingletonContext.getString(R.string.updated_successfully).showFlapperSuccess()

                        it?.let{
                            mObjectiveLiveData.value = it
                        }
                    }, {
                        hideProgress()
                        it.showFlapperError()
                    })
                }
            }

            dialog.img_close?.setOnClickListener {
                it?.let{
                    dialog.dismiss()
                }
            }

            // Uses the model's stored type, not the local objectiveType, so the boxes reflect the
            // saved state when the sheet opens.
            val mObjectiveValue = mModel.getObjectiveServerValue(mModel.mObjectiveType).toString()
            // Runs after every listener is attached and before show, so the initial check state is
            // set before the sheet is visible.
            initObjectiveFields(mObjectiveValue, cbFriendly, cbShift, cbOffer, cbCall, cbInvite, cbMeet, cbFollow, cbOvercome, cbClose)

            // Shown last, once all text, listeners and initial state are in place.
            dialog.show()
        }
    }

    //endregion
    //###################################################################################################################
}
