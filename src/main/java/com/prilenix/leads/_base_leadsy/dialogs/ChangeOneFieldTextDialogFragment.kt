/*
 * Dialog that asks for one text value. newInstance packs the action, title, old value, button
 * labels and max length into arguments, and onCreateView reads them back, fills the views and sets
 * hint and error text for the action. A debounced text-change stream enables the yes button and
 * shows or hides the error while the user types. Clicks go through onClick, which checks the input
 * again and reports to the DialogListener given to show, passing either the typed text or the
 * object given to show.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.image_cropper.utilitys.InigoTextUtils
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions

import timber.log.Timber

class ChangeOneFieldTextDialogFragment : BaseRxFragmentDialog() {
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_yes)
    lateinit var mYes: TextView

    @BindView(R.id.tv_no)
    lateinit var mNo: TextView

    @BindView(R.id.first_name)
    lateinit var mEditText: EditText

    @BindView(R.id.textViewDialogChangeTextTip)
    lateinit var mErrorMessage: TextView

    @BindView(R.id.tv_prefix)
    lateinit var mPrefix: TextView

    @BindView(R.id.tv_postfix)
    lateinit var mPostfix: TextView

    // butterknife
    private var mUnbinder: Unbinder? = null
    private var mStrTitle: String? = null
    private var mStrValue: String? = null
    private var mStrBtnPositive: String? = null
    private var mStrBtnNegative: String? = null

    /**
     * The caller's action code picks the hint, the error text, the validation rule and which
     * listener calls happen. Any code not handled below leaves both the text stream and the clicks
     * without effect.
     */
    private var mAction = 0
    /**
     * A value of zero or less hides the edit field entirely.
     */
    private var mMaxLength = 0

    //object
    private var mObject: Any? = null
    private var mSubscribeEdit: Disposable? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE, mStrTitle)
        outState.putString(TEXT_VALUE, mStrValue)
        outState.putString(POSITIVE, mStrBtnPositive)
        outState.putString(NEGATIVE, mStrBtnNegative)
        outState.putInt(MAX_LENGTH, mMaxLength)
        outState.putInt(ACTION, mAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_change_text_one_field, container, false)
        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)
        // Each value is taken only when its key is present, so a missing key keeps the field's
        // default of null or 0.
        val args = arguments
        if (args != null) {
            if (args.containsKey(ACTION)) {
                mAction = args.getInt(ACTION)
            }
            if (args.containsKey(TEXT_VALUE)) {
                mStrValue = args.getString(TEXT_VALUE)
            }
            if (args.containsKey(TITLE)) {
                mStrTitle = args.getString(TITLE)
            }
            if (args.containsKey(POSITIVE)) {
                mStrBtnPositive = args.getString(POSITIVE)
            }
            if (args.containsKey(NEGATIVE)) {
                mStrBtnNegative = args.getString(NEGATIVE)
            }
            if (args.containsKey(MAX_LENGTH)) {
                mMaxLength = args.getInt(MAX_LENGTH)
            }
        }
        // A null or empty title shows nothing, and null or empty button labels fall back to YES
        // and NO.
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) "" else mStrTitle
        mYes.text = if (TextUtils.isEmpty(mStrBtnPositive)) "YES" else mStrBtnPositive
        mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative
        // With a max length of 20, the field shows the old value if there is one, accepts at most
        // 20 characters and also passes through the character filter. With 0 the field is gone and
        // the input stays empty.
        if (mMaxLength > 0) {
            if (!RawTextUtils.isEmpty(mStrValue)) {
                mEditText.setText(mStrValue)
            }
            mEditText.filters = arrayOf(InputFilter.LengthFilter(mMaxLength), InigoTextUtils.filterCharDigit)
        } else {
            mEditText.visibility = View.GONE
        }

        // Only these three actions set the hint and error text. The website action also shows the
        // prefix and postfix views around the field.
        when (mAction) {
            // new chat title
            DialogOptionActions.OPTION_CHANGE_CHAT_NAME -> {
                mEditText.hint = getString(R.string.new_chat_name)
                mErrorMessage.text = getString(R.string.notification_please_enter_something)
            }
            // change of an existing title
            DialogOptionActions.OPTION_CONTENT_SECTION_EDIT_TITLE -> {
                mEditText.hint = mStrValue
                mErrorMessage.text = getString(R.string.length_content_name_error)
            }
            // website input
            DialogOptionActions.OPTION_SITE_NAME -> {
                mPrefix.visibility = View.VISIBLE
                mPostfix.visibility = View.VISIBLE
                mEditText.setHint(R.string.website_prefix)
                mErrorMessage.text = getString(R.string.notification_please_enter_something)
            }
        }
        initTextListener()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mSubscribeEdit?.let{ if(!it.isDisposed)it.dispose()}
        mUnbinder?.unbind()
    }

    /**
     * show dialog
     *
     * @param listener        - event
     * @param fragmentManager - FragmentManager
     * @param tag             - TAG dialog
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        // The listener is set after show, which works because show only queues the fragment
        // transaction. It is set even when the base call shows nothing.
        super.show(fragmentManager, tag)
        mListener = listener
    }

    /**
     * show dialog
     *
     * @param listener        - event
     * @param fragmentManager - FragmentManager
     * @param tag             - TAG dialog
     * @param object          - object
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?, `object`: Any?) {
        super.show(fragmentManager, tag)
        mListener = listener
        mObject = `object`
    }

    private fun initTextListener() {
        // skip(1) drops the current text that textChanges emits on subscribe, so the button and
        // error change only after the user types. debounce waits for a pause of
        // AppScope.DURATION_1000 ms and emits on a background scheduler, so observeOn moves the
        // result back to the main thread before views are touched.
        mSubscribeEdit = RxTextView.textChanges(mEditText)
                .skip(1)
                .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe({ s: CharSequence ->
                    when (mAction) {
                        // Action 37 needs at least AppScope.CONTENT_TITLE_MIN_VALUE characters.
                        // With a minimum of 3, "ab" disables yes and shows the error, while "abc"
                        // enables yes.
                        37 -> if (!RawTextUtils.isEmpty(s) && s.length >= AppScope.CONTENT_TITLE_MIN_VALUE) {
                            mYes.isEnabled = true
                            mErrorMessage.visibility = View.GONE
                        } else {
                            mYes.isEnabled = false
                            mErrorMessage.visibility = View.VISIBLE
                        }
                        // Actions 35 and 47 only need non-empty text.
                        35, 47 -> if (!RawTextUtils.isEmpty(s)) {
                            mYes.isEnabled = true
                            mErrorMessage.visibility = View.GONE
                        } else {
                            mYes.isEnabled = false
                            mErrorMessage.visibility = View.VISIBLE
                        }
                    }
                }) { e: Throwable? -> Timber.d(e) }
    }

    /**
     * Both buttons land here, and clicks do nothing until a listener has been set through show.
     */
    @OnClick(R.id.tv_no, R.id.tv_yes)
    fun onClick(view: View) {
        if (mListener != null) {
            // The input is read again from the field because a click can arrive during the
            // debounce pause, before the enabled state has caught up.
            val strInput = mEditText.text.toString()
            when (mAction) {
                // For action 37 with valid input, either button dismisses, but only the no button
                // calls the listener, with the stored object. With input that is too short, only
                // the no button dismisses, and it calls nothing.
                37 -> if (!InigoTextUtils.isEmpty(strInput) && strInput.length >= AppScope.CONTENT_TITLE_MIN_VALUE) {
                    if (view.id == R.id.tv_no) {
                        mListener!!.onOptionNegativeButtonPressed(mAction, mObject)
                    }
                    dismiss()
                } else {
                    if (view.id == R.id.tv_no) {
                        dismiss()
                    }
                }
                // For actions 35 and 47 with text present, yes reports the text only if the button
                // is enabled, no always reports it, and both dismiss. With empty text, yes just
                // shows the error, while no reports the empty text and dismisses.
                35, 47 -> if (!InigoTextUtils.isEmpty(strInput)) {
                    when (view.id) {
                        R.id.tv_yes -> if (mYes.isEnabled) {
                            mListener!!.onOptionPositiveButtonPressed(mAction, strInput)
                        }
                        R.id.tv_no -> mListener!!.onOptionNegativeButtonPressed(mAction, strInput)
                    }
                    dismiss()
                } else {
                    when (view.id) {
                        R.id.tv_yes -> mErrorMessage.visibility = View.VISIBLE
                        R.id.tv_no -> {
                            mListener!!.onOptionNegativeButtonPressed(mAction, strInput)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ACTION = "ACTION"
        private const val TEXT_VALUE = "TEXT_VALUE"
        private const val TITLE = "TITLE"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"
        private const val MAX_LENGTH = "MAX_LENGTH"
        /**
         * Every argument is put in the bundle, so onCreateView finds each key even when its value
         * is null. cancelable is set directly on the fragment.
         */
        fun newInstance(optionShareTextAction: Int, title: String?, oldValue: String?,
                        positive: String?, negative: String?, maxLength: Int, cancelable: Boolean): ChangeOneFieldTextDialogFragment {
            val changeTextOneFieldDialogFragment = ChangeOneFieldTextDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ACTION, optionShareTextAction)
            bundle.putString(TITLE, title)
            bundle.putString(TEXT_VALUE, oldValue)
            bundle.putString(POSITIVE, positive)
            bundle.putString(NEGATIVE, negative)
            bundle.putInt(MAX_LENGTH, maxLength)
            changeTextOneFieldDialogFragment.arguments = bundle
            changeTextOneFieldDialogFragment.isCancelable = cancelable
            return changeTextOneFieldDialogFragment
        }
    }
}
