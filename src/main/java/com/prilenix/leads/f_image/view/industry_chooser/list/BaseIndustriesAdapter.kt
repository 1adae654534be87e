/*
 * Abstract RecyclerView adapter contract for a mutable list of industry items shown with a theme,
 * plus the card holder whose views subclasses fill. Subclasses own the list, notify RecyclerView
 * of changes and bind rows by position.
 */
package com.prilenix.leads.f_image.view.industry_chooser.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.ThemeModel

abstract class BaseIndustriesAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	abstract fun setData(imageID: String, items: MutableList<T>, model: ThemeModel)


	abstract fun clearData()


	abstract override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	)


	/**
	 * Returns Any rather than T, so callers must cast the result.
	 */
	abstract fun getItem(position: Int): Any


	abstract fun getItems(): MutableList<T>


	abstract fun addFirst(item: T)


	abstract fun addLast(item: T)


	abstract fun addItem(
		item: T,
		position: Int
	)


	abstract fun addItem(item: T)


	abstract fun deleteItem(item: T)


	/**
	 * Each view is looked up once, when the holder is built. The inflated layout must contain all
	 * six ids, because a null lookup fails on assignment to these non-null fields.
	 */
	inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
	{
		val mClickable: View = itemView.findViewById(R.id.v_clickable)

        val mImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)

		val mDate: TextView = itemView.findViewById(R.id.tv_industryDate)

        val mDescription: TextView = itemView.findViewById(R.id.tv_industryDescription)

        val mView: TextView = itemView.findViewById(R.id.tv_industryView)

        val mPost: TextView = itemView.findViewById(R.id.tv_industryPost)
	}
}
