/*
 * Fragment base that hides the soft keyboard when the fragment attaches to and detaches from its
 * activity, and disposes one stored subscription when destroyed.
 */
package com.prilenix.leads._base_leadsy.view

import android.app.Activity
import android.content.Context

import io.reactivex.disposables.Disposable

import kom.raw.keyboard_events.util.KeyUtil
import kom.raw.rxdialog.dialogsInterfaces.DialogListener

/**
 * Базовый фрейгмент: прячет клавиатуру при attach/detach
 * и освобождает подписку в onDestroy
 */
abstract class BaseFragment : BaseUiFragment(), DialogListener {
    @JvmField protected var mDisposableLifeCycle: Disposable? = null

    fun setMDisposableLifeCycle(disposable: Disposable?) {
        mDisposableLifeCycle = disposable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            KeyUtil.hideKeyboard(activity as Activity)
        }
    }

    override fun onDetach() {

        // The keyboard is hidden before super.onDetach, while activity is still set.
        if (activity != null) {
            KeyUtil.hideKeyboard(activity as Activity)
        }
        super.onDetach()
    }

    override fun onDestroy() {
        // Disposal runs before super.onDestroy, and a subscription that is already disposed is
        // left alone.
        if (mDisposableLifeCycle != null && !mDisposableLifeCycle!!.isDisposed) {
            mDisposableLifeCycle!!.dispose()
        }
        super.onDestroy()
    }




}
