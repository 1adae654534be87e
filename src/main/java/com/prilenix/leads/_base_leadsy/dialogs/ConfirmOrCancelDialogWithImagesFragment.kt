/*
 * A yes/no dialog fragment shows a title, a message, two text buttons and two images, all set
 * through an arguments Bundle that newInstance fills. onCreateView binds the views with
 * ButterKnife, copies the Bundle values into fields and applies texts, colors and images. One of
 * the show overloads stores the DialogListener and an optional object. A tap on either button
 * reaches onClick, which picks a listener callback by the action code and then dismisses. Callers
 * create through newInstance and then call show, so both the arguments and the listener are set
 * before any button can be pressed.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import kom.raw.rxdialog.dialogsInterfaces.DialogListener

class ConfirmOrCancelDialogWithImagesFragment : BaseRxFragmentDialog() {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView

    //YES-NO
    @BindView(R.id.tv_yes)
    lateinit var mYes: TextView
    @BindView(R.id.tv_no)
    lateinit var mNo: TextView

    @BindView(R.id.iv_first)
    lateinit var mImageViewFirst: AppCompatImageView
    @BindView(R.id.iv_second)
    lateinit var mImageViewSecond: AppCompatImageView

    /**
     * Picks the callback family in onClick. 0 gives the plain callbacks, 19 and 49 give the option
     * callbacks, and any other value falls to the else branch.
     */
    private var mAction: Int = 0
    private var mStrTitle: String? = null
    private var mStrMessage: String? = null
    private var mStrBtnPositive: String? = null
    private var mStrBtnNegative: String? = null
    private var mLeftBtnColor: Int = 0
    private var mRightBtnColor: Int = 0
    private var mFirstImage: Int = 0
    private var mSecondImage: Int = 0
    /**
     * Reads true when the key is absent, and newInstance never puts NEED_NEGATIVE. When it is
     * false, mNo keeps whatever text the layout gives it.
     */
    private var mBoolBtnNegative: Boolean = false

    /**
     * Only the four-argument show sets this, and it is not put into the saved state. After the
     * fragment is recreated it is null, so onClick takes the option callbacks that have no object.
     */
    private var mObject: Any? = null

    private var mUnbinder: Unbinder? = null

    /**
     * Colors and NEED_NEGATIVE are not written here. onCreateView reads its values from arguments,
     * not from savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(ACTION, mAction)
        outState.putString(TITLE, mStrTitle)
        outState.putString(MESSAGE, mStrMessage)
        outState.putString(POSITIVE, mStrBtnPositive)
        outState.putString(NEGATIVE, mStrBtnNegative)

        outState.putInt(IMG_FIRST, mFirstImage)
        outState.putInt(IMG_SECOND, mSecondImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is in place while the base onCreate runs.
        isStyleEnabled = false

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_confirm_images, container, false)

        // Must run before any lateinit view field is touched below, or reading one throws
        // UninitializedPropertyAccessException. The Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this, view)

        ButterKnife.setDebug(true)

        val arguments = this.arguments

        if (arguments != null) {

            // Each containsKey guard leaves the field at its default (0 or null) when the key is
            // missing.
            if (arguments.containsKey(ACTION)) {
                mAction = arguments.getInt(ACTION)
            }
            if (arguments.containsKey(TITLE)) {
                mStrTitle = arguments.getString(TITLE)
            }
            if (arguments.containsKey(MESSAGE)) {
                mStrMessage = arguments.getString(MESSAGE)
            }
            if (arguments.containsKey(POSITIVE)) {
                mStrBtnPositive = arguments.getString(POSITIVE)
            }
            if (arguments.containsKey(NEGATIVE)) {
                mStrBtnNegative = arguments.getString(NEGATIVE)
            }
            mBoolBtnNegative = arguments.getBoolean(NEED_NEGATIVE, true)

            if (arguments.containsKey(BTNS_COLOR_LEFT)) {
                mLeftBtnColor = arguments.getInt(BTNS_COLOR_LEFT, 0)
            }
            if (arguments.containsKey(BTNS_COLOR_RIGHT)) {
                mRightBtnColor = arguments.getInt(BTNS_COLOR_RIGHT, 0)
            }

            if (arguments.containsKey(IMG_FIRST)) {
                mFirstImage = arguments.getInt(IMG_FIRST, 0)
            }
            if (arguments.containsKey(IMG_SECOND)) {
                mSecondImage = arguments.getInt(IMG_SECOND, 0)
            }
        }
        // TextUtils.isEmpty covers both null and "", so a missing title shows as an empty
        // TextView.
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) "" else mStrTitle

        mDescription.text = if (TextUtils.isEmpty(mStrMessage)) "" else mStrMessage

        // A null or empty positive label falls back to "YES", and the negative label falls back to
        // "NO".
        mYes.text = if (TextUtils.isEmpty(mStrBtnPositive)) "YES" else mStrBtnPositive
        if (mBoolBtnNegative) mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative


        // The left color goes to mNo and the right color to mYes. 0 means keep the layout color,
        // so a color whose int value is 0 cannot be applied.
        if (mLeftBtnColor != 0) mNo.setTextColor(mLeftBtnColor)
        if (mRightBtnColor != 0) mYes.setTextColor(mRightBtnColor)

        // 0 is treated as no resource, and the layout's own image stays.
        if (mFirstImage != 0)   mImageViewFirst.setImageResource(mFirstImage)
        if (mSecondImage != 0)  mImageViewSecond.setImageResource(mSecondImage)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The views are released in onDestroy, so bindings stay in place until the fragment itself
        // is destroyed.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }


    /**
     * super.show commits the transaction asynchronously, so mListener is assigned before
     * onCreateView runs or any click arrives.
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        mListener = listener
    }

    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?, obj: Any?) {
        super.show(fragmentManager, tag)
        mListener = listener
        mObject = obj
    }

    @OnClick(R.id.tv_yes, R.id.tv_no)
    fun onClick(view: View) {
        if (mListener != null) {
            // Example: action 49 with an object calls the two-argument option callbacks. Action 19
            // ignores the object. Action 7 with no object calls onOptionPositiveButtonPressed(7)
            // for yes but the plain onNegativeButtonPressed() for no.
            when (mAction) {
                0 -> when (view.id) {
                    R.id.tv_yes -> mListener!!.onPositiveButtonPressed()
                    R.id.tv_no -> mListener!!.onNegativeButtonPressed()
                }
                19 -> when (view.id) {
                    R.id.tv_yes -> mListener!!.onOptionPositiveButtonPressed(mAction)
                    R.id.tv_no -> mListener!!.onOptionNegativeButtonPressed(mAction)
                }

                49 -> when (view.id) {
                    R.id.tv_yes -> if (mObject != null) {
                        mListener!!.onOptionPositiveButtonPressed(mAction, mObject!!)
                    } else {
                        mListener!!.onOptionPositiveButtonPressed(mAction)
                    }

                    R.id.tv_no -> if (mObject != null) {
                        mListener!!.onOptionNegativeButtonPressed(mAction, mObject!!)
                    } else {
                        mListener!!.onOptionNegativeButtonPressed(mAction)
                    }
                }

                else -> when (view.id) {
                    R.id.tv_yes -> if (mAction != 0) {
                        if (mObject != null) {
                            mListener!!.onOptionPositiveButtonPressed(mAction, mObject!!)
                        } else {
                            mListener!!.onOptionPositiveButtonPressed(mAction)
                        }
                    } else {
                        mListener!!.onPositiveButtonPressed()
                    }
                    R.id.tv_no -> mListener!!.onNegativeButtonPressed()
                }
            }
        }
        // Runs whether or not a listener was set, so every tap closes the dialog.
        dismiss()
    }

    companion object {

        /**
         * Public so callers can pass it as the tag to show.
         */
        val TAG = "ConfirmOrCancelDialogWithImagesFragment"

        private val ACTION = "ACTION"
        private val TITLE = "TITLE"
        private val MESSAGE = "MESSAGE"
        private val POSITIVE = "POSITIVE"
        private val NEGATIVE = "NEGATIVE"
        private val NEED_NEGATIVE = "NEED_NEGATIVE"

        private val BTNS_COLOR_LEFT = "BTNS_COLOR_LEFT"
        private val BTNS_COLOR_RIGHT = "BTNS_COLOR_RIGHT"

        private val IMG_FIRST = "IMG_FIRST"
        private val IMG_SECOND = "IMG_SECOND"

        /**
         * Ints for colors and images are passed as raw values, and 0 means unset for each.
         * isCancelable is set on the fragment directly rather than in the Bundle.
         */
        fun newInstance(action: Int,
                        strTitle: String?,
                        strMessage: String?,
                        btnPositive: String?,
                        btnNegative: String?,
                        isCancelable: Boolean,
                        colorLeftBtn: Int,
                        colorRightBtn: Int,
                        firstImg: Int,
                        secondImg: Int): ConfirmOrCancelDialogWithImagesFragment {

            val fragment = ConfirmOrCancelDialogWithImagesFragment()

            val arguments = Bundle()
            arguments.putInt(ACTION, action)
            arguments.putString(TITLE, strTitle)
            arguments.putString(MESSAGE, strMessage)
            arguments.putString(POSITIVE, btnPositive)
            arguments.putString(NEGATIVE, btnNegative)

            arguments.putInt(BTNS_COLOR_LEFT, colorLeftBtn)
            arguments.putInt(BTNS_COLOR_RIGHT, colorRightBtn)

            arguments.putInt(IMG_FIRST, firstImg)
            arguments.putInt(IMG_SECOND, secondImg)

            fragment.arguments = arguments

            fragment.isCancelable = isCancelable
            return fragment
        }
    }
}
