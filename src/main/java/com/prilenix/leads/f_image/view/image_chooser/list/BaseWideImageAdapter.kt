/*
 * Declares the contract for a list of wide image tiles: subclasses own the item storage and its
 * change notifications, and the shared CardViewHolder gives every row a single image view.
 */
package com.prilenix.leads.f_image.view.image_chooser.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R

abstract class BaseWideImageAdapter<T>
: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItem(position: Int): Any
    abstract fun addItem(picture: T)
    abstract fun addFirst(picture: T)
    abstract fun addLast(picture: T)
    abstract fun addItem(picture: T, position: Int)
    abstract fun deleteItem(picture: T)
    abstract fun setData(imageID: String?, items: List<T>)
    abstract fun clearData()

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Looked up once per holder; if the row has no R.id.iv_image view, the cast of the null
        // lookup throws when the holder is built.
        @JvmField
        val mImage: AppCompatImageView = itemView.findViewById<View>(R.id.iv_image) as AppCompatImageView
    }
}
