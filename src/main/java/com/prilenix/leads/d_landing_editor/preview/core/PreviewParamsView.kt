/*
 * Builds the preview image's layout params: full screen width and a fixed height read from a
 * dimension resource.
 */
package com.prilenix.leads.d_landing_editor.preview.core

import android.graphics.Point

import androidx.constraintlayout.widget.ConstraintLayout

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView

open class PreviewParamsView : BaseParamsView() {

    fun getImageLayoutParams(): ConstraintLayout.LayoutParams {

        val screen: Point = SingletonContext.getScreenSize()

        val dimenPixel = SingletonContext.getDimenPixel(R.dimen.preview_landing_image_size)

        // Width is screen.x in pixels and height is the dimension in pixels.
        return ConstraintLayout.LayoutParams(
            screen.x,
            dimenPixel
        )
    }
}
