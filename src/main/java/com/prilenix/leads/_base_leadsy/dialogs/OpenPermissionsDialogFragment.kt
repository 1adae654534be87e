/*
 * Shows a confirmation dialog with a title, a message, yes/no buttons and optional camera and
 * gallery sections. newInstance packs every setting into the arguments Bundle. onCreateView reads
 * the settings back into fields and applies them to views that ButterKnife binds. A show overload
 * stores the caller's DialogListener and an optional payload object. A tap on either button is
 * then routed by mAction to a listener callback, and the dialog is dismissed.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions

/**
 * Class that explains the permissions
 */
class OpenPermissionsDialogFragment : BaseRxFragmentDialog() {

    @BindView(R.id.llc_cameraContainer)
    lateinit var mCameraContainer: LinearLayoutCompat

    @BindView(R.id.llc_galleryContainer)
    lateinit var mGalleryContainer: LinearLayoutCompat

    /**
     * Action code reported back to the listener; 0 means the button carries no action.
     */
    private var mAction: Int = 0

    private var mStrTitle: String? = null

    private var mStrMessage: String? = null

    private var mStrBtnPositive: String? = null

    private var mStrBtnNegative: String? = null

    /**
     * Controls whether the negative button gets its text set; it is set from arguments in
     * onCreateView.
     */
    private var mBoolBtnNegative: Boolean = false

    private var mLeftBtnColor: Int = 0

    private var mRightBtnColor: Int = 0

    private var mCamPermission: Boolean = false

    private var mGalPermission: Boolean = false

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView

    @BindView(R.id.tv_no)
    lateinit var mNo: TextView

    @BindView(R.id.tv_yes)
    lateinit var mYes: TextView

    private var mUnbinder: Unbinder? = null

    /**
     * Optional payload handed back unchanged with action callbacks when non-null.
     */
    private var mObject: Any? = null

