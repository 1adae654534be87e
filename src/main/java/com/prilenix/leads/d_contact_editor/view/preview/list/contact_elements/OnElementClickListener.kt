/*
 * Receives taps and long presses on contact element rows, together with the row's adapter
 * position.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements

import android.view.View

interface OnElementClickListener {

    fun onAction(childView: View?, position: Int)

    fun onLongAction(childView: View?, position: Int)
}
