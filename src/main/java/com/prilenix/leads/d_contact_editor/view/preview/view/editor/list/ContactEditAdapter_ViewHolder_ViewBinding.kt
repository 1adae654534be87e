/*
 * Binds the row holder's icon and edit text by view id. Both lookups are optional, so a missing
 * view leaves its field null instead of failing. unbind clears both fields and the stored target.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.prilenix.leads.R

class `ContactEditAdapter$ViewHolder_ViewBinding`(target: ContactEditAdapter.ViewHolder, view: View?) : Unbinder {
    private var target: ContactEditAdapter.ViewHolder? = null
    init {
        this.target = target
        target.icon = Utils.findOptionalViewAsType(view, R.id.icon, "field 'icon'", AppCompatImageView::class.java)
        target.editText = Utils.findOptionalViewAsType(view, R.id.edit_text, "field 'editText'", EditText::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the target reference is already null.
        val target: ContactEditAdapter.ViewHolder? = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.icon = null
        target.editText = null
    }
}
