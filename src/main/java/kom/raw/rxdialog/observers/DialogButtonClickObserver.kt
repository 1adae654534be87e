/*
 * Forwards dialog button clicks from an RxJava event stream to a DialogListener. An addEvent
 * overload stores the listener, an action marker and optional data, then returns this observer for
 * subscribing. Each onNext maps the clicked button to a dispatch method, and that method reads the
 * stored fields to choose the plain callback, the marker-only option callback or the
 * marker-plus-data option callback.
 */
package kom.raw.rxdialog.observers

import android.content.DialogInterface
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kom.raw.rxdialog.AlertDialogButtonEvent
import kom.raw.rxdialog.AlertDialogEvent
import kom.raw.rxdialog.dialogsInterfaces.DialogListener

class DialogButtonClickObserver : Observer<AlertDialogEvent> {

    private var mDialogFragmentListener: DialogListener? = null
    /**
     * With no data set, zero or below selects the plain callbacks and above zero selects the
     * marker-only option callbacks.
     */
    private var mActionMarker: Int = 0
    /**
     * Null means no data; an addEvent call with no varargs still stores an empty array, so the
     * data branch is taken.
     */
    private var mData: Array<out Any?>? = null

    override fun onComplete() {

    }

    /**
     * The Disposable is not kept, so this observer cannot end its own subscription.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(alertDialogEvent: AlertDialogEvent) {
        // Non-button events, and button codes other than the three constants, fall through with no
        // callback.
        if(alertDialogEvent is AlertDialogButtonEvent) {
            when(alertDialogEvent.which) {
                DialogInterface.BUTTON_POSITIVE -> sendPositiveCallBack()
                DialogInterface.BUTTON_NEGATIVE -> sendNegativeCallBack()
                DialogInterface.BUTTON_NEUTRAL -> sendOptionNeutralCallBack()
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    /**
     * Each overload overwrites all three fields, so an earlier call's marker or data never carries
     * into the next subscription.
     */
    fun addEvent(listener: DialogListener?): Observer<in AlertDialogEvent>{
        this.mDialogFragmentListener = listener
        this.mActionMarker = 0
        this.mData = null
        return this
    }

    fun addEvent(listener: DialogListener?, actionMarker: Int): Observer<in AlertDialogEvent>{
        this.mDialogFragmentListener = listener
        this.mActionMarker = actionMarker
        this.mData = null
        return this
    }

    fun addEvent(listener: DialogListener?, actionMarker: Int, vararg objects: Any?): Observer<in AlertDialogEvent>{
        this.mDialogFragmentListener = listener
        this.mActionMarker = actionMarker
        this.mData = objects
        return this
    }

    private fun sendPositiveCallBack(){
        if(mDialogFragmentListener != null){
            // Example: addEvent(l) calls onPositiveButtonPressed(), addEvent(l, 3) calls the
            // option form with 3, and addEvent(l, 3, x) passes 3 and x; with data set and marker 0
            // or below, no branch matches and nothing is called.
            if(mData == null && mActionMarker <= 0){
                this.mDialogFragmentListener!!.onPositiveButtonPressed()
            } else if(mData == null){
                this.mDialogFragmentListener!!.onOptionPositiveButtonPressed(mActionMarker)
            }else if(mActionMarker > 0){
                this.mDialogFragmentListener!!.onOptionPositiveButtonPressed(mActionMarker, *mData!!)
            }
        }
    }

    private fun sendNegativeCallBack(){
        if(mDialogFragmentListener != null){
            // Same branch rules as sendPositiveCallBack, applied to the negative callbacks.
            if(mData == null && mActionMarker <= 0){
                this.mDialogFragmentListener!!.onNegativeButtonPressed()
            } else if(mData == null){
                this.mDialogFragmentListener!!.onOptionNegativeButtonPressed(mActionMarker)
            }else if(mActionMarker > 0){
                this.mDialogFragmentListener!!.onOptionNegativeButtonPressed(mActionMarker, *mData!!)
            }
        }
    }

    private fun sendOptionNeutralCallBack(){
        if(mDialogFragmentListener != null){
            if(mData == null && mActionMarker <= 0){
                this.mDialogFragmentListener!!.onNeutralButtonPressed()
            } else if(mData == null){
                this.mDialogFragmentListener!!.onOptionNeutralButtonPressed(mActionMarker)
            }else if(mActionMarker > 0){
                this.mDialogFragmentListener!!.onOptionNeutralButtonPressed(mActionMarker, *mData!!)
            }
        }
    }
}
