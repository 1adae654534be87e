/*
 * Maps taps in the contact actions popup to callbacks. The popup is dismissed first, then position
 * 0 edits and position 1 deletes.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.ListPopupWindow

internal class MenuItemClickListener(private val mCallBack: ActionModelCallBack, private val mPopupWindow: ListPopupWindow) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        mPopupWindow.dismiss()
        // Any other position only dismisses the popup.
        when (position) {
            0 -> mCallBack.editContact()
            1 -> mCallBack.deleteContact()
        }
    }
}
