/*
 * Defines the contract for a load-more RecyclerView adapter of tracked lead sales plan items: a
 * mutable backing list, bulk replace and clear, and single-item lookup, insert and delete. It also
 * provides two layout-param builders sized from the screen width. There are two view holders, one
 * for completed items and one for other items, and the second has extra containers that let the
 * first new item be highlighted. SalesPlanAdapter owns the list and decides which holder each
 * position gets.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.list

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.TrackedLeadSalesPlanItemsItem
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseSalesPlanAdapter : BaseLoadMoreAdapter() {
    abstract val items: MutableList<TrackedLeadSalesPlanItemsItem>

    /**
     * Built fresh on every read. It spans the full screen width, and its height is width / 2.8
     * truncated, so a 1080 px wide screen gives 385 px. It has side margins only and is
     * constrained start, end and top to R.id.cv_base.
     */
    val avatarLayoutParams: ConstraintLayout.LayoutParams
        get() {
            val screenSize = SingletonContext.screenSize
            val height = (screenSize.x / 2.8).toInt()
            val res = ConstraintLayout.LayoutParams(screenSize.x, height)
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
            res.setMargins(margin, 0, margin, 0)
            res.endToEnd = R.id.cv_base
            res.startToStart = R.id.cv_base
            res.topToTop = R.id.cv_base
            return res
        }
    /**
     * Same size as avatarLayoutParams, but it adds a top margin and sets no constraints to
     * R.id.cv_base.
     */
    val avatarImageParams: ConstraintLayout.LayoutParams
        get() {
            val screenSize = SingletonContext.screenSize
            val height = (screenSize.x / 2.8).toInt()
            val res = ConstraintLayout.LayoutParams(screenSize.x, height)
            val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
            res.setMargins(margin, margin, margin, 0)
            return res
        }

    abstract fun setData(items: List<TrackedLeadSalesPlanItemsItem>)

    abstract fun clearData()

    /**
     * Holder for completed items. It has only the date, title and description views, each looked
     * up once when the holder is created.
     */
    protected class TrackedLeadSalesPlanCompletedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mDate: TextView = itemView.findViewById(R.id.tv_date)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
    }

    /**
     * Holder for non-completed items. The two containers let the binder show the first-new marker
     * and swap the card background.
     */
    protected class TrackedLeadSalesPlanNewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mFirstNewIdentityContainer: ConstraintLayout =
            itemView.findViewById(R.id.cl_newItemContainer)
        val mBackgroundContainer: ConstraintLayout = itemView.findViewById(R.id.cl_itemContainer)
        val mDate: TextView = itemView.findViewById(R.id.tv_date)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
    }

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Returns Any? so that an implementation can report a position outside the list as null
     * instead of throwing.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(landingCard: TrackedLeadSalesPlanItemsItem)

    abstract fun addFirst(landingCard: TrackedLeadSalesPlanItemsItem)

    abstract fun addLast(landingCard: TrackedLeadSalesPlanItemsItem)

    abstract fun addItem(landingCard: TrackedLeadSalesPlanItemsItem, position: Int)

    abstract fun deleteItem(landingCard: TrackedLeadSalesPlanItemsItem)
}
