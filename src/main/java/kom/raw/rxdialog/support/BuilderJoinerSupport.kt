/*
 * Adapts the androidx AlertDialog.Builder to the BuilderJoiner type by overriding each setter used
 * here and narrowing its return type. Every override delegates to the superclass setter, which
 * returns the same builder instance, and casts that result back, so chained calls keep the
 * BuilderJoinerSupport type instead of falling back to AlertDialog.Builder.
 */
package kom.raw.rxdialog.support

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import kom.raw.rxdialog.BuilderJoiner

/**
 * The context is asserted non-null with !!, so a null context throws NullPointerException at
 * construction, before any setter runs.
 */
internal class BuilderJoinerSupport(context: Context?) : AlertDialog.Builder(context!!), BuilderJoiner {
    override fun setTitle(title: CharSequence?): BuilderJoinerSupport {
        // The cast holds because the superclass setter returns this builder; if it returned a
        // different builder type, the cast would throw ClassCastException.
        return super.setTitle(title) as BuilderJoinerSupport
    }

    override fun setTitle(titleRes: Int): BuilderJoinerSupport {
        return super.setTitle(titleRes) as BuilderJoinerSupport
    }

    override fun setMessage(message: CharSequence?): BuilderJoinerSupport {
        return super.setMessage(message) as BuilderJoinerSupport
    }

    override fun setMessage(messageRes: Int): BuilderJoinerSupport {
        return super.setMessage(messageRes) as BuilderJoinerSupport
    }

    override fun setIcon(icon: Int): BuilderJoinerSupport {
        return super.setIcon(icon) as BuilderJoinerSupport
    }

    override fun setIcon(icon: Drawable?): BuilderJoinerSupport {
        return super.setIcon(icon) as BuilderJoinerSupport
    }

    override fun setIconAttribute(iconAttribute: Int): BuilderJoinerSupport {
        return super.setIconAttribute(iconAttribute) as BuilderJoinerSupport
    }

    /**
     * The listener, null included, is handed to the superclass as given.
     */
    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setPositiveButton(text, listener) as BuilderJoinerSupport
    }

    override fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setPositiveButton(textRes, listener) as BuilderJoinerSupport
    }

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setNegativeButton(text, listener) as BuilderJoinerSupport
    }

    override fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setNegativeButton(textRes, listener) as BuilderJoinerSupport
    }

    override fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setNeutralButton(text, listener) as BuilderJoinerSupport
    }

    override fun setNeutralButton(textRes: Int, listener: DialogInterface.OnClickListener?): BuilderJoinerSupport {
        return super.setNeutralButton(textRes, listener) as BuilderJoinerSupport
    }

    override fun setCancelable(cancelable: Boolean): BuilderJoinerSupport {
        return super.setCancelable(cancelable) as BuilderJoinerSupport
    }

}
