/*
 * Uses the same row layout and delete behaviour as the bitmap gallery, but takes its images from
 * HMRGalleryURLItem strings. Each row's thumbnail is loaded into its image view through
 * ImageUtility with the held context. A tap posts the item's image string as the first argument of
 * a PreviewImageActionModel on the default EventBus. Because the listener is a constructor val,
 * whether delete cards show is fixed for the life of the adapter.
 */
package com.prilenix.leads.d_help_reply.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.help_my_reply.PreviewImageActionModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import org.greenrobot.eventbus.EventBus

class HMRGalleryURLAdapter(val context: Context, val listener: PublishSubject<HMRSelectedImageModel>?) : RecyclerView.Adapter<HMRGalleryURLAdapter.SocialAIPostTypeView>() {
    var items: MutableList<HMRGalleryURLItem> = mutableListOf()

    /**
     * Keeps the caller's list by reference, and nothing is redrawn for later outside changes until
     * a notify is called.
     */
    fun set(values: MutableList<HMRGalleryURLItem>) {
        items = values
        notifyDataSetChanged()
    }

    fun add(value: HMRGalleryURLItem) {
        items.add(value)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAIPostTypeView {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_hmr_gallery_item, parent, false)
        return SocialAIPostTypeView(view)
    }

    override fun onBindViewHolder(holder: SocialAIPostTypeView, position: Int) {
        val item = items[position]
        ImageUtility.load(context, item.thumbnail, holder.image, 0)

        if(listener != null) {
            holder.delete.visibility = View.VISIBLE
            // Clears the click handler a recycled holder kept from its earlier row before a new
            // one is attached.
            holder.delete.setOnClickListener(null)
            holder.delete.setOnClickListener{
                // The listener is a val already checked non-null above, so Kotlin smart-casts it
                // here and no safe call is needed.
                listener.onNext(HMRSelectedImageModel(position))
            }
        } else {
            holder.delete.visibility = View.GONE
        }

        holder.image.setOnClickListener(null)
        holder.image.setOnClickListener{
            // Passes the image string first and null second, the reverse of the bitmap adapter's
            // pairing.
            EventBus.getDefault().post(PreviewImageActionModel(item.image, null))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SocialAIPostTypeView(view: View) : RecyclerView.ViewHolder(view) {
        var image: AppCompatImageView = view.findViewById(R.id.iv_previewImage)
        var delete: CardView = view.findViewById(R.id.cv_delete)
    }
}
