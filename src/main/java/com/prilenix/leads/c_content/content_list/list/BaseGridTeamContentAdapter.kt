/*
 * Defines the contract for an adapter showing TeamContent items as grid cells, and the holder that
 * sizes each cell. Every cell is sized from mItemSizeX, the width given when the adapter is made.
 * Because the holder is an inner class, it reads that width from its adapter. Subclasses supply
 * the item list and the methods that change it.
 */
package com.prilenix.leads.c_content.content_list.list

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent

/**
 * TeamContent Adapter
 */
abstract class BaseGridTeamContentAdapter(private val mItemSizeX: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The content items shown in the grid, owned and changed by the subclass.
     */
    abstract val mItems: MutableList<TeamContent>

    //set data to adapter
    abstract fun setData(items: ArrayList<TeamContent>)

    //clear data from adapter
    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    //get item on position
    abstract fun getItem(position: Int): Any

    //add item
    abstract fun addItem(contentSectionItem: TeamContent)

    //add first item
    abstract fun addFirst(contentSectionItem: TeamContent)

    //add last item
    abstract fun addLast(contentSectionItem: TeamContent)

    //add item with position
    abstract fun addItem(contentSectionItem: TeamContent, position: Int)

    // delete item
    abstract fun deleteItem(contentSectionItem: TeamContent)


    /**
     * Cell holder: looks up the cell's views and fixes their sizes once, so every bound item draws
     * at the same size.
     */
    inner class CardPowerUpsViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val base: RelativeLayout
        val mBaseFrameView: RelativeLayout
        val mFrameView: FrameLayout
        val image: AppCompatImageView
        val logo: AppCompatImageView
        val clickMenu: AppCompatImageView
        val click: View
        val description: TextView
        val itemIdentity: TextView
        val cardParams: RelativeLayout.LayoutParams

        init {
            click = itemView.findViewById(R.id.v_clickListener)
            clickMenu = itemView.findViewById(R.id.iv_menu)
            base = itemView.findViewById(R.id.base)
            mBaseFrameView = itemView.findViewById(R.id.fl_baseFrame)
            mFrameView = itemView.findViewById(R.id.fl_frame)
            image = itemView.findViewById(R.id.iv_image)
            logo = itemView.findViewById(R.id.iv_icon)
            description = itemView.findViewById(R.id.tv_description)
            itemIdentity = itemView.findViewById(R.id.tv_item_identity)

            // Two dimensions are used: margin_x2 spaces the cell from its neighbours, and
            // margin_x4 is taken off the card's width and height.
            val layoutMargin = SingletonContext.getDimenPixel(R.dimen.margin_x2)
            val layoutLittleMargin = SingletonContext.getDimenPixel(R.dimen.margin_x4)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(layoutMargin, layoutMargin, layoutMargin, layoutMargin)
            base.layoutParams = params
            // The card is 1.5 times as wide as it is tall. For example, with mItemSizeX 300 and
            // margin_x4 at 16 px, the card is 284 by 184 px, since 300 / 1.5 is 200. The toInt
            // call drops any fraction of the height.
            cardParams = RelativeLayout.LayoutParams(mItemSizeX - layoutLittleMargin, (mItemSizeX / 1.5).toInt() - layoutLittleMargin)
            cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            // Both frames get the same LayoutParams object, so they are the same size and centred
            // horizontally in the cell.
            mBaseFrameView.layoutParams = cardParams
            mFrameView.layoutParams = cardParams
        }
    }

}
