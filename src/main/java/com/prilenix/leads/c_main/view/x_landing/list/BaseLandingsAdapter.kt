/*
 * Defines the common contract for the landing list adapters, including loading, inserting,
 * removing and reading LandingCard rows. It also builds layout parameters that size the card's
 * hero image from the screen width. Each view holder looks up its child views once, when it is
 * created. The concrete adapter picks a holder class per row type.
 */
package com.prilenix.leads.c_main.view.x_landing.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseLandingsAdapter : BaseLoadMoreAdapter() {

    abstract fun setData(items: List<LandingCard>, emptySearch: Boolean)

    abstract fun addItem(landingCard: LandingCard)

    abstract fun addFirst(landingCard: LandingCard)

    abstract fun addLast(landingCard: LandingCard)

    abstract fun addItem(landingCard: LandingCard, position: Int)

    abstract fun deleteItem(landingCard: LandingCard)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract val items: List<LandingCard>

    abstract fun getItem(position: Int): Any?

    val avatarLayoutParams: ConstraintLayout.LayoutParams get() {
        val point = SingletonContext.getScreenSize()
        val height = (point.x.toDouble() / 2.8).toInt()
        val params = ConstraintLayout.LayoutParams(point.x, height)
        val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
        params.setMargins(margin, 0, margin, 0)
        params.endToEnd = R.id.cv_base
        params.startToStart = R.id.cv_base
        params.topToTop = R.id.cv_base
        return params
    }

    /**
     * Uses the same size as avatarLayoutParams, adds a top margin as well and sets no constraints,
     * so it can be passed to the image loader.
     */
    val avatarImageParams: ConstraintLayout.LayoutParams get() {
        val point = SingletonContext.getScreenSize()
        val height = (point.x.toDouble() / 2.8).toInt()
        val params = ConstraintLayout.LayoutParams(point.x, height)
        val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
        params.setMargins(margin, margin, margin, 0)
        return params
    }

    /**
     * The inflated layout must contain every id below, because a missing view fails the non-null
     * assignment when the holder is built.
     */
    protected class LandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mSpace: View = itemView.findViewById(R.id.bottom_space)
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val mAI: AppCompatImageView = itemView.findViewById(R.id.iv_aiIdentity)
        val mPageName: TextView = itemView.findViewById(R.id.tv_1)
        val mImpressions: TextView = itemView.findViewById(R.id.tv_impressions)
        val mClicks: TextView = itemView.findViewById(R.id.tv_clicks)
    }

    /**
     * The view is nullable here, but it is forced to non-null, so a null view throws.
     */
    protected class LandingViewHeader(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    protected class LandingViewEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mClickToStart: TextView = itemView.findViewById(R.id.tv_clickToStart)
    }
}
