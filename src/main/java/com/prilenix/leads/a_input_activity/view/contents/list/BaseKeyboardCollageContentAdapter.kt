/*
 * Defines the shared contract and view holders for a RecyclerView adapter that shows
 * CollageTeamContent items as cards, built on BaseLoadMoreAdapter. Subclasses supply the binding
 * and list-editing methods. Each inner view holder looks up its card views once, when it is
 * constructed. It also computes the card's FrameLayout size from a given item width, and most
 * holders derive height as that width times a ratio constant from CollageContentScope. Every
 * holder builds its params through the private getModifiedParameters and applies the same
 * margin_x1 margin on all four sides.
 */
package com.prilenix.leads.a_input_activity.view.contents.list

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

abstract class BaseKeyboardCollageContentAdapter : BaseLoadMoreAdapter() {

    /**
     * Re-declared abstract so every concrete subclass must supply its own binding, whatever
     * BaseLoadMoreAdapter itself provides.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun addItem(item: CollageTeamContent)
    /**
     * Overload that inserts at an explicit index; which positions are valid depends on the
     * subclass's backing list.
     */
    abstract fun addItem(item: CollageTeamContent, position: Int)
    abstract fun addFirst(item: CollageTeamContent)
    abstract fun addLast(item: CollageTeamContent)
    abstract fun deleteItem(item: CollageTeamContent)
    /**
     * Returns Any rather than CollageTeamContent, so callers must check the type before casting
     * the result.
     */
    abstract fun getItem(position: Int): Any
    abstract fun setData(items: List<CollageTeamContent>)
    abstract fun addData(items: List<CollageTeamContent>)
    abstract fun clearData()

    /**
     * Only the card container is looked up, because this card has no content views to fill.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each findViewById result is assigned to a non-null property, so a layout lacking the id
        // makes construction fail with a null check rather than failing later during binding.
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        // Width follows itemWidth but height is fixed at 50, passed to LayoutParams as pixels; an
        // itemWidth of 320 yields a 320 x 50 card before margins.
        fun getLayoutParams(itemWidth: Int): FrameLayout.LayoutParams {
            // The margin is applied to all four sides, so each card takes itemWidth plus twice the
            // margin horizontally in its parent.
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val params = getModifiedParameters(itemWidth, 50)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Holds both a real image view and an empty-state image view, alongside title, description and
     * a separate click-target view.
     */
    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageEmpty: AppCompatImageView = itemView.findViewById(R.id.iv_image_empty)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)

        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // Height scales with width by KEYBOARD_CARD_BIG and toInt truncates toward zero. With
            // a ratio of 1.25, for example, a width of 300 gives 375, and a width of 301 gives
            // 376.25, which becomes 376.
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_BIG).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Sized like LinkViewHolder with KEYBOARD_CARD_BIG; it has no title field, and mDescription
     * reads the tv_title view.
     */
    inner class LandingPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageEmpty: AppCompatImageView = itemView.findViewById(R.id.iv_image_empty)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_BIG).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Uses file-specific ids (iv_fileIcon, tv_fileTitle, tv_fileDescription), so its layout must
     * define those instead of the ids the other holders use.
     */
    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mImage: ImageView = itemView.findViewById(R.id.iv_fileIcon)
        val mTitle: TextView = itemView.findViewById(R.id.tv_fileTitle)
        val mDescription: TextView = itemView.findViewById(R.id.tv_fileDescription)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            // The KEYBOARD_CARD_MIDDLE ratio is shared only with FileImageViewHolder.
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_MIDDLE).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Exposes the cl_imagePanel ConstraintLayout that contains the picture, in addition to the
     * card container.
     */
    inner class FileImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mImagePannel: ConstraintLayout = itemView.findViewById(R.id.cl_imagePanel)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_MIDDLE).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * A card with one text line, read from tv_title, and a click target. It is sized with
     * KEYBOARD_CARD_SMALL, like the link-video, inline-text and folder holders.
     */
    inner class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_SMALL).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Has an image and a description but no title or empty-state image.
     */
    inner class LinkVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_SMALL).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Holds an image, a title and a description; it uses the same small height ratio as the email
     * and folder cards.
     */
    inner class InlineTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_SMALL).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Shows its icon as text in tv_icon rather than in an image view.
     */
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageContainer: CardView = itemView.findViewById(R.id.cv_imageContainer)
        val mTextImage: TextView = itemView.findViewById(R.id.tv_icon)
        val mDescription: TextView = itemView.findViewById(R.id.tv_title)
        val mClickable: View = itemView.findViewById(R.id.v_clickListener)
        fun getLayoutParams(itemWidth: Int, picture: CollageTeamContent): FrameLayout.LayoutParams {
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x1)
            val height = (itemWidth * CollageContentScope.KEYBOARD_CARD_SMALL).toInt()
            val params = getModifiedParameters(itemWidth, height)
            params.setMargins(margin, margin, margin, margin)
            return params
        }
    }

    /**
     * Every holder calls this through the adapter instance, which is why the holders are inner
     * classes rather than nested ones. Both values are in pixels, as FrameLayout.LayoutParams
     * expects.
     */
    private fun getModifiedParameters(width: Int, height: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, height)
    }
}
