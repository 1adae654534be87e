/*
 * Binds one contact Element, typed by a Phantom, to an editable row that has a labelled text field
 * and a delete button. initElement shows either type-specific hints or the stored value, sets the
 * input type, wires the delete click and a text watcher, and then starts a debounced validation
 * stream. That stream writes valid text into the element, clears it otherwise, and reports the
 * element to the ElementManager. A delete click also reports to the manager. Because RecyclerView
 * reuses this holder, each bind replaces the manager, the validation subscription and the watcher
 * flag.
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

/**
 * initElement must run before any user edit, because validation and delete both dereference
 * mElementManager with !!.
 */
class ElementViewHolder(
            private val mRxSchedulers: RxSchedulers,
            itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mDeleteElement: FrameLayout
    private val mTilValueBase: TextInputLayout
    private val mValue: EditText?
    private var mElementManager: ElementManager? = null
    /**
     * Holds the live validation subscription, so that a rebind can dispose it before another
     * element is attached.
     */
    private var mValidationDisposable: Disposable? = null

    /**
     * initElement sets this true and the watcher sets it false on its first change, so the reveal
     * step in ValueTextChanged runs once per bind.
     */
    private var mTextWatcherIsEnabled: Boolean = false

    init {
        mDeleteElement = itemView.findViewById(R.id.fl_elementDelete)

        // The TextInputLayout carries the header hint and the error text, while the EditText
        // inside it holds the value.
        mTilValueBase = itemView.findViewById<View>(R.id.et_phantomValueBase) as TextInputLayout
        mValue = itemView.findViewById<View>(R.id.et_phantomValue) as EditText?

        val typefaceKey = "poppins"
        // Applies a bold version of the keyed typeface to the layout's label text.
        mTilValueBase.setTypeface(
                Typeface.create(
                        TypefaceHelper.get(SingletonContext.applicationContext, typefaceKey),
                        Typeface.BOLD
                )
        )
    }

    private fun setElementHintValue(hintHeader: String, hint: String) {
        mTilValueBase.hint = hintHeader
        if (mValue != null) {
            mValue.hint = hint
        }
    }

    private fun setElementValue(hintHeader: String, text: String) {
        mTilValueBase.hint = hintHeader
        if (mValue != null) {
            mValue.setText(text)
        }
    }

    fun setVisibilityDelete(visibility: Int) {
        mDeleteElement.visibility = visibility
    }

    fun initElement(elementManager: ElementManager?, element: Element, phantom: Phantom) {
        mElementManager = elementManager
        UiUtils.resetEditViews(mValue)

        // An element with neither text nor value shows the type's header and placeholder hints.
        // Otherwise the stored value is copied in only when the field is empty, so text already in
        // the field is kept.
        if (RawTextUtils.isEmpty(element.text) && RawTextUtils.isEmpty(element.value)) {
            val editElementHeaderHint = Phantom.getEditElementHeaderHint(phantom.phantomType)
            val editElementValueHint = Phantom.getEditElementValueHint(phantom.phantomType)

            setElementHintValue(editElementHeaderHint, editElementValueHint)
        } else if (mValue != null) {
            val text = mValue.text
            if (text.isEmpty()) {
                val editElementHeaderHint = Phantom.getEditElementHeaderHint(phantom.phantomType)
                setElementValue(editElementHeaderHint, element.value)
            }
        }

        val inputType = Phantom.getInputType(phantom.phantomType)
        mValue!!.inputType = inputType

        mDeleteElement.setOnClickListener(DeleteElementClick(element))
        mValue.addTextChangedListener(ValueTextChanged())
        mTextWatcherIsEnabled = true

        initValidation(element, phantom)
    }

    private fun initValidation(element: Element, phantom: Phantom) {
        Timber.e("initValidation  --------------element---------- %s", element)
        mValidationDisposable?.dispose()
        // textChanges emits the field's current text on subscribe. skip(1) drops the first
        // debounced emission, which on an untouched field is the text present at bind time, so
        // binding alone never triggers validation.
        mValidationDisposable = RxTextView
                .textChanges(mValue!!)
                .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .skip(1)
                .subscribe(
                        { charSequence ->
                            val text = charSequence.toString()
                            Timber.d("initValidation---------------apply---------------")
                            // Text counts as valid only if it is non-empty and passes the type
                            // check. For example, a cleared field is invalid, shows no error
                            // because the field is empty, and sets element.value to "".
                            val valid = Phantom.isPhantomValidValue(phantom.phantomType, charSequence.toString()) && charSequence.isNotEmpty()
                            // The element takes the phantom's type on every emission, whether the
                            // text is valid or not.
                            element.type = phantom.phantomType
                            if (valid) {
                                // The view tag mirrors the error state: "" when valid and
                                // TAG_EDITOR_VALUE_ERROR when invalid, non-empty text is shown.
                                mValue.tag = ""
                                resetTextInputLayoutError(mTilValueBase)
                                element.value = text
                            } else {
                                if (mValue.text.isNotEmpty()) {
                                    mValue.tag = "TAG_EDITOR_VALUE_ERROR"
                                    val errorByType = Phantom.getErrorByType(phantom.phantomType)
                                    setTextInputLayoutError(mTilValueBase, errorByType)
                                }
                                // Invalid text is never stored, so the manager receives an emptied
                                // value instead.
                                element.value = ""
                            }
                            // The manager is updated after every debounced emission, valid or not.
                            mElementManager!!.updateElement(element)
                        },
                        {
                            val message = it.toString()
                            Timber.e("Throwable ------------doError------------%s", message)
                        })
    }

    private fun resetTextInputLayoutError(textInputLayout: TextInputLayout) {
        textInputLayout.error = null
        // Turning isErrorEnabled off hides the error view, as well as clearing its message.
        textInputLayout.isErrorEnabled = false
    }

    private fun setTextInputLayoutError(textInputLayout: TextInputLayout, errorMessage: String) {
        textInputLayout.error = errorMessage
    }

    private inner class DeleteElementClick(private val mElement: Element) : View.OnClickListener {
        override fun onClick(v: View) {
            Timber.e("DeleteElementClick ---------onClick----------- %s", mElement.id)
            // The reset runs in the subscriber on the androidThread scheduler, not directly in the
            // click callback.
            Observable.just(v)
                    .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                            {
                                resetTextInputLayoutError(mTilValueBase)
                                // Clears both text and value. Emptying the field also feeds the
                                // validation stream, which sees empty text and clears value again
                                // without showing an error.
                                mElement.text = ""
                                mElement.value = ""
                                mValue!!.setText("")
                                mElementManager!!.updateElement(mElement)
                            },
                            {
                                val message = it.toString()
                                Timber.e("DeleteSectionDataClick ---------Throwable----------- %s", message)
                            })
        }
    }

    private inner class ValueTextChanged : AbcTextWatcher() {

        /**
         * Only the first change after a bind reveals the delete button and field; later changes do
         * nothing here.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.e("ValueTextChanged -------------onTextChanged----------- ")
            if (mTextWatcherIsEnabled) {
                mDeleteElement.visibility = View.VISIBLE
                mValue!!.visibility = View.VISIBLE
                mTextWatcherIsEnabled = false
            }
        }
    }

    companion object {

        private val MIN_VALUE = 0
    }
}
