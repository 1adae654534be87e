/*
 * Shows Android alert dialogs through RxAlertDialogSupport and hands each emitted AlertDialogEvent
 * to a caller-supplied DialogListener. Every onRequestDialogShow overload sets a title, a message,
 * zero to three button labels and a cancel policy, subscribes to the stream returned by show(),
 * and adds that subscription to one shared CompositeDisposable. For each event it asks the shared
 * DialogButtonClickObserver's addEvent for an observer bound to the listener, in some overloads
 * with an action marker and extra objects, and pushes the event into that observer. onCleanUp ends
 * all of these subscriptions together, so it belongs at the end of this object's use.
 */
package kom.raw.rxdialog.view

import android.content.Context

import io.reactivex.disposables.CompositeDisposable

import kom.raw.rxdialog.AlertDialogEvent
import kom.raw.rxdialog.dialogsInterfaces.DialogContext
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.observers.DialogButtonClickObserver
import kom.raw.rxdialog.support.RxAlertDialogSupport

/**
 * Because it extends DialogCallback, its own DialogListener methods do nothing, and button events
 * go to mCallback instead. mContext must be non-null before any onRequestDialogShow call, since
 * each overload dereferences it with !! and throws NullPointerException otherwise.
 */
class RxDialog(val mContext: Context?, private val mCallback: DialogListener) : DialogCallback(), DialogContext {

    /**
     * Holds every dialog subscription made by this instance, so that onCleanUp can end them all
     * with one call.
     */
    protected val mDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * One instance serves every overload, and addEvent is called again for each event rather than
     * once per dialog.
     */
    private val mDialogEventObserver: DialogButtonClickObserver = DialogButtonClickObserver()

    /**
     * Disposing a CompositeDisposable cannot be undone. After this runs, add() disposes anything
     * passed to it at once, so a later onRequestDialogShow still calls show(), but its events
     * never reach mCallback.
     */
    fun onCleanUp() {
        // A repeated onCleanUp call fails this check and does nothing.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }


    /**
     * Dialog with a message and no buttons, which can be cancelled by back press or by a touch
     * outside. addEvent gets only the listener, so nothing tells this dialog apart from other
     * marker-less dialogs that share mCallback.
     */
    override fun onRequestDialogShow(title: String, description: String) {
        // The empty error consumer drops any Throwable from the dialog stream. Without it, RxJava
        // would send the error to its global handler as OnErrorNotImplementedException.
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback)
                                    // Every emission gets its own observer from addEvent before
                                    // the event is passed on.
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )

    }


    /**
     * Two-button form: confirm labels the positive button and reject the negative one. Cancelling
     * stays fixed to true, unlike the overloads that take a cancellable flag.
     */
    override fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .negativeButton(reject)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { action ->
                                    val observer = mDialogEventObserver.addEvent(mCallback)
                                    observer
                                            .onNext(action)
                                },
                                { _ -> }
                        )
        )
    }

    /**
     * Three-button form: options labels the neutral button. Like the other overloads without
     * actionMarker, this passes only the listener to addEvent.
     */
    override fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, options: String) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .negativeButton(reject)
                        .neutralButton(options)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )
    }

    /**
     * The cancellable flag sets both back-press cancelling and touch-outside cancelling.
     * actionMarker goes to addEvent with the listener for every event this dialog emits.
     */
    override fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, actionMarker: Int) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .cancellable(cancellable)
                        .canceledOnTouchOutside(cancellable)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback,actionMarker)
                                    observer
                                            .onNext(event)
                                },
                                { _ -> }
                        )
        )
    }


    /**
     * Same buttons as the plain two-button form, with cancelling fixed to true. actionMarker is
     * added to each addEvent call, so the listener's handling can depend on which dialog produced
     * the event.
     */
    override fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, actionMarker: Int) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .negativeButton(reject)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { action ->
                                    val observer = mDialogEventObserver.addEvent(mCallback,actionMarker)
                                    observer
                                            .onNext(action)
                                },
                                { _ -> }
                        )
        )
    }

    /**
     * Two buttons with both the caller's cancel flag and an actionMarker. This is the fullest form
     * without extra objects.
     */
    override fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String, reject: String, actionMarker: Int) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .negativeButton(reject)
                        .cancellable(cancellable)
                        .canceledOnTouchOutside(cancellable)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback, actionMarker)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )
    }



    /**
     * Single positive button labelled confirm, with cancelling set by the flag. addEvent gets no
     * marker, the same as the other marker-less overloads.
     */
    override fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .cancellable(cancellable)
                        .canceledOnTouchOutside(cancellable)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )

    }


    /**
     * Single positive button, cancelling set by the flag, and actionMarker forwarded to addEvent
     * for every event.
     */
    override fun onRequestDialogShow(cancellable: Boolean,title: String, description: String, confirm: String, actionMarker: Int) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .cancellable(cancellable)
                        .canceledOnTouchOutside(cancellable)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback, actionMarker)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )
    }


    /**
     * Dialog with no buttons and cancelling fixed to true, which carries both a marker and extra
     * objects. The spread operator passes the objects to addEvent as separate vararg elements
     * rather than as one array. For example, objects ("a", 5) with marker 3 becomes
     * addEvent(mCallback, 3, "a", 5). Null elements are allowed by the Any? type.
     */
    override fun onRequestDialogShow(title: String, description: String, actionMarker: Int, vararg objects: Any?) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback,actionMarker, *objects)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )
    }


    /**
     * Two buttons with cancelling fixed to true. The marker and the spread objects are forwarded
     * on each event exactly as in the buttonless vararg form.
     */
    override fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, actionMarker : Int, vararg objects: Any?) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .negativeButton(reject)
                        .cancellable(true)
                        .canceledOnTouchOutside(true)
                        .show()
                        .subscribe(
                                { action ->
                                    val observer = mDialogEventObserver.addEvent(mCallback,actionMarker,*objects)
                                    observer
                                            .onNext(action)
                                },
                                { _ -> }
                        )
        )
    }


    /**
     * Single positive button, cancelling set by the flag, and both the marker and the spread
     * objects passed to addEvent. This is the only one-button form that carries extra objects.
     */
    override fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String, actionMarker: Int, vararg objects: Any?) {
        mDisposable.add(
                RxAlertDialogSupport.Builder(mContext!!)
                        .title(title)
                        .message(description)
                        .positiveButton(confirm)
                        .cancellable(cancellable)
                        .canceledOnTouchOutside(cancellable)
                        .show()
                        .subscribe(
                                { event : AlertDialogEvent ->
                                    val observer = mDialogEventObserver.addEvent(mCallback,actionMarker, *objects)
                                    observer
                                            .onNext(event)
                                },
                                { _ : Throwable  -> }
                        )
        )
    }

}
