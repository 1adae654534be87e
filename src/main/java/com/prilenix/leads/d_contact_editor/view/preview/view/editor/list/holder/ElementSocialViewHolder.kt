/*
 * Binds one editable social element row: the field shows either type-specific hints or the
 * element's stored value, and a delete button removes the element. `initElement` must run first,
 * because it stores the ElementManager, wires the listeners and starts validation. Validation
 * debounces typing by `AppScope.DURATION_500` ms and checks the text against the phantom type. It
 * writes the text, or an empty string when invalid, into the element and reports it to the
 * manager. The delete click stops that validation stream before asking the manager to remove the
 * element.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.holder

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.ElementManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.abstracts.AbcTextWatcher
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.day_picker.TypefaceHelper
import timber.log.Timber

class ElementSocialViewHolder(
    private val mRxSchedulers: RxSchedulers,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    private val mDeleteElement: FrameLayout = itemView.findViewById(R.id.fl_elementDelete)
    /**
     * Nullable here, but `initElement` dereferences it with `!!`, so the layout must contain this
     * view.
     */
    private val mValue: EditText? = itemView.findViewById(R.id.et_phantomValue)
    private val mTilValueBase: TextInputLayout = itemView.findViewById(R.id.et_phantomValueBase)

    /**
     * One-shot flag: armed by `initElement`, and cleared by the first text change after it.
     */
    private var mTextWatcherIsEnabled: Boolean = false

    /**
     * Kept so that a rebind can dispose the previous stream and a delete can stop the current one.
     */
    private var mDisposableCombineLatest: Disposable? = null
    private var mElementManager: ElementManager? = null

    companion object {
        private const val MIN_VALUE = 0
    }

    /**
     * Runs once per holder, not per bind, so every element shown by this holder uses bold
     * "poppins".
     */
    init {
        mTilValueBase.typeface = Typeface.create(
            TypefaceHelper.get(SingletonContext.getApplicationContext(), "poppins"),
            Typeface.BOLD
        )
    }

    private fun setElementHintValue(hintHeader: String, hint: String) {
        mTilValueBase.hint = hintHeader
        mValue?.hint = hint
    }

    /**
     * Unlike `setElementHintValue`, this puts real text into the field instead of a placeholder.
     */
    private fun setElementValue(hintHeader: String, hint: String) {
        mTilValueBase.hint = hintHeader
        mValue?.setText(hint)
    }

    fun setVisibilityDelete(visibility: Int) {
        mDeleteElement.setVisibility(visibility)
    }

    fun initElement(
        isNeedNewPhantomFocus: Boolean, elementManager: ElementManager?,
        element: Element, phantom: Phantom
    ) {
        mElementManager = elementManager

        UiUtils.resetEditViews(mValue)

        // Both empty shows type hints. Otherwise the stored value is copied in only if the field
        // is empty, so text already in it stays. For example, value "john" with an empty field
        // shows "john" under the type header.
        if (RawTextUtils.isEmpty(element.text) && RawTextUtils.isEmpty(element.value)) {
            val hintHeader = Phantom.getEditElementHeaderHint(phantom.phantomType)
            val fieldHeader = Phantom.getEditElementValueHint(phantom.phantomType)

            setElementHintValue(hintHeader, fieldHeader)
        } else if (mValue != null && mValue.text.length == MIN_VALUE) {
            val hintHeader = Phantom.getEditElementHeaderHint(phantom.phantomType)
            val fieldHeader = element.value
            setElementValue(hintHeader, fieldHeader)
        }

        mValue!!.inputType = Phantom.getInputType(phantom.phantomType)
        mDeleteElement.setOnClickListener(DeleteElementClick(element))
        mValue.addTextChangedListener(ValueTextChanged())
        // Arms the watcher so the next edit reveals the delete button and the field.
        mTextWatcherIsEnabled = true

        if (isNeedNewPhantomFocus) {
            mValue.requestFocus()
        }

        initValidation(element, phantom)
    }

    private fun initValidation(element: Element, phantom: Phantom) {
        Timber.e("initValidation  --------------element---------- %s", element)
        // Dropping the old stream keeps a recycled holder from writing edits into the element it
        // showed before.
        mDisposableCombineLatest?.dispose()
        mDisposableCombineLatest =
            RxTextView.textChanges(mValue!!)
                .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                // skip the initial emission of the current text
                .skip(1)
                .subscribe({ sequence ->
                    val text = sequence.toString()

                    Timber.d("initValidation---------------apply---------------")
                    // Empty text always fails because of the length check, whatever the type
                    // validator returns.
                    val isValid =
                        Phantom.isPhantomValidValue(phantom.phantomType, sequence.toString())
                                && sequence.length > MIN_VALUE

                    // The type is written on every debounced emission, whether the text is valid
                    // or not.
                    element.type = phantom.phantomType

                    if (isValid) {
                        mValue.tag = ""
                        resetTextInputLayoutError(mTilValueBase)
                        element.value = text
                    } else {
                        // An empty field is invalid but shows no error message. Only non-empty bad
                        // input gets tagged and shows the type's error.
                        if (mValue.text.length > MIN_VALUE) {
                            mValue.tag = "TAG_EDITOR_VALUE_ERROR"
                            setTextInputLayoutError(
                                mTilValueBase,
                                Phantom.getErrorByType(phantom.phantomType)
                            )
                        }
                        // Invalid input is never stored; the manager receives the element with an
                        // empty value instead.
                        element.value = ""
                    }
                    // Every debounced edit after the first emission is pushed to the manager,
                    // valid or not.
                    mElementManager!!.updateElement(element)
                }, { e ->
                    Timber.e("Throwable ------------doError------------%s", e.toString())
                })
    }

    private fun resetTextInputLayoutError(textInputLayout: TextInputLayout) {
        textInputLayout.error = null
        // Turning error mode off also hides the error area that setting `error` had shown.
        textInputLayout.isErrorEnabled = false
    }

    private fun setTextInputLayoutError(
        textInputLayout: TextInputLayout, errorMessage: String
    ) {
        textInputLayout.error = errorMessage
    }

    /**
     * Fires once per `initElement`, because it clears its own flag after showing the delete button
     * and the field.
     */
    private inner class ValueTextChanged : AbcTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.e("ValueTextChanged -------------onTextChanged----------- ")
            if (mTextWatcherIsEnabled) {
                mDeleteElement.visibility = View.VISIBLE
                mValue!!.visibility = View.VISIBLE
                mTextWatcherIsEnabled = false
            }
        }
    }

    private inner class DeleteElementClick(private val mElement: Element) : View.OnClickListener {
        override fun onClick(v: View) {
            Timber.e("DeleteElementClick ---------onClick----------- %s", mElement.id)
            Observable.just(v)
                .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // Stops pending debounced edits so the removed element isn't updated
                    // afterwards. `initElement` must have run so the disposable is non-null.
                    if (!mDisposableCombineLatest!!.isDisposed) {
                        mDisposableCombineLatest!!.dispose()
                    }
                    // The element captured at bind time is removed, not whatever the holder shows
                    // later.
                    mElementManager!!.removeElement(mElement)
                }, { e ->
                    Timber.e(
                        "DeleteSectionDataClick ---------Throwable----------- %s",
                        e.toString()
                    )
                })
        }
    }
}
