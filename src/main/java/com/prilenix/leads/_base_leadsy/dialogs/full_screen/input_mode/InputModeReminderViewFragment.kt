/*
 * Full-screen dialog that reminds the user to set up an input method. When the view is created, it
 * binds click handlers and stores the current default input method id in preferences. Install
 * clears both reminder flags, opens the system input method settings and dismisses the dialog.
 * Later clears only the main reminder flag and dismisses the dialog. The result launcher is
 * registered when the fragment is constructed, and its result is ignored.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.input_mode

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen

import kom.raw.rxdialog.dialogsInterfaces.DialogListener

class InputModeReminderViewFragment : BaseRxFragmentDialogFullScreen() {

    private var mUnbinder: Unbinder? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. It is launched only later, from showInputMethod.
     */
    private val mInputMethodResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // result is ignored
    }

    companion object {
        /**
         * isCancelable decides whether back press or an outside touch can dismiss the dialog.
         */
        fun newInstance(cancelable: Boolean): InputModeReminderViewFragment {
            val tutorialApproveViewFragment = InputModeReminderViewFragment()
            tutorialApproveViewFragment.isCancelable = cancelable

            return tutorialApproveViewFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_input_method_reminder,
            container,
            false
        )
        mUnbinder = ButterKnife.bind(this, view)

        ButterKnife.setDebug(true)

        saveInputMethodId()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        // show only commits a fragment transaction, so assigning the listener right after it still
        // happens before the dialog's view is built.
        super.show(fragmentManager, tag)
        mListener = listener
    }

    @OnClick(
        R.id.mb_actionInstallKeyboard,
        R.id.tv_later
    )
//    This method will be invoked when you clicked
    fun onClick(view: View) {
        when (view.id) {
            // Clears both reminder flags and opens input method settings before dismissing, so the
            // launch happens while the fragment is still attached.
            R.id.mb_actionInstallKeyboard -> {
                (mModel.rxSharedPreferences.getBoolean("IS_NEED_INPUT_MODE_REMINDER")).set(false)
                (mModel.rxSharedPreferences.getBoolean("IS_NEED_INPUT_MODE_MAIN_REMINDER")).set(false)


                showInputMethod()

                dismiss()
            }

            // Later clears only the main reminder flag and leaves IS_NEED_INPUT_MODE_REMINDER
            // unchanged.
            R.id.tv_later -> run {
                (mModel.rxSharedPreferences.getBoolean("IS_NEED_INPUT_MODE_MAIN_REMINDER")).set(false)
                dismiss()
            }
        }
    }

    private fun saveInputMethodId() {

        // Skipped when the fragment is not attached. The stored id can be null if the system has
        // no default input method set.
        if (null != context) {
            val mId = Settings.Secure.getString(
                context?.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )

            (mModel.rxSharedPreferences.getString("INPUT_MODE_ID")).set(mId)
        }
    }

    fun showInputMethod() {

        mInputMethodResultLauncher.launch(
            Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        )
    }

}
