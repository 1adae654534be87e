/*
 * Base for category image list adapters: subclasses own the item storage and binding, while this
 * class supplies view holders and helpers that size cards and images from one section item size.
 * Holders look up their views once, and the square and social holders resize them in init, before
 * any binding. Most image sizes are derived from the margin dimension read through
 * SingletonContext.
 */
package com.prilenix.leads.f_image.view.image_sections.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel

import io.reactivex.subjects.PublishSubject

abstract class BaseImageAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setData(model: CategoryImageModel, clickListener: PublishSubject<Any>?, id: String?, items: MutableList<Any>?)
    abstract fun getItems(): List<Any>?
    abstract fun getItem(position: Int): Any?
    abstract fun addItem(item:T)
    abstract fun addItem(item:T,position:Int)
    abstract fun addFirst(item:T)
    abstract fun addLast(item:T)
    abstract fun deleteItem(item: T)
    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    open inner class BaseImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        // Each item layout must contain all four ids, or the cast fails on a null lookup when the
        // holder is created.
        val mBase = itemView.findViewById(R.id.cv_sectionContainer) as CardView
        val mImage =  itemView.findViewById(R.id.iv_image) as AppCompatImageView
        val mName = itemView.findViewById(R.id.tv_name) as TextView
        val mClickable = itemView.findViewById(R.id.clickable_space) as View
    }


    inner class AdGemImageViewHolder(itemView: View, sectionItemSize: Int) : BaseImageViewHolder(itemView) {
        init {
            // The card is square, sectionItemSize on each side, and setAdGemImageParams shrinks
            // the image inside it and aligns it to the top.
            mBase.layoutParams = ViewGroup.LayoutParams(sectionItemSize, sectionItemSize)
            setAdGemImageParams(sectionItemSize, mImage, R.id.constraint_layout)
        }
    }

    inner class SocialImageViewHolder(itemView: View, sectionItemSize: Int) : BaseImageViewHolder(itemView) {
        init {
            // The card is half as tall as it is wide, for example 400 by 200, matching the image
            // that setSocialImageParams sets.
            mBase.layoutParams = ViewGroup.LayoutParams(sectionItemSize, sectionItemSize/2)
            setSocialImageParams(sectionItemSize, mImage, R.id.constraint_layout)
        }
    }



    fun setSocialImageParams(sectionItemSize: Int, imageView: AppCompatImageView, parentLayout: Int) {
        // The image is exactly the card's size and is constrained on all four sides, so it fills
        // the card; CENTER_CROP trims any aspect mismatch.
        imageView.layoutParams = ConstraintLayout.LayoutParams(sectionItemSize, sectionItemSize / 2).apply {
            startToStart = parentLayout
            endToEnd = parentLayout
            topToTop = parentLayout
            bottomToBottom = parentLayout
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setAdGemImageParams(sectionItemSize: Int, imageView: AppCompatImageView, parentLayout: Int) {
        val margin = SingletonContext.getDimenPixel(R.dimen.margin)
        // For example, an item size of 300 and a margin of 8 give a 220 px image; sectionItemSize
        // must exceed ten margins to give a positive size.
        val size = sectionItemSize - margin * 10

        imageView.layoutParams = ConstraintLayout.LayoutParams(size, size).apply {
            startToStart = parentLayout
            endToEnd = parentLayout
            topToTop = parentLayout
            // With no bottom constraint, the image hangs from the top, two margins down, and
            // leaves the rest of the card below it.
            setMargins(margin, margin * 2, margin, 0)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun getImageParams(sectionItemSize: Int): ConstraintLayout.LayoutParams {
        // Gives the same size as setAdGemImageParams but no constraints or margins, so the caller
        // must add those.
        val margin = SingletonContext.getDimenPixel(R.dimen.margin)
        val size = sectionItemSize - margin * 10
        return ConstraintLayout.LayoutParams(size, size)
    }



    fun setEmptyImageParams(sectionItemSize: Int, imageView: AppCompatImageView, parentLayout: Int) {
        val margin = SingletonContext.getDimenPixel(R.dimen.margin)
        val size = sectionItemSize - margin * 10
        imageView.layoutParams = ConstraintLayout.LayoutParams(size, size).apply {
            startToStart = parentLayout
            endToEnd = parentLayout
            topToTop = parentLayout
            setMargins(margin, margin, margin, margin)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

    }

    fun setFullWidthImageParams(cardView: CardView) {
        val margin = SingletonContext.getDimenPixel(R.dimen.margin)
        // LinearLayout params suit a card whose parent is a LinearLayout; the card spans the
        // parent's width and wraps its height.
        val layoutParams = LinearLayout.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(margin, margin, margin, margin)
        }
        cardView.layoutParams = layoutParams
    }


    // Half of the screen width minus one and a half outer margins, for two cards side by side
    fun getLeftImageParams(margin: Int, sectionItemSize: Int): LinearLayout.LayoutParams {
        val corner = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6)
        // For example, a screen width of 1080 and a margin of 16 give 540 - 24 = 516 px; with a
        // start margin of 16 and an end margin of 8, the left card takes 540, half the screen.
        val px = (SingletonContext.getScreenSize().x/2 -margin*1.5).toInt()
        return LinearLayout.LayoutParams(px, sectionItemSize).apply {
            setMargins(margin, corner, margin/2, corner)
        }
    }


    fun getRightImageParams(margin: Int, sectionItemSize: Int): LinearLayout.LayoutParams {
        val corner = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6)
        // The width matches the left card, but the half margin sits at the start, so the two 8 px
        // gaps meet in the middle and the pair fills the screen width.
        val px = (SingletonContext.getScreenSize().x/2 -margin*1.5).toInt()
        return LinearLayout.LayoutParams(px, sectionItemSize).apply {
            setMargins(margin/2, corner, margin, corner)
        }
    }

}
