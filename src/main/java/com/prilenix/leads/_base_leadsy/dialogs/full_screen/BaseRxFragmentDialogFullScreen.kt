/*
 * Base class for full-screen dialog fragments with RxLifecycle. onCreate injects a
 * FullScreenDialogModel through a newly built Dagger component and applies a no-title full-screen
 * style. onCreateDialog then opens a lifecycle subscription bound until detach. onDestroy disposes
 * that subscription and the model's mDisposable. show() ignores repeated or failing calls, and
 * subclasses get a helper that sizes toolbar icons.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxDialogFragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core.FullScreenDialogModel
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger.DaggerFullScreenDialogComponent
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger.FullScreenDialogModule

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kom.raw.rxdialog.dialogsInterfaces.DialogListener

open class BaseRxFragmentDialogFullScreen : RxDialogFragment() {

    @Inject
    lateinit var mModel: FullScreenDialogModel

    /**
     * Assigned only in onCreateDialog. onDestroy checks isInitialized before touching it.
     */
    lateinit var mDisposableLifeCycle: Disposable

    lateinit var mListener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new component is built for each fragment instance. This must run before any code reads
        // mModel.
        DaggerFullScreenDialogComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .fullScreenDialogModule(FullScreenDialogModule())
            .build()
            .inject(this)

        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate ahead of onCreateDialog.
        val style = DialogFragment.STYLE_NO_TITLE
        val theme = R.style.FullScreenDialogTheme
        setStyle(style, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Subscribes to the fragment's lifecycle events. The stream completes when the fragment
        // detaches.
        mDisposableLifeCycle = lifecycle()
            .compose(bindUntilEvent(FragmentEvent.DETACH))
            .subscribe()
        return dialog
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // show() commits a fragment transaction, which throws IllegalStateException once the host
        // has saved its state. That exception is swallowed, and the dialog simply does not appear.
        try {
            // Skips the call when the fragment is already added or visible, so repeated calls do
            // not add it twice.
            if (!isAdded && !isVisible) {
                super.show(fragmentManager, tag)
            }
        } catch (e: IllegalStateException) {
            // Failures to show the dialog are ignored
        }

    }

    override fun onDestroy() {
        //Dispose
        if (::mDisposableLifeCycle.isInitialized) {
            if (!mDisposableLifeCycle.isDisposed) {
                mDisposableLifeCycle.dispose()
            }
        }

        // Injection happens in onCreate, but the guard keeps onDestroy from failing if it never
        // completed.
        if (::mModel.isInitialized) {
            if (!mModel.mDisposable.isDisposed) {
                mModel.mDisposable.dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * Makes the icon a square of toolbar_action_icon_x2 pixels, centred vertically, with
     * padding_x2 on all four sides. The existing layout params are replaced with LinearLayout
     * params, so the image is expected to sit inside a LinearLayout.
     */
    protected fun toolbarLeftImageActionParams(actionImage: ImageView) {
        val imageSize = SingletonContext.getDimenPixel(R.dimen.toolbar_action_icon_x2)
        val imagePadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        val imageParams = LinearLayout.LayoutParams(imageSize, imageSize)
        imageParams.gravity = Gravity.CENTER_VERTICAL
        actionImage.layoutParams = imageParams
        actionImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
    }

}
