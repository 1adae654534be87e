package kom.raw.rxdialog

import android.app.Dialog
import android.content.DialogInterface

/**
 * What an Rx alert dialog emits: first the dialog it built, then each button press.
 */
abstract class AlertDialogEvent

/** The dialog was built; subscribers (e.g. the builder's show()) may show it. */
class AlertDialogDialogEvent(val dialog: Dialog) : AlertDialogEvent()

/** A button of the dialog was pressed; which is DialogInterface.BUTTON_POSITIVE/NEGATIVE/NEUTRAL. */
class AlertDialogButtonEvent(val dialog: DialogInterface, val which: Int) : AlertDialogEvent()
