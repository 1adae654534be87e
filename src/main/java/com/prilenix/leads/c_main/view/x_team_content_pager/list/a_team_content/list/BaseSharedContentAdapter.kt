/*
 * Declares the operations a SharedContentModel list adapter exposes, namely replacing, clearing,
 * reading, inserting and deleting items, with every row bound through one view holder that caches
 * four views of the card layout.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel

abstract class BaseSharedContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val mItems: MutableList<SharedContentModel>

    abstract fun setData(items: MutableList<SharedContentModel>)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Typed as Any?, so callers have to cast the result back to SharedContentModel.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(organizationDetails: SharedContentModel)

    abstract fun addLast(organizationDetails: SharedContentModel)

    abstract fun addFirst(organizationDetails: SharedContentModel)

    abstract fun addItem(organizationDetails: SharedContentModel, position: Int)

    abstract fun deleteItem(organizationDetails: SharedContentModel)

    /**
     * Looks each view up once, at construction; if the inflated layout lacks any of these ids, the
     * non-null field assignment throws.
     */
    class CardContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBase: LinearLayout = itemView.findViewById(R.id.base)
        val image: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)

        val description: TextView = itemView.findViewById(R.id.tv_description)
        val click: View = itemView.findViewById(R.id.v_clickListener)

    }
}
