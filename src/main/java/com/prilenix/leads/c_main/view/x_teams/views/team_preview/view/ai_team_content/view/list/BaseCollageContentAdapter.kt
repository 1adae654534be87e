/*
 * Declares the abstract adapter contract and the shared view holders used to show
 * CollageTeamContent items as a collage of cards in a RecyclerView. Concrete subclasses supply the
 * list storage, the mutation methods and the binding. The nested holders look up their views once
 * and compute each card's layout params. Every holder except the empty one sets the card width to
 * the given item width and the height to that width times a tier constant from CollageContentScope
 * (CARD_BIG, CARD_MIDDLE or CARD_SMALL), with the same resource margin on every side.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentScope

/**
 * Builds on BaseLoadMoreAdapter. None of the collection operations declared here has a body, so
 * every concrete adapter must implement each one.
 */
abstract class BaseCollageContentAdapter : BaseLoadMoreAdapter() {
    abstract fun clearData()
    /**
     * addFirst and addLast let callers prepend or append without working out an index, unlike the
     * positional addItem overload.
     */
    abstract fun addFirst(item: CollageTeamContent)
    abstract fun addLast(item: CollageTeamContent)
    abstract fun addData(items: List<CollageTeamContent>)
    abstract fun addItem(item: CollageTeamContent, position: Int)
    abstract fun addItem(item: CollageTeamContent)
    abstract fun deleteItem(item: CollageTeamContent)
    abstract fun setData(items: MutableList<CollageTeamContent>)
    /**
     * Re-declared abstract so that this class supplies no binding. Each subclass must map a
     * position to one of the holders below and fill its views.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    /**
     * Returns Any? rather than CollageTeamContent, so callers must check the type and handle null
     * before treating the result as content.
     */
    abstract fun getItem(position: Int): Any?

    //region --------------------------------------- VIEW HOLDERS
    inner class LandingPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Views are looked up once, at construction. Each property has a non-null type, so a
        // layout missing any of these ids fails here with a NullPointerException rather than later
        // at binding. As an inner class, the holder keeps a reference to the enclosing adapter.
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageEmpty: AppCompatImageView = itemView.findViewById(R.id.iv_image_empty)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // itemWidth.toFloat() / itemWidth is 1.0 for any non-zero width, so the height reduces
            // to itemWidth * CARD_BIG. For example, a 300 px width gives 300 * CARD_BIG. A width
            // of 0 gives 0f / 0 = NaN, and NaN.toInt() is 0, so the card collapses to zero height.
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_BIG

            // toInt truncates toward zero, so a fractional height such as 412.8 becomes 412.
            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            // The margin is applied on all four sides, so within its FrameLayout parent the card
            // takes itemWidth + 2 * margin across and height + 2 * margin down.
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageEmpty: AppCompatImageView = itemView.findViewById(R.id.iv_image_empty)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        /**
         * This is the same calculation as in LandingPageViewHolder, so link cards and landing-page
         * cards of equal width get the same CARD_BIG height.
         */
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_BIG

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class FileImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        /**
         * Holds the panel wrapping the image, separate from the card container, so binding can
         * change the panel without touching the card itself.
         */
        val mImagePannel: ConstraintLayout = itemView.findViewById(R.id.cl_imagePanel)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // Uses CARD_MIDDLE, the tier shared with FileViewHolder, so changing that constant
            // resizes both kinds of file card together.
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_MIDDLE

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        /**
         * Typed as a plain ImageView and bound to the file-icon id, unlike the AppCompatImageView
         * image fields in the other holders.
         */
        val mImage: ImageView = itemView.findViewById(R.id.iv_fileIcon)
        val mTitle: TextView = itemView.findViewById(R.id.tv_fileTitle)
        val mDescription: TextView = itemView.findViewById(R.id.tv_fileDescription)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_MIDDLE

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // Uses CARD_SMALL, shared by the email, folder, link-video and inline-text holders, so
            // changing that constant resizes all four card types at once.
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_SMALL

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)

        /**
         * Takes no content item, since the empty card's size depends only on the width it is
         * given.
         */
        fun getLayoutParams(itemWidth: Int): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // The height is the literal 50 in layout-param pixels, so unlike the other cards it
            // does not follow itemWidth. Unlike the margin, it is not read from a dimension
            // resource either.
            val cardParams = FrameLayout.LayoutParams(itemWidth, 50)
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        /**
         * The folder shows a TextView in the icon slot instead of an image view, so binding sets
         * text here rather than loading a picture.
         */
        val mTextImage: TextView = itemView.findViewById(R.id.tv_icon)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_SMALL

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class LinkVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // Link-video cards use the small tier, so they come out shorter than plain link cards,
            // which use CARD_BIG, for the same width.
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_SMALL

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }

    inner class InlineTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // Same small-tier height as the email and folder cards. With a 0 width this likewise
            // yields 0 through the NaN path described for the landing-page card.
            val height = itemWidth * (itemWidth.toFloat() / itemWidth) * CollageContentScope.CARD_SMALL

            val cardParams = FrameLayout.LayoutParams(itemWidth, height.toInt())
            cardParams.setMargins(margin, margin, margin, margin)
            return cardParams
        }
    }
    //endregion
}
