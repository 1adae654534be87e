/*
 * Wraps dialog building in an RxJava Observable of AlertDialogEvent values, and show() is create()
 * plus a side effect that displays each dialog event.
 */
package kom.raw.rxdialog.android

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kom.raw.rxdialog.AlertDialogBuilderOnSubscribe
import kom.raw.rxdialog.AlertDialogDialogEvent
import kom.raw.rxdialog.AlertDialogEvent
import kom.raw.rxdialog.RxAlertDialogBuilder

/**
 * Non-instantiable holder of the Rx alert dialog [Builder].
 */
class RxAlertDialog private constructor() {
    init {
        throw IllegalStateException("No instance")
    }


    class Builder(context: Context) : RxAlertDialogBuilder<Builder>(context) {

      /**
       * One BuilderJoinerAndroid is made per create() call, not per subscription, and subscription
       * happens on the Android main thread.
       */
      public override  fun create(): Observable<AlertDialogEvent> = Observable.create(AlertDialogBuilderOnSubscribe(BuilderJoinerAndroid(context),
                this)).subscribeOn(AndroidSchedulers.mainThread())

        public override fun show(): Observable<AlertDialogEvent> = create().doOnNext {
            if (it is AlertDialogDialogEvent) {
                it.dialog.show()
            }
        }

        /**
         * Returns this, typed as Builder, the type argument passed to RxAlertDialogBuilder.
         */
        override fun self() = this
    }
}
