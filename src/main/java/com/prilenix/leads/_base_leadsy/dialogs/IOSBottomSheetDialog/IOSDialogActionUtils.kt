/*
 * Builds and shows bottom sheet dialogs from one shared layout, each with up to two action rows
 * and a cancel row. Each public method creates a new dialog, inflates the layout and shows it
 * through showDialogNotificationAction. Only then does it label the rows and wire their clicks.
 * Every action click dismisses the sheet first and then calls the matching listener method. Row
 * labels come from SingletonContext, not the passed context. The class holds no state, so calls do
 * not affect one another.
 */
package com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

class IOSDialogActionUtils {
    /**
     * Row one is labelled edit_image and calls startImageCropper. Row two is labelled
     * addWithoutPlus and calls setImageResult.
     */
    fun showCropDialog(
        context: Context, layoutInflater: LayoutInflater,
        listener: IOSCropDialogListener
    ) {
        val dialog = BottomSheetDialog(context)
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        // setContentView attaches the view instead.
        val bView = layoutInflater.inflate(
            R.layout.bottom_sheet_dialog_ios_layout, null
        )
        dialog.setContentView(bView)
        // The sheet is already showing when the rows below are set up, so their text and
        // visibility change on the visible views.
        showDialogNotificationAction(dialog)

        val action_1_title = bView.findViewById<TextView>(R.id.action_1_title)
        action_1_title.text = SingletonContext.getString(R.string.edit_image)

        bView.findViewById<View>(R.id.action_1).setVisibility(View.VISIBLE)
        bView.findViewById<View>(R.id.action_1)
            .setOnClickListener {
                // Dismissal happens before the callback, so the sheet is already closing when the
                // listener runs.
                dialog.dismiss()
                listener.startImageCropper()
            }

        val action_2_title =
            bView.findViewById<TextView>(R.id.action_2_title)
        action_2_title.text = SingletonContext.getString(R.string.addWithoutPlus)

        bView.findViewById<View>(R.id.action_2).setVisibility(View.VISIBLE)
        bView.findViewById<View>(R.id.action_2)
            .setOnClickListener {
                dialog.dismiss()
                listener.setImageResult()
            }

        // Cancel only dismisses. No listener method is called, so the listener is not told about a
        // cancellation.
        bView.findViewById<View>(R.id.cancelAttachment)
            .setOnClickListener {
                dialog.dismiss()
            }
    }

    /**
     * Offers both save rows: button_save calls saveMessage and save_a_copy calls
     * showCreateMessageCopy.
     */
    fun showSaveMyMessageDialog(
        context: Context, layoutInflater: LayoutInflater,
        listener: IOSDialogListener
    ) {
        val dialog = BottomSheetDialog(context)
        val bView = layoutInflater.inflate(
            R.layout.bottom_sheet_dialog_ios_layout, null
        )
        dialog.setContentView(bView)
        showDialogNotificationAction(dialog)

        bView.findViewById<View>(R.id.action_1).setVisibility(View.VISIBLE)
        val action_1_title = bView.findViewById<TextView>(R.id.action_1_title)
        action_1_title.text = SingletonContext.getString(R.string.button_save)
        bView.findViewById<View>(R.id.action_1)
            .setOnClickListener {
                dialog.dismiss()
                listener.saveMessage()
            }

        bView.findViewById<View>(R.id.action_2).setVisibility(View.VISIBLE)
        val action_2_title =
            bView.findViewById<TextView>(R.id.action_2_title)
        action_2_title.text = SingletonContext.getString(R.string.save_a_copy)
        bView.findViewById<View>(R.id.action_2)
            .setOnClickListener {
                dialog.dismiss()
                listener.showCreateMessageCopy()
            }

        bView.findViewById<View>(R.id.cancelAttachment)
            .setOnClickListener {
                dialog.dismiss()
            }
    }

    /**
     * Row one is hidden, so this sheet offers only save_a_copy and cancel. saveMessage is never
     * called from it.
     */
    fun showSaveMessageDialog(
        context: Context, layoutInflater: LayoutInflater,
        listener: IOSDialogListener
    ) {
        val dialog = BottomSheetDialog(context)
        val bView = layoutInflater.inflate(
            R.layout.bottom_sheet_dialog_ios_layout, null
        )
        dialog.setContentView(bView)
        showDialogNotificationAction(dialog)

        bView.findViewById<View>(R.id.action_1).setVisibility(View.GONE)
        bView.findViewById<View>(R.id.action_2).setVisibility(View.VISIBLE)
        val action_2_title =
            bView.findViewById<TextView>(R.id.action_2_title)
        action_2_title.text = SingletonContext.getString(R.string.save_a_copy)
        bView.findViewById<View>(R.id.action_2)
            .setOnClickListener {
                dialog.dismiss()
                listener.showCreateMessageCopy()
            }

        bView.findViewById<View>(R.id.cancelAttachment)
            .setOnClickListener {
                dialog.dismiss()
            }
    }

    /**
     * The isShowing guard turns a second call on an open dialog into a no-op. The sheet container
     * is looked up after show() and its background is cleared, so only the inflated layout's own
     * background is drawn. The safe call skips this if the container is not found.
     */
    private fun showDialogNotificationAction(bottomSheetDialog: BottomSheetDialog) {
        if (bottomSheetDialog.isShowing) return
        bottomSheetDialog.show()

        val bottomSheetInternal =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetInternal?.background = null
    }
}
