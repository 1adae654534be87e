/*
 * Shows post types as tiles with an icon, a title, a tinted background, a selection frame and an
 * optional "new" badge, and reports taps as adapter positions through a subject. Selection is
 * exclusive: the owner passes a position to update, which flags only that entry and redraws all
 * rows. set only swaps the list and does not redraw.
 */
package com.prilenix.leads.c_main.view.c_social_ai.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PostTypeModel

import io.reactivex.subjects.PublishSubject

class SocialAIPostTypeAdapter(typeListener: PublishSubject<Int>): RecyclerView.Adapter<SocialAIPostTypeAdapter.SocialAIPostTypeView>() {
    var items: ArrayList<PostTypeModel> = arrayListOf()
    var listener = typeListener

    fun set(values: ArrayList<PostTypeModel>) {
        items = values
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(position: Int) {
        // Each model's isSelected is changed in place. For example, position 2 in a list of four
        // gives false, false, true, false, and a position outside the list clears every flag.
        items = items.mapIndexed { index, postTypeModel ->
            postTypeModel.isSelected = index == position
            postTypeModel
        }.toMutableList() as ArrayList<PostTypeModel>
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAIPostTypeView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ai_post_type, parent, false)
        return SocialAIPostTypeView(view)
    }

    override fun onBindViewHolder(holder: SocialAIPostTypeView, position: Int) {
        val model = items[position]
        holder.textView.text = model.title
        holder.imageView.setImageDrawable(SingletonContext.getDrawable(model.drawable))
        holder.imageContainer.background = SingletonContext.getDrawable(model.imageBackgroun)
        // The frame drawable is the only thing that shows selection, so both branches must set it,
        // or a recycled holder would keep the previous row's look.
        if(model.isSelected) {
            holder.container.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)

        } else {
            holder.container.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
        }
        holder.clickable.setOnClickListener(null)
        holder.clickable.setOnClickListener {
            // This emits the position captured at bind time, not the model. The listener has to
            // map it back to an entry, for example by calling update.
            listener.onNext(position)
        }
        // GONE removes the badge from the layout rather than just hiding it.
        if(model.newMarker)
            holder.markedView.visibility = View.VISIBLE
        else
            holder.markedView.visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size

    inner class SocialAIPostTypeView(view: View) : RecyclerView.ViewHolder(view) {
        var clickable: View = view.findViewById(R.id.v_clickable)
        var container: FrameLayout = view.findViewById(R.id.fl_container)
        var imageContainer: FrameLayout = view.findViewById(R.id.fl_postImage)
        var textView: TextView = view.findViewById(R.id.tv_postType)
        var imageView: ImageView = view.findViewById(R.id.iv_postType)
        var markedView: ConstraintLayout = view.findViewById(R.id.cl_newState)
    }
}
