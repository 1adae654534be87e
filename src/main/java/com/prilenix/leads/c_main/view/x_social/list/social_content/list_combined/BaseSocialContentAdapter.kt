/*
 * Sets out the shared contract for social content RecyclerView adapters built on
 * BaseLoadMoreAdapter. Subclasses supply item storage through the abstract add, delete, clear and
 * lookup methods, and they bind rows themselves. The three nested holders look up card, header and
 * empty row views once, when each holder is created. Both layout param properties build a new
 * object from the current screen width on every read, so each caller can change its copy freely.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_combined

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseSocialContentAdapter<ITEM : Any>: BaseLoadMoreAdapter() {

    /**
     * Returns Any? rather than ITEM, so implementations may return non-ITEM rows or null, and
     * callers must check the type.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(card: ITEM)
    abstract fun addItem(card: ITEM, position: Int)
    abstract fun addFirst(card: ITEM)
    abstract fun addLast(card: ITEM)

    abstract fun getItems(): List<ITEM>
    abstract fun deleteItem(item: ITEM)
    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)


    /**
     * The inflated layout must contain every id used below: findViewById then gives null, and the
     * non-null property throws at construction.
     */
    protected class SocialContentViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mSpace: View = itemView.findViewById(R.id.bottom_space)

        val mPosted: AppCompatImageView = itemView.findViewById(R.id.iv_socialPostIdentity)
        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)

        val mTitle: TextView = itemView.findViewById(R.id.bottom_text_title)
        val mDescription: TextView = itemView.findViewById(R.id.bottom_text_description)

        val mPostedDescription: TextView = itemView.findViewById(R.id.tv_posted)
        val mPostedDate: TextView = itemView.findViewById(R.id.tv_posted_date)

        val mClicks: TextView = itemView.findViewById(R.id.tv_viewCount)
        val mLeads: TextView = itemView.findViewById(R.id.tv_leadCount)

    }

    protected class SocialContentViewHeader(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        val mHeaderImage: AppCompatImageView = itemView.findViewById(R.id.iv_pinImage)
    }

    protected class SocialViewEmpty(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mClickToStart: TextView = itemView.findViewById(R.id.tv_clickToStart)
    }

    // Half the screen width, 1.91:1 aspect ratio
    val avatarLayoutParams: ConstraintLayout.LayoutParams
        get() {

            // Integer division, so an odd width loses half a pixel.
            val mScreenSize = (SingletonContext.screenSize.x / 2)
            val mMargin = SingletonContext.getDimenPixel(R.dimen.margin_x3)

            // Worked example: a width of 1080 px gives 540 wide and 540 / 1.91 ≈ 282.7, which
            // toInt truncates to 282 high.
            val mParams = ConstraintLayout.LayoutParams(mScreenSize, (mScreenSize / 1.91).toInt())
            mParams.setMargins(mMargin, 0, mMargin, 0)
            // These constraints resolve only when cv_base is the parent or a sibling in the same
            // ConstraintLayout. Start and end together center the view horizontally.
            mParams.endToEnd = R.id.cv_base
            mParams.startToStart = R.id.cv_base
            mParams.topToTop = R.id.cv_base

            return mParams
        }

    /**
     * Same size as avatarLayoutParams, but with margin_x2 on three sides and no constraints. The
     * caller must add constraints, or the view sits at the layout's top left.
     */
    val avatarImageParams: ConstraintLayout.LayoutParams
        get() {

            val mScreenSize = (SingletonContext.screenSize.x / 2)
            val mParams = ConstraintLayout.LayoutParams(mScreenSize, (mScreenSize / 1.91).toInt())
            val mMargin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
            mParams.setMargins(mMargin, mMargin, mMargin, 0)
            return mParams
        }
}
