/*
 * Defines the contract that collage-image adapters implement on top of BaseLoadMoreAdapter, and
 * provides the card holder they bind into. CardViewHolder looks up the image and its CardView once
 * per holder. Its sizing methods each return FrameLayout params whose width is the given item
 * width, whose height depends on the chosen shape, and whose four margins equal the small_margin
 * dimension. The adapter picks one of these methods for each row and assigns the result to the
 * card.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.list

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseAICollageImageAdapter :  BaseLoadMoreAdapter(){
    abstract fun setData(items: List<CollageImageContainer>, imageOrientation: String)
    abstract fun addData(items: List<CollageImageContainer>, imageOrientation: String)
    abstract fun clearData()
    /**
     * Redeclared as abstract, so every subclass must supply its own binding.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItem(position: Int): Any
    abstract fun addItem(picture: CollageImageContainer)
    abstract fun addItem(picture: CollageImageContainer,position: Int)
    abstract fun deleteItem(picture: CollageImageContainer)
    abstract fun addFirst(picture: CollageImageContainer)
    abstract fun addLast(picture: CollageImageContainer)




    /**
     * Declared as an inner class, so each holder keeps a reference to its enclosing adapter
     * instance.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){


        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)

        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)

        // Keeps the picture's aspect ratio by computing height = itemWidth / width * height; for
        // example, an item width of 340 and a 1000x1500 picture give 0.34 * 1500 = 510, truncated
        // to Int.
        fun getLayoutParams(itemWidth:Int,picture: CollageImageContainer):FrameLayout.LayoutParams{
            val STANDART_MARGIN = SingletonContext.getDimenPixel(R.dimen.small_margin)
            val scaleSizeHeight_width = itemWidth.toFloat() / picture.width

            val newImageHeight = scaleSizeHeight_width.times(picture.height)

            val cW = itemWidth
            val cH = newImageHeight.toInt()

            val lp = FrameLayout.LayoutParams(cW, cH)

            lp.setMargins(STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN)

            return lp
        }

        // Height equals width regardless of the picture, so an item width of 340 gives a 340x340
        // card.
        fun getLayoutParamsSquare(itemWidth:Int):FrameLayout.LayoutParams{
            val STANDART_MARGIN = SingletonContext.getDimenPixel(R.dimen.small_margin)

            val cW = itemWidth
            val cH = itemWidth

            val lp = FrameLayout.LayoutParams(cW, cH)

            lp.setMargins(STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN)

            return lp
        }
        fun getLayoutParamsLandscape(itemWidth:Int):FrameLayout.LayoutParams{
            val STANDART_MARGIN = SingletonContext.getDimenPixel(R.dimen.small_margin)

            // Uses a fixed ratio that ignores the picture: 340 * 0.71 = 241.4, which toInt cuts to
            // 241.
            val newImageHeight = itemWidth.times(0.71)

            val cW = itemWidth
            val cH = newImageHeight.toInt()

            val lp = FrameLayout.LayoutParams(cW, cH)

            lp.setMargins(STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN)

            return lp
        }
        // Computes the same aspect-preserving height as getLayoutParams, so the picture's actual
        // proportions set the height, not the orientation label.
        fun getLayoutParamsPortrait(itemWidth:Int,picture: CollageImageContainer):FrameLayout.LayoutParams{
            val STANDART_MARGIN = SingletonContext.getDimenPixel(R.dimen.small_margin)
            val scaleSizeHeight_width = itemWidth.toFloat() / picture.width
            val newImageHeight = scaleSizeHeight_width.times(picture.height)

            val cW = itemWidth
            val cH = newImageHeight.toInt()

            val lp = FrameLayout.LayoutParams(cW, cH)

            lp.setMargins(STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN, STANDART_MARGIN)

            return lp
        }

    }

}
