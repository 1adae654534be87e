package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener

/**
 * Presenter in the SharedHelpMeReply package. It extends UploadPresenter and implements four
 * listener interfaces; the members shown here run a single-choice list of objective options and
 * keep the chosen label in objectiveType.
 */
class SharedHelpMeReplyPresenter : UploadPresenter(),
    OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback {

    /**
     * Holds one of three kinds of value. It is null until a toggle runs with a non-null option, a
     * label such as "Close" while an option is checked, and "" after the checked option is toggled
     * off. All six toggles write this one field, so the last option to become checked sets it.
     */
    private var objectiveType: String? = null

    // Each toggle flips its option; when it becomes checked, every other option is cleared
    // and the objective value is marked as selected.
    private fun toggleInviteToPresentation(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        // A null option makes the whole call do nothing: objectiveType, the other options and both
        // backgrounds stay as they were.
        if (option != null) {
            // The flip happens first, so the branch below tests the new state. A tap on an
            // unchecked option selects it, and a tap on a checked one deselects it.
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string is what objectiveType holds while this option is checked. It
                // is written before the !! checks below, so a null among the other options throws
                // NullPointerException after objectiveType and isChecked have changed but before
                // either background is updated.
                objectiveType = "Invite to a presentation"
                // The sixteen other options come in two sets of eight, one typed
                // AppCompatCheckedTextView and one CheckedTextView, and each set goes through
                // singleClickUpdate. Every one of them must be non-null on this checking path. The
                // unchecking path never dereferences them, so nulls are only a problem here.
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                // This is the second set: the same eight motive types, with the 1 suffix and typed
                // as plain CheckedTextView.
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                // This is set after both singleClickUpdate calls, so it is the last write to
                // option.background in this method, whatever those calls change.
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                // choose_objective_value takes the selected style whenever any option becomes
                // checked through one of these toggles.
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                // After unchecking, no option is checked through this toggle, so the label is
                // reset to "" instead of keeping the previous value.
                objectiveType = ""
                // Only this option's background is removed. The other sixteen options are not
                // touched on this path.
                option.background = null
                // This returns choose_objective_value to the unselected style that pairs with
                // objectiveType being "".
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null-option
     * no-op, the flip-then-test order and the !! precondition on all sixteen other options apply
     * unchanged.
     */
    private fun toggleMeetInPerson(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string is what objectiveType holds while "Meet in person" is checked.
                // It is set before the !! checks.
                objectiveType = "Meet in person"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null,
     * ordering and !! rules described there apply unchanged.
     */
    private fun toggleFollowUp(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string, with its hyphen, is what objectiveType holds while this
                // option is checked.
                objectiveType = "Follow-up"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null,
     * ordering and !! rules described there apply unchanged.
     */
    private fun toggleOvercomeObjection(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string, including its capital O, is what objectiveType holds while
                // this option is checked.
                objectiveType = "Overcome Objection"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null,
     * ordering and !! rules described there apply unchanged.
     */
    private fun toggleClose(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string is what objectiveType holds while this option is checked.
                objectiveType = "Close"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null,
     * ordering and !! rules described there apply unchanged.
     */
    private fun toggleGetOnCall(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string is what objectiveType holds while this option is checked.
                objectiveType = "Get on a call"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * This works the same way as toggleInviteToPresentation except for the label. The null,
     * ordering and !! rules described there apply unchanged.
     */
    private fun toggleOfferToSendVideo(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                // This exact string is what objectiveType holds while this option is checked.
                objectiveType = "Offer to send video"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }
}
