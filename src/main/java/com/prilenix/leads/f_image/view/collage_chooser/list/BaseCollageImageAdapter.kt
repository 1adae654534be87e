/*
 * Declares the contract for collage thumbnail adapters on top of the load-more base adapter, plus
 * a shared view holder that sizes each card to its picture. Subclasses own the list and pair each
 * of these mutation methods with their own change notifications. While binding, they call
 * getLayoutParams with a fixed column width, so the card keeps the image's aspect ratio.
 */
package com.prilenix.leads.f_image.view.collage_chooser.list

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseCollageImageAdapter : BaseLoadMoreAdapter() {

    abstract fun addItem(picture: CollageImageContainer)

    abstract fun addData(items: MutableList<CollageImageContainer>)

    abstract fun setData(items: MutableList<CollageImageContainer>)

    abstract fun addFirst(picture: CollageImageContainer)

    abstract fun addLast(picture: CollageImageContainer)

    abstract fun addItem(picture: CollageImageContainer, position: Int)

    abstract fun deleteItem(picture: CollageImageContainer)

    abstract fun clearData()

    abstract fun getItem(position: Int): Any

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)

        // Scales the picture's height by the factor that maps its width onto itemWidth. For
        // itemWidth 300 and a 600x400 picture, the ratio is 0.5 and the height is 200. toInt drops
        // any fraction.
        fun getLayoutParams(itemWidth: Int, picture: CollageImageContainer): FrameLayout.LayoutParams {
            val PADDING = SingletonContext.getDimenPixel(R.dimen.small_margin)

            val ratio = itemWidth.toFloat() / picture.width.toFloat()
            val itemHeight = (picture.height.toFloat() * ratio).toInt()
            val layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
            layoutParams.setMargins(PADDING, PADDING, PADDING, PADDING)
            return layoutParams
        }
    }

}
