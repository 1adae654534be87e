/*
 * Abstract RecyclerView adapter contract for lists of PersonalityInfoCustomModel. Subclasses own
 * the backing list and implement replacing, clearing, lookup, insertion and deletion, and binding
 * is left to them as well. The nested holder looks up the header title, the toggle button, the
 * collapsible layout and the description container once, when it is created.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import kom.raw.recycler_collapsible.CurrentInterpolator
import kom.raw.recycler_collapsible.ExpandableLayout

abstract class ExpandableRecyclerViewAdapterBase : RecyclerView.Adapter<ExpandableRecyclerViewAdapterBase.ExpandableViewHolder>() {

    abstract fun getItems(): MutableList<PersonalityInfoCustomModel>

    abstract fun setData(items: MutableList<PersonalityInfoCustomModel>)

    abstract fun clearData()

    abstract fun getItem(position: Int): Any

    abstract override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int)

    abstract fun addItem(item: PersonalityInfoCustomModel)

    abstract fun addLast(item: PersonalityInfoCustomModel)

    abstract fun addFirst(item: PersonalityInfoCustomModel)

    abstract fun addItem(item: PersonalityInfoCustomModel, position: Int)

    abstract fun deleteItem(item: PersonalityInfoCustomModel)




    /**
     * Any row layout used with this holder must contain all four ids, because each findViewById
     * result is stored in a non-null property.
     */
    class ExpandableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mExpandableLayout: ExpandableLayout = itemView.findViewById(R.id.el_expandableLayout)
        var mExpandTitle: TextView = itemView.findViewById(R.id.tv_expandTitle)
        var mImageButton: AppCompatImageView = itemView.findViewById(R.id.iv_expandButton)
        var mListViews : LinearLayoutCompat = itemView.findViewById(R.id.llc_description)

        init {
            // Set once per holder, so recycled rows keep this interpolator.
            mExpandableLayout.setInterpolator(CurrentInterpolator())
        }
    }
}
