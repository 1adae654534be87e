/*
 * Callbacks for the save sheets. The save row calls saveMessage and the save-a-copy row calls
 * showCreateMessageCopy.
 */
package com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog

interface IOSDialogListener {

    fun saveMessage()

    fun showCreateMessageCopy()

}
