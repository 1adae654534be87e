/*
 * Base for dialog fragments. onCreate injects the preferences through a dialog component built on
 * the application component, then applies a no-title style. onCreateDialog makes the window
 * transparent and sets keyboard and inset handling once the CREATE lifecycle event arrives. show
 * ignores calls that are repeated or fail with an illegal state. Subclasses set mListener, and may
 * turn the style off by clearing isStyleEnabled before onCreate runs.
 */
package com.prilenix.leads._base_leadsy.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxDialogFragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.dialogs.dagger.DaggerDialogComponent

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kom.raw.rxdialog.dialogsInterfaces.DialogListener

import timber.log.Timber

open class BaseRxFragmentDialog : RxDialogFragment() {
    /**
     * This flag is read only in onCreate, so a subclass must change it before super.onCreate runs,
     * for example in its initializer.
     */
    protected var isStyleEnabled = true
    protected var mDisposableLifeCycle: Disposable? = null

    @Inject
    lateinit var mRxSharedPreferences: RxSharedPreferences
    @JvmField
    protected var mListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerDialogComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .build()
                .inject(this)
        if (isStyleEnabled) {
            setStyle(STYLE_NO_TITLE, R.style.DialogThemeMinWidth)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The lifecycle stream replays its latest event, which here is CREATE, so the window setup
        // runs at once. The subscription ends at DETACH and is also disposed in onDestroy.
        mDisposableLifeCycle = lifecycle()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe({ activityEvent: FragmentEvent ->
                    if (activityEvent == FragmentEvent.CREATE && dialog.window != null) {
                        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // From API 30 the decor stops fitting system windows, so content draws
                        // behind the bars and keyboard. Older versions resize the window for the
                        // keyboard instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                        }else {
                            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        }
                    }
                }) { e: Throwable? -> Timber.d(e) }
        return dialog
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Skips the call when the fragment is already added or visible. It also drops
        // IllegalStateException, so a call made after state is saved shows nothing instead of
        // crashing.
        try {
            if (!this.isAdded && !this.isVisible ) {
                super.show(fragmentManager, tag)
            }
        } catch (e: IllegalStateException) {
        }

    }

    override fun onDestroy() {
        mDisposableLifeCycle?.let { if (!it.isDisposed)it.dispose() }
        super.onDestroy()
    }
}
