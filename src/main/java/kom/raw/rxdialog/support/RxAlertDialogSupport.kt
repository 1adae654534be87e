/*
 * Provides an RxJava dialog builder backed by the androidx AlertDialog: create() wraps dialog
 * construction in an Observable, and show() also displays the dialog when its dialog event passes.
 */
package kom.raw.rxdialog.support

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kom.raw.rxdialog.AlertDialogBuilderOnSubscribe
import kom.raw.rxdialog.AlertDialogDialogEvent
import kom.raw.rxdialog.AlertDialogEvent
import kom.raw.rxdialog.RxAlertDialogBuilder

class RxAlertDialogSupport private constructor(){
    init {
        // Throwing in init blocks instantiation even if the private constructor is reached through
        // reflection.
        throw IllegalStateException("No instance")
    }

    class Builder(context: Context): RxAlertDialogBuilder<Builder> (context) {

        override fun create(): Observable<AlertDialogEvent> {
            // One BuilderJoinerSupport is made per create() call and shared by every subscription
            // to the returned Observable; subscribeOn runs the subscription on the Android main
            // thread.
            return Observable.create(AlertDialogBuilderOnSubscribe<BuilderJoinerSupport>(
                    BuilderJoinerSupport(context),
                    this))
                    .subscribeOn(AndroidSchedulers.mainThread())
        }

        override fun show(): Observable<AlertDialogEvent> {
            return this.create()
                    .doOnNext { event: AlertDialogEvent ->
                        try {
                            if(event is AlertDialogDialogEvent){
                                event.dialog.show()
                            }
                        } catch (e: Throwable) {
                            // failures while showing the dialog are ignored
                        }
                    }
        }

        override fun self(): Builder {
            return this
        }
    }
}
