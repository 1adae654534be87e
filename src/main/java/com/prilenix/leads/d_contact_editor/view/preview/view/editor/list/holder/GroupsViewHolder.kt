/*
 * Looks up a group row's icon and nested RecyclerView once at construction and exposes them for an
 * adapter to fill.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.holder

import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R

class GroupsViewHolder(groups: RelativeLayout) : RecyclerView.ViewHolder(groups) {
    val groupIcon: AppCompatImageView
    val groupsRecyclerView: RecyclerView

    init {
        groupIcon = groups.findViewById(R.id.iv_phantomIcon)
        groupsRecyclerView = groups.findViewById(R.id.recycler_group)
    }
}
