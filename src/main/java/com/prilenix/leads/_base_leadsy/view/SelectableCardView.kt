/*
 * A card view that switches between two background colors read from its styled attributes,
 * repainting on each drawable state change according to whether the view is enabled.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.prilenix.leads.R

class SelectableCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private var mSelectedColor = 0
    private var mUnselectedColor = 0

    init {
        // Index 0 is read as the selected color and index 1 as the unselected one, and either
        // falls back to transparent when not set in XML.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectableCardView, defStyleAttr, 0)
        mSelectedColor = array.getColor(0, resources.getColor(R.color.transparent))
        mUnselectedColor = array.getColor(1, resources.getColor(R.color.transparent))
        array.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isEnabled) {
            setCardBackgroundColor(mSelectedColor)
        } else {
            setCardBackgroundColor(mUnselectedColor)
        }
    }

    /**
     * The setters only store the color, which is applied at the next drawable state change rather
     * than at once.
     */
    fun setCardBackgroundColorSelected(selectedColor: Int) {
        mSelectedColor = selectedColor
    }

    fun setCardBackgroundColorUnselected(unselectedColor: Int) {
        mUnselectedColor = unselectedColor
    }
}
