package kom.raw.rxdialog

import android.content.DialogInterface
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Builds the dialog on subscription: emits [AlertDialogDialogEvent] with the new dialog, then an
 * [AlertDialogButtonEvent] for each button press, and completes when the dialog is dismissed.
 * Disposing dismisses the dialog.
 */
class AlertDialogBuilderOnSubscribe<T : BuilderJoiner>(
    private val builder: T,
    private val rxBuilder: RxAlertDialogBuilder<*>
) : ObservableOnSubscribe<AlertDialogEvent> {

    override fun subscribe(emitter: ObservableEmitter<AlertDialogEvent>) {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (!emitter.isDisposed) emitter.onNext(AlertDialogButtonEvent(dialog, which))
        }
        builder.setTitle(rxBuilder.title)
        builder.setMessage(rxBuilder.message)
        rxBuilder.positiveButton?.let { builder.setPositiveButton(it, listener) }
        rxBuilder.negativeButton?.let { builder.setNegativeButton(it, listener) }
        rxBuilder.neutralButton?.let { builder.setNeutralButton(it, listener) }
        builder.setCancelable(rxBuilder.cancellable)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(rxBuilder.canceledOnTouchOutside)
        dialog.setOnDismissListener { if (!emitter.isDisposed) emitter.onComplete() }
        emitter.setCancellable { if (dialog.isShowing) dialog.dismiss() }
        emitter.onNext(AlertDialogDialogEvent(dialog))
    }
}