    /**
     * Writes the same keys that newInstance puts in the arguments, using the current field values.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(ACTION, mAction)
        outState.putString(TITLE, mStrTitle)
        outState.putString(MESSAGE, mStrMessage)
        outState.putString(POSITIVE, mStrBtnPositive)
        outState.putString(NEGATIVE, mStrBtnNegative)
        outState.putInt(BTNS_COLOR_LEFT, mLeftBtnColor)
        outState.putInt(BTNS_COLOR_RIGHT, mRightBtnColor)
        outState.putBoolean(CAM_PERMISSION, mCamPermission)
        outState.putBoolean(GAL_PERMISSION, mGalPermission)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isStyleEnabled = false

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.dialog_open_permissions, container, false)

        // Binding must happen before any @BindView field is touched; reading a lateinit view
        // earlier throws UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, rootView)
        ButterKnife.setDebug(true)

        val args = arguments

        // Each field is overwritten only when its key is present, so a missing key leaves the
        // default (0, null or false).
        if (args != null) {

            if (args.containsKey(ACTION)) {
                mAction = args.getInt(ACTION)
            }

            if (args.containsKey(TITLE)) {
                mStrTitle = args.getString(TITLE)
            }

            if (args.containsKey(MESSAGE)) {
                mStrMessage = args.getString(MESSAGE)
            }

            if (args.containsKey(POSITIVE)) {
                mStrBtnPositive = args.getString(POSITIVE)
            }

            if (args.containsKey(NEGATIVE)) {
                mStrBtnNegative = args.getString(NEGATIVE)
            }
            // Defaults to true when absent; newInstance never puts NEED_NEGATIVE, so dialogs built
            // through it always take this branch.
            mBoolBtnNegative = args.getBoolean(NEED_NEGATIVE, true)

            if (args.containsKey(BTNS_COLOR_LEFT)) {
                mLeftBtnColor = args.getInt(BTNS_COLOR_LEFT, 0)
            }

            if (args.containsKey(BTNS_COLOR_RIGHT)) {
                mRightBtnColor = args.getInt(BTNS_COLOR_RIGHT, 0)
            }

            if (args.containsKey(CAM_PERMISSION)) {
                mCamPermission = args.getBoolean(CAM_PERMISSION, false)
            }
            if (args.containsKey(GAL_PERMISSION)) {
                mGalPermission = args.getBoolean(GAL_PERMISSION, false)
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so either shows a blank title rather than
        // the text "null".
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) "" else mStrTitle

        mDescription.text = if (TextUtils.isEmpty(mStrMessage)) "" else mStrMessage

        mYes.text = if (TextUtils.isEmpty(mStrBtnPositive)) "YES" else mStrBtnPositive

        // When false, mNo is left with whatever text the layout gives it; the button is not
        // hidden.
        if (mBoolBtnNegative) {
            mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative
        }

        // 0 means keep the layout's colour; any other value is passed to
        // SingletonContext.getColor.
        if (mLeftBtnColor != 0) {
            mNo.setTextColor(SingletonContext.getColor(mLeftBtnColor))
        }

        if (mRightBtnColor != 0) {
            mYes.setTextColor(SingletonContext.getColor(mRightBtnColor))
        }

        // GONE rather than INVISIBLE, so an unrequested section takes no space in the layout.
        if (mCamPermission) {
            mCameraContainer.visibility = View.VISIBLE
        } else {
            mCameraContainer.visibility = View.GONE
        }

        if (mGalPermission) {
            mGalleryContainer.visibility = View.VISIBLE
        } else {
            mGalleryContainer.visibility = View.GONE
        }

        return rootView
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * DialogFragment.show only commits a transaction, so the listener is assigned before the view
     * exists and before any tap can reach onClick.
     */
    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        mListener = listener
    }

    /**
     * Same as the overload above, but also keeps aObject so the action callbacks receive it.
     */
    public fun show(
        listener: DialogListener,
        fragmentManager: FragmentManager,
        tag: String?,
        aObject: Any?
    ) {
        super.show(fragmentManager, tag)
        mListener = listener
        this.mObject = aObject
    }

    /**
     * Example: with mAction equal to OPTION_PERMISSIONS and no payload, tapping tv_no calls
     * onOptionNegativeButtonPressed(mAction). With mAction 0, tapping tv_yes calls
     * onPositiveButtonPressed().
     */
    @OnClick(R.id.tv_yes, R.id.tv_no)
    fun onClick(v: View) {
        when {
            mListener != null -> {
                when {
                    // Permissions action: both buttons report the action
                    mAction == DialogOptionActions.OPTION_PERMISSIONS -> when (v.id) {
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

                    else -> {
                        // For any other action, only tv_yes reports the action; tv_no always calls
                        // the plain onNegativeButtonPressed regardless of mAction or mObject.
                        when (v.id) {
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
            }
        }
        // Runs on every tap, even when no listener was set, so the dialog always closes.
        dismiss()
    }

    companion object {

        /**
         * Class simple name, available as a tag for show.
         */
        val TAG = OpenPermissionsDialogFragment::class.java.simpleName

        /**
         * Bundle keys shared by newInstance, onCreateView and onSaveInstanceState; a renamed key
         * must match in all three.
         */
        private const val ACTION = "ACTION"

        private const val NEED_NEGATIVE = "NEED_NEGATIVE"

        private const val TITLE = "TITLE"

        private const val MESSAGE = "MESSAGE"

        private const val POSITIVE = "POSITIVE"

        private const val NEGATIVE = "NEGATIVE"

        private const val BTNS_COLOR_LEFT = "BTNS_COLOR_LEFT"

        private const val BTNS_COLOR_RIGHT = "BTNS_COLOR_RIGHT"

        private const val CAM_PERMISSION = "CAM_PERMISSION"

        private const val GAL_PERMISSION = "GAL_PERMISSION"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment
         */
        fun newInstance(
            option: Int,
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            cancelable: Boolean,
            leftColor: Int,
            rightColor: Int,
            cameraPermission: Boolean,
            galleryPermission: Boolean
        ): OpenPermissionsDialogFragment {
            val fragment = OpenPermissionsDialogFragment()

            val args = Bundle()
            args.putInt(ACTION, option)
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(POSITIVE, positive)
            args.putString(NEGATIVE, negative)
            args.putInt(BTNS_COLOR_LEFT, leftColor)
            args.putInt(BTNS_COLOR_RIGHT, rightColor)
            args.putBoolean(CAM_PERMISSION, cameraPermission)
            args.putBoolean(GAL_PERMISSION, galleryPermission)

            // cancelable is not stored in the Bundle; it is applied straight to the fragment's
            // isCancelable property.
            fragment.arguments = args
            fragment.isCancelable = cancelable
            return fragment
        }
    }
}
