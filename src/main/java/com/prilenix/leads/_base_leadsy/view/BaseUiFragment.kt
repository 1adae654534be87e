/*
 * Base fragment that logs its lifecycle, detaches its view from the parent when the view is
 * destroyed, and hands all error display and dialog button handling to its host activity. Every
 * delegating method casts requireActivity() to BaseActivity, so it throws IllegalStateException
 * when the fragment is not attached and ClassCastException when the host is another activity type.
 * The fragment keeps no state of its own; these results and behaviors come from BaseActivity.
 */
package com.prilenix.leads._base_leadsy.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import timber.log.Timber

/**
 * As a DialogListener it receives dialog button callbacks and passes each one to the host activity
 * unchanged.
 */
abstract class BaseUiFragment : RxFragment(), DialogListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("onViewCreated -----------BaseFragment---------")
    }

    override fun onDestroyView() {
        Timber.e("onDestroyView -----------BaseFragment---------")
        // Removes this fragment's view from its parent before the base class
        // tears the view down.
        if (getView() != null) {
            val parent = view?.getParent()
            if (parent is ViewGroup) {
                parent.removeView(getView())
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume -----------BaseFragment---------")
    }

    override fun onPause() {
        Timber.e("onPause -----------BaseFragment---------")
        super.onPause()
    }

    /**
     * The message, title, action code and dialog decision all come from the activity's mapping of
     * the throwable, so fragments and activities report errors alike.
     */
    protected fun getErrorMessage(throwable: Throwable?): String {
        val baseActivity =
            requireActivity() as BaseActivity
        // A null throwable throws here, as in getErrorTitle, getErrorAction and isNeedShowErrorDialog.
        return baseActivity.getErrorMessage(throwable!!)
    }

    protected fun getErrorTitle(throwable: Throwable?): String {
        val baseActivity =
            requireActivity() as BaseActivity
        return baseActivity.getErrorTitle(throwable!!)
    }

    protected fun getErrorAction(throwable: Throwable?): Int {
        val baseActivity =
            requireActivity() as BaseActivity
        return baseActivity.getErrorAction(throwable!!)
    }

    protected fun isNeedShowErrorDialog(throwable: Throwable?): Boolean {
        val baseActivity =
            requireActivity() as BaseActivity
        return baseActivity.isNeedShowErrorDialog(throwable!!)
    }

    /**
     * Open, so a subclass may override how errors are shown while callers keep using this method.
     */
    open fun showErrorDialog(throwable: Throwable) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.showErrorDialog(throwable)
    }

    /**
     * The action code, such as one from getErrorAction, is handed to the activity together with
     * the throwable.
     */
    open fun showErrorDialog(throwable: Throwable, action: Int) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.showErrorDialog(throwable, action)
    }

    open fun showErrorMessage(errorMessage: String) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.showErrorMessage(errorMessage)
    }

    /**
     * The fragment does not react to button presses itself; a subclass must override these to
     * handle them before or instead of the activity.
     */
    override fun onPositiveButtonPressed() {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onPositiveButtonPressed()
    }

    override fun onNegativeButtonPressed() {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onNegativeButtonPressed()
    }

    override fun onNeutralButtonPressed() {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onNeutralButtonPressed()
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionPositiveButtonPressed(option)
    }

    override fun onOptionNegativeButtonPressed(option: Int) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionNegativeButtonPressed(option)
    }

    override fun onOptionNeutralButtonPressed(option: Int) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionNeutralButtonPressed(option)
    }

    /**
     * The spread operator passes the varargs on as separate arguments; without * the whole array
     * would arrive as one argument.
     */
    override fun onOptionPositiveButtonPressed(option: Int, vararg args: Any?) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionPositiveButtonPressed(option, *args)
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg args: Any?) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionNegativeButtonPressed(option, *args)
    }

    override fun onOptionNeutralButtonPressed(option: Int, vararg args: Any?) {
        val baseActivity =
            requireActivity() as BaseActivity
        baseActivity.onOptionNeutralButtonPressed(option, *args)
    }

}
