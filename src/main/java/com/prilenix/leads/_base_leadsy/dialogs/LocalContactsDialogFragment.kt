/*
 * Shows a progress dialog for a local contacts update: a title, a message that also serves as the
 * progress format string, a tinted progress bar and one cancel button. newInstance puts the
 * settings into the arguments, show attaches the fragment and stores the listener, and
 * onCreateView copies the arguments into fields and the bound views. While the work runs, the
 * caller pushes counts through setProgress, which updates the bar and the message on the UI
 * thread. Pressing the button tells the listener only for the cancel-update action and always
 * dismisses.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions
import timber.log.Timber

class LocalContactsDialogFragment : BaseRxFragmentDialog() {
    // Unbinder
    private var mUnbinder: Unbinder? = null

    // UI components
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.tv_no)
    lateinit var mNo: TextView

    // Value
    private var mAction = 0
    private var mStrTitle: String? = null
    private var mStrMessage: String? = null
    /**
     * Color for the button text and the progress bar tint; it stays 0 if the arguments lack it.
     */
    private var mColor = 0
    /**
     * Maximum of the progress bar, which setProgress also uses as the second format argument.
     */
    private var mMax = 0
    private var mStrBtnNegative: String? = null

    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        mListener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(ACTION, mAction)
            putString(TITLE, mStrTitle)
            putString(MESSAGE, mStrMessage)
            putInt(COLOR, mColor)
            putString(NEGATIVE, mStrBtnNegative)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_local_contacts, container, false)
        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)

        arguments?.run {
            if (containsKey(ACTION)) mAction = getInt(ACTION)
            if (containsKey(TITLE)) mStrTitle = getString(TITLE)
            if (containsKey(MESSAGE)) mStrMessage = getString(MESSAGE)
            if (containsKey(COLOR)) mColor = getInt(COLOR)
            if (containsKey(MAX_PROGRESS)) mMax = getInt(MAX_PROGRESS, 0)
            if (containsKey(NEGATIVE)) mStrBtnNegative = getString(NEGATIVE)
        }

        // setData component
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) "" else mStrTitle
        // Until the first setProgress call, the message is shown as written, with its format
        // specifiers.
        mDescription.text = if (TextUtils.isEmpty(mStrMessage)) "" else mStrMessage
        mNo.text = if (TextUtils.isEmpty(mStrBtnNegative)) "NO" else mStrBtnNegative
        mNo.setTextColor(mColor)
        // Tints the indeterminate drawable with the same color as the button text.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, mColor)
        mProgressBar.max = mMax
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    @OnClick(R.id.tv_no)
    fun onClick(view: View) {
        // Check listener
        if (mListener != null) {
            when (view.id) {
                R.id.tv_no -> {
                    // Other actions still dismiss the dialog but tell the listener nothing.
                    if (mAction == DialogOptionActions.OPTION_CANCEL_LOCAL_CONTACTS_UPDATE) {
                        mListener!!.onOptionNegativeButtonPressed(mAction)
                    }
                }
            }
        }

        // Dismiss dialog
        dismiss()
    }

    /**
     * Callable from any thread: the update is posted to the progress bar's message queue and runs
     * on the UI thread. Calls made before onCreateView has bound the views are dropped. The
     * message is a format string filled with the position and the bar maximum; for example, "%1$d
     * of %2$d" with position 3 and max 120 gives "3 of 120".
     */
    fun setProgress(position: Int) {
        // Views may not be bound yet or already unbound
        if (::mProgressBar.isInitialized) {
            mProgressBar.post {
                // Checked again because the posted block runs later, when the views may be gone.
                if (::mProgressBar.isInitialized && ::mDescription.isInitialized) {
                    Timber.e("updateProgress: %s %s", position, mProgressBar.max)
                    mDescription.text = String.format(mStrMessage!!, position, mProgressBar.max)
                    mProgressBar.progress = position
                }
            }
        }
    }

    companion object {
        val TAG: String = LocalContactsDialogFragment::class.java.simpleName

        // Bundle name
        private const val ACTION = "ACTION"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val NEGATIVE = "NEGATIVE"
        private const val COLOR = "COLOR"
        private const val MAX_PROGRESS = "MAX_PROGRESS"

        // Create new instance
        fun newInstance(option: Int, title: String?, message: String?, maxProgress: Int, color: Int, negative: String?, cancelable: Boolean): LocalContactsDialogFragment { // Create new dialog fragment instance
            val dialogFragment = LocalContactsDialogFragment()

            // Create bundle
            val args = Bundle()
            args.run {
                putInt(ACTION, option)
                putString(TITLE, title)
                putString(MESSAGE, message)
                putInt(COLOR, color)
                putInt(MAX_PROGRESS, maxProgress)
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
