/*
 * Shows in-memory bitmaps in a RecyclerView, inflating each row from layout_hmr_gallery_item. When
 * a PublishSubject is supplied, each row's delete card is visible and emits that row's position as
 * an HMRSelectedImageModel. When it is null, the delete cards are hidden. Tapping an image posts a
 * PreviewImageActionModel carrying the bitmap on the default EventBus. The set, add and clear
 * methods change the items and then redraw every row.
 */
package com.prilenix.leads.d_help_reply.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.help_my_reply.PreviewImageActionModel
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

class HMRGalleryAdapter(typeListener: PublishSubject<HMRSelectedImageModel>?) : RecyclerView.Adapter<HMRGalleryAdapter.SocialAIPostTypeView>() {
    var items: MutableList<HMRGalleryItem> = mutableListOf()
    /**
     * Set from typeListener at construction, and while it is null every bound row hides its delete
     * control.
     */
    var listener: PublishSubject<HMRSelectedImageModel>?


    init{
        listener = typeListener
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later outside changes to that list
     * only appear after the next notify.
     */
    fun set(values: MutableList<HMRGalleryItem>) {
        items = values
        notifyDataSetChanged()
    }

    fun add(value: HMRGalleryItem) {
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
        // A null bitmap leaves the image view empty.
        holder.image.setImageBitmap(item.image)

        if(listener != null) {
            holder.delete.visibility = View.VISIBLE
            // Removes the handler left over from whatever row this recycled holder showed before.
            holder.delete.setOnClickListener(null)
            holder.delete.setOnClickListener{
                // Sends the position captured at bind time, so tapping delete on the third row
                // emits HMRSelectedImageModel(2).
                listener?.onNext(HMRSelectedImageModel(position))
            }
        } else {
            holder.delete.visibility = View.GONE
        }

        holder.image.setOnClickListener(null)
        holder.image.setOnClickListener{
            // Passes null first and the bitmap second, the reverse of the pairing the URL adapter
            // posts.
            EventBus.getDefault().post(PreviewImageActionModel(null, item.image))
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
