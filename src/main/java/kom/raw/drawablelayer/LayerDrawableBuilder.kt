package kom.raw.drawablelayer

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Stacks drawables into a LayerDrawable, first added at the bottom; inset applies to the layer
 * added last.
 */
class LayerDrawableBuilder {

    private class Layer(val drawable: Drawable) {
        var inset = 0
    }

    private val mLayers = ArrayList<Layer>()

    fun add(drawable: Drawable) = apply { mLayers.add(Layer(drawable)) }

    fun inset(inset: Int) = apply { mLayers.last().inset = inset }

    fun build(): LayerDrawable {
        val layerDrawable = LayerDrawable(mLayers.map { it.drawable }.toTypedArray())
        mLayers.forEachIndexed { index, layer ->
            layerDrawable.setLayerInset(index, layer.inset, layer.inset, layer.inset, layer.inset)
        }
        return layerDrawable
    }
}
