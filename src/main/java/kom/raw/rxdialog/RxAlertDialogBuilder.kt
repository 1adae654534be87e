/*
 * Holds the text and flags of an alert dialog, set through fluent methods that each store one
 * value and return self(). The T self type lets chained calls on a subclass keep returning that
 * subclass. A subclass supplies create and show, which turn the stored values into an Observable
 * of AlertDialogEvent.
 */
package kom.raw.rxdialog

import android.content.Context
import io.reactivex.Observable

/**
 * Collects what an alert dialog shows; create() gives the dialog's events as an Observable,
 * show() the same with the dialog shown when built.
 */
abstract class RxAlertDialogBuilder<T : RxAlertDialogBuilder<T>>(val context: Context) {

    /**
     * The setters are private, so only the fluent methods below can change these values.
     */
    var title: CharSequence? = null
        private set
    var message: CharSequence? = null
        private set
    /**
     * A null button text means AlertDialogBuilderOnSubscribe adds no such button.
     */
    var positiveButton: CharSequence? = null
        private set
    var negativeButton: CharSequence? = null
        private set
    var neutralButton: CharSequence? = null
        private set
    var cancellable: Boolean = true
        private set
    var canceledOnTouchOutside: Boolean = true
        private set

    fun title(title: CharSequence?): T {
        this.title = title
        return self()
    }

    fun message(message: CharSequence?): T {
        this.message = message
        return self()
    }

    fun positiveButton(text: CharSequence?): T {
        positiveButton = text
        return self()
    }

    fun negativeButton(text: CharSequence?): T {
        negativeButton = text
        return self()
    }

    fun neutralButton(text: CharSequence?): T {
        neutralButton = text
        return self()
    }

    fun cancellable(cancellable: Boolean): T {
        this.cancellable = cancellable
        return self()
    }

    fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): T {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return self()
    }

    abstract fun create(): Observable<AlertDialogEvent>

    abstract fun show(): Observable<AlertDialogEvent>

    protected abstract fun self(): T
}
