/*
 * Shows gallery entries as cards that hold either an action icon or a loaded image preview, and
 * reports each tapped entry through a subject the owner supplies. The owner replaces the whole
 * list with set, which redraws every row. Each bind chooses what to show from the entry's itemID
 * and attaches a click that emits a SocialAISelectedImageModel for that entry.
 */
package com.prilenix.leads.c_main.view.c_social_ai.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility

class SocialAIGalleryAdapter(typeListener: PublishSubject<SocialAISelectedImageModel>): RecyclerView.Adapter<SocialAIGalleryAdapter.SocialAIPostTypeView>() {
    var items: MutableList<GeneralGalleryItem> = mutableListOf()
    var listener = typeListener

    @SuppressLint("NotifyDataSetChanged")
    fun set(values: MutableList<GeneralGalleryItem>) {
        // The given list becomes the backing list itself, not a copy, so later changes the caller
        // makes to it show up on the next bind.
        items = values
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAIPostTypeView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ai_gallery_item, parent, false)
        return SocialAIPostTypeView(view)
    }

    override fun onBindViewHolder(holder: SocialAIPostTypeView, position: Int) {
        val item = items[position]
        // Holders are recycled, so each branch clears the image view it does not use. An itemID
        // that is null or outside 0 to 2 matches no branch, and that row keeps whatever images it
        // last showed.
        when (item.itemID) {
            // camera action
            0 -> {
                holder.imagePreviewView.setImageDrawable(null)
                holder.imageActionView.setImageDrawable(SingletonContext.getDrawable(R.drawable.social_ai_camera))
            }
            // image from the gallery
            1 -> {
                holder.imageActionView.setImageDrawable(null)
                ImageUtility.load(SingletonContext.applicationContext, item.imageUrl, holder.imagePreviewView)
            }
            // gallery action
            2 -> {
                holder.imagePreviewView.setImageDrawable(null)
                holder.imageActionView.setImageDrawable(SingletonContext.getDrawable(R.drawable.social_ai_gallery))
            }
        }
        holder.container.background = SingletonContext.getDrawable(R.drawable.shape_team_chat_get_started_background)
        holder.clickable.setOnClickListener(null)
        // The lambda captures the item bound now. A null itemID is sent as -1, for example an
        // entry with itemID null and url u emits (-1, u).
        holder.clickable.setOnClickListener { listener.onNext(SocialAISelectedImageModel(item.itemID ?: -1, item.imageUrl)) }
    }

    override fun getItemCount(): Int = items.size

    inner class SocialAIPostTypeView(view: View) : RecyclerView.ViewHolder(view) {
        var clickable: View = view.findViewById(R.id.v_clickable)
        var container: CardView = view.findViewById(R.id.cv_container)
        var imageActionView: AppCompatImageView = view.findViewById(R.id.iv_showAction)
        var imagePreviewView: AppCompatImageView = view.findViewById(R.id.iv_previewImage)
    }
}
