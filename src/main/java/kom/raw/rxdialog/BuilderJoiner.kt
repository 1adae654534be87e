/*
 * Gathers into one interface the AlertDialog.Builder setters that AlertDialogBuilderOnSubscribe
 * needs, so that either builder kind can be wrapped behind it. Each setter returns the joiner for
 * chaining, and create builds the Dialog from what was set.
 */
package kom.raw.rxdialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable

/**
 * The setters both platform and AppCompat AlertDialog.Builder have, so one Rx builder can drive
 * either of them.
 */
interface BuilderJoiner {
    fun setTitle(title: CharSequence?): BuilderJoiner
    /**
     * The Int overloads take the id of a string resource in place of the text itself.
     */
    fun setTitle(titleRes: Int): BuilderJoiner
    fun setMessage(message: CharSequence?): BuilderJoiner
    fun setMessage(messageRes: Int): BuilderJoiner
    fun setIcon(icon: Int): BuilderJoiner
    fun setIcon(icon: Drawable?): BuilderJoiner
    fun setIconAttribute(iconAttribute: Int): BuilderJoiner
    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setNeutralButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoiner
    fun setCancelable(cancelable: Boolean): BuilderJoiner
    /**
     * AlertDialogBuilderOnSubscribe calls this once per subscription, after all the setters.
     */
    fun create(): Dialog
}
