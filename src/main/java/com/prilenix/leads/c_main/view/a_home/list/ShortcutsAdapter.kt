/*
 * Shows shortcut tiles, each with an icon and a title, and reports taps as HomeActionModel values
 * on a PublishSubject. init replaces the whole list and redraws every row. The listener field can
 * be swapped later, because each click reads it at tap time.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel
import io.reactivex.subjects.PublishSubject

class ShortcutsAdapter(
        private val mModel: HomeFragmentModel,
        typeListener: PublishSubject<HomeActionModel>,
) : RecyclerView.Adapter<ShortcutsAdapter.SocialAIPostTypeView>() {

    var items: ArrayList<ShortcutItem> = arrayListOf()
    var listener: PublishSubject<HomeActionModel> = typeListener

    fun init(values: ArrayList<ShortcutItem>) {
        // Keeps the caller's list itself, not a copy, so outside edits appear only after another
        // notice.
        this.items = values
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAIPostTypeView {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.shortcut_item_layout, parent, false)
        return SocialAIPostTypeView(v)
    }

    override fun onBindViewHolder(holder: SocialAIPostTypeView, position: Int) {
        val item = items[position]

        holder.icon.setImageDrawable(SingletonContext.getDrawable(item.icon))
        holder.title.text = item.title

        holder.clickable.setOnClickListener(null)
        holder.clickable.setOnClickListener {
            // The third argument is always false for shortcuts, and because listener is read at
            // tap time, a replaced subject receives later clicks.
            listener.onNext(
                    HomeActionModel(
                            item.sectionID,
                            item.itemID,
                            false,
                    )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SocialAIPostTypeView(view: View) : RecyclerView.ViewHolder(view) {
        var icon: AppCompatImageView = view.findViewById(R.id.iv_image_1)
        var title: TextView = view.findViewById(R.id.tv_text_1)
        var clickable: ConstraintLayout = view.findViewById(R.id.cv_base_1)
    }

}
