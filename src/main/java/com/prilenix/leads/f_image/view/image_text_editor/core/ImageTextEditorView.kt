/*
 * Supplies the editor's root view by inflating the transparent fragment layout at construction
 * and, on Android 6.0 and up, making the system bars transparent over it; click and progress
 * callbacks are empty, since the presenter shows progress with its own dialog.
 */
package com.prilenix.leads.f_image.view.image_text_editor.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.translucent_statusbar.TranslucentBarManager

class ImageTextEditorView(context: ImageTextEditorFragment) : BaseParamsView(), BaseView {

    /**
     * Inflated with a null parent, so the attach flag has no effect and no parent layout params
     * are applied.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_transparent, null, true)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
        }
    }

    fun view(): View {
        return mView
    }

    override fun onClick(view: View) {}

    override fun showProgress() {}

    override fun hideProgress() {}
}
