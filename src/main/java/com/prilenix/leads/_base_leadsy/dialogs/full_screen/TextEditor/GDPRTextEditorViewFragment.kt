/*
 * A full-screen dialog edits the GDPR text of a SocialContentCard. newInstance packs the action
 * code, card, title, button labels and length into arguments, and onCreateView reads them back,
 * fills the title and editor, and dismisses if no card arrived. The buttons report to a
 * DialogListener, which show() sets or, after a restore, the hosting activity supplies. Save
 * leaves the dialog open until a SocialGDPRAction arrives on EventBus; its message then shows in a
 * snackbar and the dialog closes after a delay. The subscription lasts from attach to detach, so
 * the event is handled only while attached.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.TextEditor

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen
import com.prilenix.leads._base_leadsy.eventbus.social.SocialGDPRAction
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GDPRTextEditorViewFragment : BaseRxFragmentDialogFullScreen() {

    /**
     * Action code from the arguments; onClick acts only when it equals
     * DialogOptionActions.OPTION_CHANGE_GDPR_MESSAGE, so any other value makes both buttons do
     * nothing.
     */
    private var mAction = 0
    private var mSocialContentCard: SocialContentCard? = null

    private var mStrTitle: String? = null
    private var mStrLeftButtonName: String? = null
    private var mStrRightButtonName: String? = null
    private var mMaxLength = 0

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_action_cancel)
    lateinit var mCancel: TextView
    @BindView(R.id.tv_action_save)
    lateinit var mSave: TextView
    @BindView(R.id.app_bar_layout)
    lateinit var mAppBarLayout: AppBarLayout
    @BindView(R.id.et_gdpr_text_editor)
    lateinit var mEditText: EditText

    /**
     * Kept from the bind in onCreateView so onDestroy can release the bound views.
     */
    private var mUnbinder: Unbinder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard keeps a repeated attach from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Triggered by the event that follows a save; the returned Disposable joins mModel.mDisposable
     * so it is disposed together with the model's other subscriptions.
     */
    @Subscribe
    fun onSaveDone(action: SocialGDPRAction) {
        mModel.mDisposable.add(showMessage(action.messageComplete))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current fields under the same keys that newInstance uses for the arguments.
        outState.putInt(ACTION, mAction)
        outState.putParcelable(SOCIAL_CONTENT_ITEM, mSocialContentCard)
        outState.putString(TITLE, mStrTitle)
        outState.putString(LEFT_BUTTON, mStrLeftButtonName)
        outState.putString(RIGHT_BUTTON, mStrRightButtonName)
        outState.putInt(MAX_LENGTH, mMaxLength)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_gdpr_text_editor, container, false)

        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)

        // show() does not run again when the system restores the dialog; the activity that
        // showed it listens again.
        if (savedInstanceState != null) (activity as? DialogListener)?.let { mListener = it }

        // Each field is overwritten only when its key is present, so an absent key leaves the
        // default of 0 or null.
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey(ACTION)) {
                mAction = arguments.getInt(ACTION)
            }
            if (arguments.containsKey(TITLE)) {
                mStrTitle = arguments.getString(TITLE)
            }
            if (arguments.containsKey(LEFT_BUTTON)) {
                mStrLeftButtonName = arguments.getString(LEFT_BUTTON)
            }
            if (arguments.containsKey(RIGHT_BUTTON)) {
                mStrRightButtonName = arguments.getString(RIGHT_BUTTON)
            }
            if (arguments.containsKey(MAX_LENGTH)) {
                mMaxLength = arguments.getInt(MAX_LENGTH)
            }
            if (arguments.containsKey(SOCIAL_CONTENT_ITEM)) {
                // API 33 and later use the typed getParcelable overload; older levels fall back to
                // the untyped one.
                mSocialContentCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable(SOCIAL_CONTENT_ITEM, SocialContentCard::class.java)
                } else {
                    arguments.getParcelable(SOCIAL_CONTENT_ITEM)
                }
            } else {
                // Execution continues after this call, so the title is still set before the null
                // check below returns.
                dismiss()
            }
        }

        // A null or empty title shows as an empty string.
        mTitle.text = if (TextUtils.isEmpty(mStrTitle)) "" else mStrTitle
        // Catches both a missing arguments bundle and a card key stored with a null value; the
        // inflated view is still returned because onCreateView must return non-null.
        if (mSocialContentCard == null) {
            dismiss()
            return view
        }
        mEditText.setText(mSocialContentCard!!.GDPRText)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mUnbinder?.unbind()
    }

    fun show(listener: DialogListener, fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        // The listener is assigned right after the show transaction is committed; a restored
        // instance takes it from the activity in onCreateView instead.
        mListener = listener
    }

    @OnClick(R.id.tv_action_cancel, R.id.tv_action_save)
    fun onClick(view: View) {
        // Read before branching, so save passes whatever the editor holds, including an empty
        // string.
        val mNewText: String = mEditText.text.toString()

        // Only the GDPR text change action is handled by this dialog
        if (mAction == DialogOptionActions.OPTION_CHANGE_GDPR_MESSAGE) {
            when (view.id) {
                R.id.tv_action_cancel -> {
                    // Cancel reports the action code and then closes the dialog at once.
                    mListener.onOptionNegativeButtonPressed(mAction)
                    dismiss()
                }
                R.id.tv_action_save -> {
                    // Save does not dismiss; closing waits for the SocialGDPRAction handled in
                    // onSaveDone.
                    mListener.onOptionPositiveButtonPressed(mAction, mNewText)
                }
            }
        }
    }

    // Shows the message in a snackbar, then dismisses the dialog after a delay
    private fun showMessage(message: String): Disposable {
        // The flatMap emits true when the snackbar was shown or there is no view, and false if
        // displaying threw; either value is delayed by AppScope.DURATION_2000 milliseconds and
        // then dismisses. Any error in the chain instead shows a generic snackbar, swallowing
        // exceptions from that attempt so dismiss still runs.
        return Observable.just(message).subscribeOn(mModel.mRxSchedulers.androidThread())
            .observeOn(mModel.mRxSchedulers.androidThread()).flatMap { s ->
                try {
                    if (view != null) {
                        SingletonContext.displaySnackbar(view!!, s)
                    }
                    return@flatMap Observable.just(true)
                } catch (e: Exception) {
                    return@flatMap Observable.just(false)
                }
            }.delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mModel.mRxSchedulers.androidThread()).observeOn(mModel.mRxSchedulers.androidThread())
            .subscribe({
                dismiss()
            }) {
                try {
                    if (view != null) {
                        val text = getString(R.string.notification_something_went_wrong)
                        SingletonContext.displaySnackbar(view!!, text)
                    }
                } catch (ignored: Exception) {
                }
                dismiss()
            }
    }

    /**
     * Keys shared by the arguments bundle and the saved instance state.
     */
    companion object {
        private const val ACTION = "ACTION"
        private const val SOCIAL_CONTENT_ITEM = "SOCIAL_CONTENT_ITEM"
        private const val TITLE = "TITLE"
        private const val LEFT_BUTTON = "LEFT_BUTTON"
        private const val RIGHT_BUTTON = "RIGHT_BUTTON"
        private const val MAX_LENGTH = "MAX_LENGTH"

        /**
         * maxLength must be non-null because the !! throws a NullPointerException otherwise;
         * cancelable controls whether back or an outside touch closes the dialog.
         */
        fun newInstance(optionChangeGdprMessage: Int, title: String?, leftAction: String?,
                        rightAction: String?, socialContentCard: SocialContentCard?,
                        maxLength: Int?, cancelable: Boolean): GDPRTextEditorViewFragment {
            val fragment = GDPRTextEditorViewFragment()
            val bundle = Bundle()

            bundle.putInt(ACTION, optionChangeGdprMessage)
            bundle.putParcelable(SOCIAL_CONTENT_ITEM, socialContentCard)
            bundle.putString(TITLE, title)
            bundle.putString(LEFT_BUTTON, leftAction)
            bundle.putString(RIGHT_BUTTON, rightAction)
            bundle.putInt(MAX_LENGTH, maxLength!!)

            fragment.arguments = bundle
            fragment.isCancelable = cancelable
            return fragment
        }
    }
}
