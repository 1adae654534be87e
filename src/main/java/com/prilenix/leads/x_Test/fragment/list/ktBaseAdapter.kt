/*
 * Abstract base on BaseLoadMoreAdapter that sets the list-editing contract for landing-card
 * adapters and provides the three view holders and the avatar sizing used in binding. Holders look
 * up their child views once when they are built, so binding only sets values. Both sizing helpers
 * build new ConstraintLayout.LayoutParams from the screen width on each call, so callers can
 * change them without affecting other rows.
 */
package com.prilenix.leads.x_Test.fragment.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class ktBaseAdapter : BaseLoadMoreAdapter() {

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun setData(items: List<LandingCard>, emptySearch: Boolean)

    abstract fun clearData()

    abstract fun addItem(landingCard: LandingCard)

    abstract fun addFirst(landingCard: LandingCard)

    abstract fun addLast(landingCard: LandingCard)

    abstract fun addItem(landingCard: LandingCard, position: Int)

    abstract fun deleteItem(landingCard: LandingCard)

    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): List<LandingCard>

    /**
     * Holder for the placeholder row: a title plus a start button that the subclass shows or
     * hides.
     */
    protected class LandingViewEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mClickToStart: TextView = itemView.findViewById(R.id.tv_clickToStart)
    }

    /**
     * The !! throws NullPointerException when the view is null.
     */
    protected class LandingViewHeader(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    protected class LandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSpace: View = itemView.findViewById(R.id.bottom_space)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val mAI: AppCompatImageView = itemView.findViewById(R.id.iv_aiIdentity)
        val mText1: TextView = itemView.findViewById(R.id.tv_1)
        val mImpressions: TextView = itemView.findViewById(R.id.tv_impressions)
        val mClicks: TextView = itemView.findViewById(R.id.tv_clicks)
    }

    fun getAvatarLayoutParams(): ConstraintLayout.LayoutParams {
        val avatarParams: ConstraintLayout.LayoutParams
        val s = SingletonContext.getScreenSize()
        // Height is the screen width divided by 2.8 and truncated; a width of 1080 px gives 385
        // px.
        val height: Int = (s.x / 2.8).toInt() //x/1.75 y/1.19 settings 2.8

        avatarParams = ConstraintLayout.LayoutParams(s.x, height)

        val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
        // Only start and end margins; the view is anchored to the top, start and end of cv_base.
        avatarParams.setMargins(margin, 0, margin, 0)
        avatarParams.endToEnd = R.id.cv_base
        avatarParams.startToStart = R.id.cv_base
        avatarParams.topToTop = R.id.cv_base

        return avatarParams
    }

    fun getAvatarImageParams(): ConstraintLayout.LayoutParams {
        val avatarParams: ConstraintLayout.LayoutParams
        val s = SingletonContext.getScreenSize()
        val height: Int = (s.x / 2.8).toInt() //x/1.75 y/1.19 settings 2.8

        avatarParams = ConstraintLayout.LayoutParams(s.x, height)

        val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
        // Same size as getAvatarLayoutParams but with a top margin and no constraints; the adapter
        // passes it to ImageUtility.load.
        avatarParams.setMargins(margin, margin, margin, 0)

        return avatarParams
    }
}
