/*
 * Lists groups, one row per GroupModel, and each row holds its own nested RecyclerView driven by a
 * new ElementGroupAdapter over that group's model. initData must run first. It stores the
 * RxSchedulers that the nested adapters need, splits a flat element array into the phone, email
 * and URL groups, and then rebinds everything. Until then, bound rows get neither an icon nor a
 * nested list.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditorCallBack
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.holder.GroupsViewHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.model.GroupModel

import kom.raw.base_app.utilits.rx.RxSchedulers

class ElementGroupsAdapter(
    private val mEditorCallBack: EditorCallBack,
    private val mGroupModels: List<GroupModel>?
) : RecyclerView.Adapter<GroupsViewHolder>() {

    private var mRxSchedulers: RxSchedulers? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * These are indices into mGroupModels, so the list given to the constructor must hold the
     * phone, email and web groups in this order, with at least three entries.
     */
    companion object {
        private const val PHONE = 0
        private const val EMAIL = 1
        private const val WEB = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsViewHolder {
        // Each created holder replaces this field, so only the latest manager is kept. A nested
        // list that has no manager gets its own one when bound.
        mLinearLayoutManager = LinearLayoutManager(parent.context)
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.view_holder_phantom_groups_nowsite, parent, false)

        return GroupsViewHolder(
            view as RelativeLayout
        )
    }

    override fun onBindViewHolder(holder: GroupsViewHolder, position: Int) {
        val groupsRecyclerView = holder.groupsRecyclerView
        val groupIcon = holder.groupIcon

        // A null group list gives zero rows, so this lookup only runs when the list is not null.
        val model = mGroupModels?.get(position)
        model?.let { groupModel ->
            mRxSchedulers?.let {

                groupIcon.setImageResource(Phantom.getImageByType(groupModel.phantom.phantomType))

                val elementsGroupAdapter =
                    ElementGroupAdapter(it, mEditorCallBack, groupModel)
                // A recycled holder keeps the manager it was given earlier, so a new one is made
                // only when none is set. The nested adapter, though, is replaced on every bind.
                if (groupsRecyclerView.layoutManager == null)
                    groupsRecyclerView.layoutManager = LinearLayoutManager(groupsRecyclerView.context)
                groupsRecyclerView.adapter = elementsGroupAdapter
            }
        }
    }

    override fun getItemCount(): Int = mGroupModels?.size ?: 0

    fun initData(rxSchedulers: RxSchedulers, elements: Array<Element>) {
        mRxSchedulers = rxSchedulers

        // Each filter gets its own mutable copy of the array, so how one filter handles its list
        // cannot reach the others.
        val phoneElements: List<Element> =
            Element.getElementsByTypeString("Phone", elements.toMutableList())
        val emailElements: List<Element> =
            Element.getElementsByTypeString("Email", elements.toMutableList())
        val webElements: List<Element> =
            Element.getElementsByTypeString("URL", elements.toMutableList())

        // The !! throws NullPointerException when the constructor got a null list.
        mGroupModels!!.let {
            it[PHONE].addGroupItems(phoneElements)
            it[EMAIL].addGroupItems(emailElements)
            it[WEB].addGroupItems(webElements)
        }
        notifyDataSetChanged()
    }
}
