/*
 * Shows a card with a title, an optional description, a text field and yes/no buttons, and reports
 * the button pressed to a DialogListener along with an action code. A caller builds it with one of
 * the newInstance factories, which store the settings in the fragment arguments, then calls show,
 * which attaches the fragment and stores the listener. onCreateView reads those arguments into the
 * m-prefixed fields and fills the bound views. onClick passes the press to the listener and
 * dismisses after every press. onDestroy releases the ButterKnife bindings made in onCreateView.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.dialogsInterfaces.DialogListener

class EditConfirmOrCancelDialogFragment : BaseRxFragmentDialog() {
    // Unbinder
    private var mUnbinder: Unbinder? = null

    // UI components
    @BindView(R.id.cv_dialogBase)
    lateinit var mCardView: CardView
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView
    @BindView(R.id.tv_editText)
    lateinit var mEditText: EditText
    @BindView(R.id.tv_yes)
    lateinit var mYes: TextView
    @BindView(R.id.tv_no)
    lateinit var mNo: TextView

    // Value
    private var mAction = 0
    private var mStrTitle: String? = null
    private var mStrDescription: String? = null
    private var mStrEditHint: String? = null
    private var mStrBtnPositive: String? = null
    private var mStrBtnNegative: String? = null
    /**
     * Decides whether the no button's label is set here; it is read with a default of true, and
     * neither factory stores it, so by default the label is applied.
     */
    private var mBoolBtnNegative = false
    /**
     * Colors use 0 as "not set": a non-zero mBtnColor tints both buttons and wins over
     * mLeftBtnColor (no button) and mRightBtnColor (yes button); neither factory stores any of the
     * three.
     */
    private var mBtnColor = 0
    private var mLeftBtnColor = 0
    private var mRightBtnColor = 0

    /**
     * The listener is assigned after super.show, which only schedules the fragment transaction;
     * clicks check it for null, so with no listener a press just dismisses.
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        mListener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(ACTION, mAction)
            putString(TITLE, mStrTitle)
            // Follows the layout choice in onCreateView: with no description, the hint is saved
            // under MESSAGE and HINT is left out. For example, an empty description and a hint
            // "Name" give MESSAGE="Name", which onCreateView would again show as the field hint.
            if (RawTextUtils.isEmpty(mStrDescription)) {
                putString(MESSAGE, mStrEditHint)
            } else {
                putString(MESSAGE, mStrDescription)
                putString(HINT, mStrEditHint)
            }
            putString(POSITIVE, mStrBtnPositive)
            putString(NEGATIVE, mStrBtnNegative)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_confirm_edit, container, false)
        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)

        arguments?.run {
            // Keys missing from the arguments leave the fields at their defaults, 0 or null.
            if (containsKey(ACTION)) mAction = getInt(ACTION)
            if (containsKey(TITLE)) mStrTitle = getString(TITLE)
            if (containsKey(MESSAGE)) mStrDescription = getString(MESSAGE)
            if (containsKey(HINT)) mStrEditHint = getString(HINT)
            if (containsKey(POSITIVE)) mStrBtnPositive = getString(POSITIVE)
            if (containsKey(NEGATIVE)) mStrBtnNegative = getString(NEGATIVE)
            mBoolBtnNegative = getBoolean(NEED_NEGATIVE, true)
            mBtnColor = getInt(BTNS_COLOR, 0)
            if (containsKey(BTNS_COLOR_LEFT)) mLeftBtnColor = getInt(BTNS_COLOR_LEFT, 0)
            if (containsKey(BTNS_COLOR_RIGHT)) mRightBtnColor = getInt(BTNS_COLOR_RIGHT, 0)
        }

        // setData component
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) {
            ""
        } else {
            mStrTitle
        }
        // With no hint, the description row is hidden and the message text becomes the field hint;
        // this is the path the six-argument newInstance takes. With a hint, both are shown. For
        // example, message "Enter name" and no hint give an empty field hinted "Enter name".
        if (RawTextUtils.isEmpty(mStrEditHint)) {
            mDescription.visibility = View.GONE
            mEditText.hint = if (TextUtils.isEmpty(mStrDescription)) {
                ""
            } else {
                mStrDescription
            }
        } else {
            mDescription.visibility = View.VISIBLE
            mDescription.text = mStrDescription
            mEditText.hint = if (TextUtils.isEmpty(mStrEditHint)) {
                ""
            } else {
                mStrEditHint
            }
        }
        // Empty or null labels fall back to YES and NO.
        mYes.text = if (TextUtils.isEmpty(mStrBtnPositive)) "YES" else mStrBtnPositive
        if (mBoolBtnNegative) {
            mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative
        }
        if (mBtnColor != 0) {
            mYes.setTextColor(mBtnColor)
            mNo.setTextColor(mBtnColor)
        } else {
            if (mLeftBtnColor != 0) {
                mNo.setTextColor(mLeftBtnColor)
            }
            if (mRightBtnColor != 0) {
                mYes.setTextColor(mRightBtnColor)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * Bound to both buttons; the dialog is dismissed after every press, whether or not a listener
     * is set.
     */
    @OnClick(R.id.tv_no, R.id.tv_yes)
    fun onClick(view: View) {
        // Check listener
        if (mListener != null) {
            // Handle item button
            when (view.id) {
                R.id.tv_no -> {
                    mListener!!.onOptionNegativeButtonPressed(mAction)
                }
                R.id.tv_yes -> {
                    // With action 0 the typed text is ignored. Otherwise an empty field is
                    // reported as a negative press with the same action, so
                    // onOptionPositiveButtonPressed only ever receives non-empty text.
                    if (mAction != 0) {
                        val text = mEditText.text

                        // An empty input is treated like a cancel
                        if (text != null && !RawTextUtils.isEmpty(text)) {
                            mListener!!.onOptionPositiveButtonPressed(mAction, text.toString())
                        } else {
                            mListener!!.onOptionNegativeButtonPressed(mAction)
                        }
                    } else {
                        mListener!!.onPositiveButtonPressed()
                    }
                }
            }
        }

        // Dismiss dialog
        dismiss()
    }

    companion object {
        val TAG: String = EditConfirmOrCancelDialogFragment::class.java.getSimpleName()

        // Bundle name
        private const val ACTION = "ACTION"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val HINT = "HINT"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"
        private const val NEED_NEGATIVE = "NEED_NEGATIVE"
        private const val BTNS_COLOR = "BTNS_COLOR"
        private const val BTNS_COLOR_LEFT = "BTNS_COLOR_LEFT"
        private const val BTNS_COLOR_RIGHT = "BTNS_COLOR_RIGHT"

        /**
         * Full factory: stores the action, title, message, hint and button labels in the arguments
         * and sets whether the dialog is cancelable; colors and NEED_NEGATIVE are not stored, so
         * onCreateView uses their defaults.
         */
        fun newInstance(option: Int, title: String?, message: String?, hint: String?, positive: String?, negative: String?, cancelable: Boolean): EditConfirmOrCancelDialogFragment { // Create new dialog fragment instance
            val dialogFragment = EditConfirmOrCancelDialogFragment()

            // Create bundle
            val args = Bundle()
            args.run {
                putInt(ACTION, option)
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(HINT, hint)
                putString(POSITIVE, positive)
                putString(NEGATIVE, negative)
            }
            dialogFragment.run {
                arguments = args
                isCancelable = cancelable
            }

            // Return dialog instance
            return dialogFragment
        }

        /**
         * Same as the factory above but without a hint, so onCreateView hides the description and
         * uses the message as the field hint.
         */
        fun newInstance(option: Int, title: String?, message: String?, positive: String?, negative: String?, cancelable: Boolean): EditConfirmOrCancelDialogFragment { // Create new dialog fragment instance
            val dialogFragment = EditConfirmOrCancelDialogFragment()

            // Create bundle
            val args = Bundle()
            args.run {
                putInt(ACTION, option)
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(POSITIVE, positive)
                putString(NEGATIVE, negative)
            }
            dialogFragment.run {
                arguments = args
                isCancelable = cancelable
            }

            // Return dialog instance
            return dialogFragment
        }
    }
}
