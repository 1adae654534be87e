package kom.raw.timepicker_kt.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kom.raw.timepicker_kt.R

/**
 * SmartBottomSheetDialogFragment is an abstract fragment to serve as the base class
 * for our bottom sheet fragments.
 */
abstract class SmartBottomSheetDialogFragment(private val supportFragmentManager:FragmentManager? = null) : BottomSheetDialogFragment() {

    abstract class Builder<out T> {
        open val argumentsBundle = Bundle()

        /**
         * Returns the built fragment instance.
         */
        abstract fun build(): T
    }

    abstract fun tagName(): String

    /**
     * Shows through the manager passed at construction, tagged with tagName(). The no-argument
     * form, which the system uses to restore the sheet, has no manager to show through.
     */
    fun show() {
        show(supportFragmentManager!!, tagName())
    }

    /**
     * Removes this fragment from the [manager] before showing it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Removing this instance first stops the same fragment from being added twice. Any
        // exception is logged under tagName() and the sheet is not shown.
        try {
            val transaction = manager.beginTransaction()
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            Log.e(tagName(), e.message.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to apply.
        setStyle(STYLE_NORMAL, R.style.SomeStyle)
    }

}
