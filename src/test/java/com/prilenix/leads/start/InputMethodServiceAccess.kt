package com.prilenix.leads.start

import android.inputmethodservice.InputMethodService
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** The system's part of binding a keyboard to a text field: InputMethodService.doStartInput (package-private). */
object InputMethodServiceAccess {
    fun startInput(service: InputMethodService, connection: InputConnection, editorInfo: EditorInfo) {
        val start = InputMethodService::class.java.getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
        start.isAccessible = true
        start.invoke(service, connection, editorInfo, false)
    }
}
