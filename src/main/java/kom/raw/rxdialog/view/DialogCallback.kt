/*
 * Gives every DialogListener callback an empty body, so a subclass overrides only the button
 * events it needs and every other event does nothing.
 */
package kom.raw.rxdialog.view

import kom.raw.rxdialog.dialogsInterfaces.DialogListener

abstract class DialogCallback : DialogListener {

    /**
     * Each option callback has two forms, with and without extra objects; overriding one form
     * leaves the other as a no-op.
     */
    override fun onOptionPositiveButtonPressed(option: Int, vararg `object`: Any?) {

    }

    override fun onOptionPositiveButtonPressed(option: Int) {

    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg `object`: Any?) {

    }

    override fun onOptionNegativeButtonPressed(option: Int) {

    }

    override fun onOptionNeutralButtonPressed(option: Int, vararg `object`: Any?) {

    }

    override fun onOptionNeutralButtonPressed(option: Int) {

    }

    override fun onPositiveButtonPressed() {

    }

    override fun onNegativeButtonPressed() {

    }

    override fun onNeutralButtonPressed() {

    }
}
