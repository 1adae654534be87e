/*
 * Declares one callback that asks the implementer to hide the keyboard.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.core

interface EditorCallBack {
     fun hideKey()
}
