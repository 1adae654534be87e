/*
 * Narrows the return type of the platform AlertDialog.Builder setters to this subclass, so a chain
 * of calls keeps a type that also implements BuilderJoiner. Each override forwards to the
 * superclass setter and casts its result. The cast holds because the platform setters return the
 * same builder instance, so no new object is created and every call in a chain mutates this one
 * builder. Underneath, the instance is a plain AlertDialog.Builder, so the platform create() and
 * show() apply unchanged.
 */
package kom.raw.rxdialog.android

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable

import kom.raw.rxdialog.BuilderJoiner

@Suppress("UNUSED")
class BuilderJoinerAndroid(context: Context) : AlertDialog.Builder(context), BuilderJoiner {
    override fun setTitle(title: CharSequence?): BuilderJoinerAndroid = super.setTitle(title) as BuilderJoinerAndroid
    override fun setTitle(titleRes: Int): BuilderJoinerAndroid = super.setTitle(titleRes) as BuilderJoinerAndroid

    override fun setMessage(message: CharSequence?): BuilderJoinerAndroid = super.setMessage(message) as BuilderJoinerAndroid
    override fun setMessage(messageRes: Int): BuilderJoinerAndroid = super.setMessage(messageRes) as BuilderJoinerAndroid

    override fun setIcon(icon: Int): BuilderJoinerAndroid =  super.setIcon(icon) as BuilderJoinerAndroid
    override fun setIcon(icon: Drawable?): BuilderJoinerAndroid = super.setIcon(icon) as BuilderJoinerAndroid
    override fun setIconAttribute(iconAttribute: Int): BuilderJoinerAndroid = super.setIconAttribute(iconAttribute) as BuilderJoinerAndroid

    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setPositiveButton(text, listener) as BuilderJoinerAndroid
    override fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setPositiveButton(textRes, listener) as BuilderJoinerAndroid

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setNegativeButton(text, listener) as BuilderJoinerAndroid
    override fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setNegativeButton(textRes, listener) as BuilderJoinerAndroid

    override fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setNeutralButton(text, listener) as BuilderJoinerAndroid
    override fun setNeutralButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerAndroid = super.setNeutralButton(textRes, listener) as BuilderJoinerAndroid

    override fun setCancelable(cancelable: Boolean): BuilderJoinerAndroid = super.setCancelable(cancelable) as BuilderJoinerAndroid
}
