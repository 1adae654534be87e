/*
 * Shows a confirm-or-cancel dialog whose title, message, button labels and button colors come from
 * an arguments Bundle. The companion newInstance factories fill that Bundle, and onCreateView
 * reads it back into fields before applying them to the ButterKnife-bound views. A caller then
 * uses one of the show overloads, which displays the fragment and stores the listener and an
 * optional attached object. When either button is tapped, onClick picks a listener callback from
 * the stored action code, the button pressed and whether an object is attached, then dismisses the
 * dialog.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R

import kom.raw.rxdialog.dialogsInterfaces.DialogListener

class ConfirmOrCancelDialogFragment : BaseRxFragmentDialog() {
    @BindView(R.id.cv_dialogBase)
    lateinit var mCardView: CardView
    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_no)
    lateinit var mNo: TextView
    @BindView(R.id.tv_yes)
    lateinit var mYes: TextView

    /**
     * Filled from arguments in onCreateView; there, null and empty strings alike fall back to
     * defaults or hide the view.
     */
    private var mStrTitle: String? = null
    private var mStrMessage: String? = null
    private var mStrBtnPositive: String? = null
    private var mStrBtnNegative: String? = null
    /**
     * Starts false but is overwritten from NEED_NEGATIVE, which defaults to true, whenever
     * arguments exist.
     */
    private var mBoolBtnNegative = false
    /**
     * Zero means unset. A nonzero shared color overrides the left and right colors, so a color int
     * of 0 can never be applied.
     */
    private var mBtnColor: Int = 0
    private var mLeftBtnColor: Int = 0
    private var mRightBtnColor: Int = 0


    /**
     * Action code that onClick routes on; it stays 0 when arguments carry none, which selects the
     * plain positive and negative callbacks.
     */
    private var mAction: Int = 0

    private var mUnbinder: Unbinder? = null
    /**
     * Optional payload set only by the four-argument show and passed to option callbacks when
     * non-null.
     */
    private var mObject: Any? = null

    /**
     * Writes the action, title, message and button labels; the listener, attached object, colors
     * and negative-button flag are not written, and onCreateView reads from arguments rather than
     * savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ACTION, mAction)
        outState.putString(TITLE, mStrTitle)
        outState.putString(MESSAGE, mStrMessage)
        outState.putString(POSITIVE, mStrBtnPositive)
        outState.putString(NEGATIVE, mStrBtnNegative)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)

        val args = arguments
        // Most keys are read only when present, so a factory that omits one leaves that field at
        // its default; the two factories that never set NEED_NEGATIVE therefore always show tv_no.
        args?.let {
            if (args.containsKey(ACTION))
            mAction = args.getInt(ACTION)
            if (args.containsKey(TITLE))
            mStrTitle = args.getString(TITLE)
            if (args.containsKey(MESSAGE))
            mStrMessage= args.getString(MESSAGE)
            if (args.containsKey(POSITIVE))
            mStrBtnPositive = args.getString(POSITIVE)
            if (args.containsKey(NEGATIVE))
            mStrBtnNegative = args.getString(NEGATIVE)
            mBoolBtnNegative = args.getBoolean(NEED_NEGATIVE, true)
            mBtnColor = args.getInt(BTNS_COLOR,0)
            if (args.containsKey(BTNS_COLOR_LEFT))
                mLeftBtnColor = args.getInt(BTNS_COLOR_LEFT,0)
            if (args.containsKey(BTNS_COLOR_RIGHT))
                mRightBtnColor = args.getInt(BTNS_COLOR_RIGHT,0)
        }


        // TextUtils.isEmpty treats null and "" the same, so either hides the title.
        if (TextUtils.isEmpty(mStrTitle)) {
            mTitle.visibility = View.GONE
        } else {
            mTitle.visibility = View.VISIBLE
            mTitle.text = mStrTitle
        }

        mDescription.text = if (TextUtils.isEmpty(mStrMessage)) "" else mStrMessage
        mYes.text = if (TextUtils.isEmpty(mStrBtnPositive)) "YES" else mStrBtnPositive
        // When false, tv_no is hidden.
        if (mBoolBtnNegative) {
            mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative
        } else {
            mNo.visibility = View.GONE
        }

        // Example: btnColor nonzero recolors both buttons and ignores left and right; with
        // btnColor 0, left set and right 0, only tv_no is recolored, while tv_yes keeps its layout
        // color.
        if (mBtnColor != 0){
            mYes.setTextColor(mBtnColor)
            mNo.setTextColor(mBtnColor)
        }else {

            if (mLeftBtnColor != 0) {
                mNo.setTextColor(mLeftBtnColor);
            }
            if (mRightBtnColor != 0) {
                mYes.setTextColor(mRightBtnColor);
            }
        }


        return view
    }

    /**
     * Unbinds the ButterKnife views, guarded because onCreateView may never have run.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null)
            mUnbinder!!.unbind()
    }

    /**
     * The listener is assigned after super.show; while mListener is null a click only dismisses
     * the dialog.
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        mListener = listener
    }

    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?, `object`: Any?) {
        super.show(fragmentManager, tag)
        mListener = listener
        mObject = `object`
    }

    /**
     * Both buttons share this handler; the branch comes from mAction, then the clicked view id,
     * then whether mObject is set.
     */
    @OnClick(*intArrayOf(R.id.tv_no, R.id.tv_yes))
    fun onClick(view: View) {
        if (mListener != null)
            when (mAction) {
                // option callbacks without the attached object
                19
                -> when (view.id) {
                    R.id.tv_no -> mListener!!.onOptionNegativeButtonPressed(mAction)
                    R.id.tv_yes -> mListener!!.onOptionPositiveButtonPressed(mAction)
                }

                // option callbacks with the attached object, if any
                49
                -> when (view.id) {
                    // With action 49 and no attached object, the object-less overload is called
                    // instead.
                    R.id.tv_no -> if (mObject != null)
                        mListener!!.onOptionNegativeButtonPressed(mAction, mObject!!)
                    else
                        mListener!!.onOptionNegativeButtonPressed(mAction)
                    R.id.tv_yes -> if (mObject != null) {
                        mListener!!.onOptionPositiveButtonPressed(mAction, mObject!!)
                    } else {
                        mListener!!.onOptionPositiveButtonPressed(mAction)
                    }
                }

                else
                -> when (view.id) {
                    // Here tv_no always gets the plain negative callback whatever the action,
                    // while tv_yes uses the option callback for any nonzero action. Example:
                    // action 5 with an object attached makes Yes call
                    // onOptionPositiveButtonPressed(5, object) and No call
                    // onNegativeButtonPressed().
                    R.id.tv_no -> mListener!!.onNegativeButtonPressed()
                    R.id.tv_yes -> if (mAction != 0) {
                        if (mObject != null) {
                            mListener!!.onOptionPositiveButtonPressed(mAction, mObject!!)
                        } else {
                            mListener!!.onOptionPositiveButtonPressed(mAction)
                        }
                    } else {
                        mListener!!.onPositiveButtonPressed()
                    }
                }
            }

        // Runs after every click, including when no listener is set.
        dismiss()
    }

    /**
     * Argument keys are private, so these factories are the way to fill the Bundle that
     * onCreateView reads.
     */
    companion object {
        private val ACTION = "ACTION"
        private val TITLE = "TITLE"
        private val MESSAGE = "MESSAGE"
        private val POSITIVE = "POSITIVE"
        private val BTNS_COLOR = "BTNS_COLOR"
        private val BTNS_COLOR_LEFT = "BTNS_COLOR_LEFT"
        private val BTNS_COLOR_RIGHT = "BTNS_COLOR_RIGHT"
        private val NEGATIVE = "NEGATIVE"
        private val NEED_NEGATIVE = "NEED_NEGATIVE"
        private val NEED_TRANSPARENT = "NEED_TRANSPARENT"

        val TAG: String = "ConfirmOrCancelDialogFragment"

        /**
         * No action is stored, so mAction stays 0 and clicks reach onPositiveButtonPressed or
         * onNegativeButtonPressed; the negative label always falls back to NO.
         */
        fun newInstance(title: String?, message: String?, positive: String?, cancelable: Boolean,
                        needNegative: Boolean,
                        needTransparent: Boolean,
                        btnColor: Int): ConfirmOrCancelDialogFragment {
            val f = ConfirmOrCancelDialogFragment()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(POSITIVE, positive)
            args.putBoolean(NEED_NEGATIVE, needNegative)
            args.putBoolean(NEED_TRANSPARENT, needTransparent)
            args.putInt(BTNS_COLOR,btnColor)
            f.arguments = args
            f.isCancelable = cancelable
            return f
        }
        /**
         * NEED_NEGATIVE and the colors are left unset, so both buttons show, each in its layout
         * text color.
         */
        fun newInstance(action: Int, title: String?, message: String?,
                        positive: String?, negative: String?, cancelable: Boolean): ConfirmOrCancelDialogFragment {
            val f = ConfirmOrCancelDialogFragment()
            val args = Bundle()
            args.putInt(ACTION, action)
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(POSITIVE, positive)
            args.putString(NEGATIVE, negative)
            f.arguments = args
            f.isCancelable = cancelable
            return f
        }
        /**
         * BTNS_COLOR is absent, so mBtnColor stays 0 and these per-button colors apply, each only
         * when nonzero.
         */
        fun newInstance(action: Int, title: String?, message: String?,
                        positive: String?, negative: String?,cancelable: Boolean,leftBtnColor: Int,rightBtnColor: Int): ConfirmOrCancelDialogFragment {
            val f = ConfirmOrCancelDialogFragment()
            val args = Bundle()
            args.putInt(ACTION, action)
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(POSITIVE, positive)
            args.putString(NEGATIVE, negative)
            args.putInt(BTNS_COLOR_LEFT,leftBtnColor)
            args.putInt(BTNS_COLOR_RIGHT,rightBtnColor)
            f.arguments = args
            f.isCancelable = cancelable
            return f
        }

        /**
         * Like the first factory but with an action code for onClick routing; no negative label is
         * taken, so tv_no reads NO when shown.
         */
        fun newInstance(action: Int, title: String?, message: String?,
                        positive: String?, cancelable: Boolean ,
                        needNegative: Boolean,
                        needTransparent: Boolean,
                        btnColor: Int): ConfirmOrCancelDialogFragment {
            val f = ConfirmOrCancelDialogFragment()
            val args = Bundle()
            args.putInt(ACTION, action)
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(POSITIVE, positive)
            args.putBoolean(NEED_NEGATIVE, needNegative)
            args.putBoolean(NEED_TRANSPARENT, needTransparent)
            args.putInt(BTNS_COLOR,btnColor)

            f.arguments = args
            f.isCancelable = cancelable
            return f
        }
    }



}
