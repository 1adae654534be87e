/*
 * Shows one row per group model, with a type icon and a nested list run by its own
 * ElementSocialGroupAdapter. `initData` must run before any row is bound, because bind reads the
 * stored schedulers with `!!`. `initData` splits the element array by type string into the four
 * group models at fixed indexes 0–3, then refreshes every row. Each `onCreateViewHolder` makes a
 * fresh LinearLayoutManager, and bind hands it to the nested list only when that list has none
 * yet.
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

class ElementSocialGroupsAdapter(
    private val mEditorCallBack: EditorCallBack,
    private val mGroupModels: List<GroupModel>?
) :
    RecyclerView.Adapter<GroupsViewHolder>() {

    /**
     * Replaced on every `onCreateViewHolder`, so it holds the manager from the most recent holder
     * creation.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mRxSchedulers: RxSchedulers? = null

    companion object {
        /**
         * Indexes into `mGroupModels`, so the list must hold at least four models in this order or
         * `initData` throws.
         */
        private const val FACEBOOK_PHANTOM_ID = 0
        private const val TWITTER_PHANTOM_ID = 1
        private const val LINKEDIN_PHANTOM_ID = 2
        private const val INSTAGRAM_PHANTOM_ID = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsViewHolder {
        mLinearLayoutManager = LinearLayoutManager(parent.context)
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_phantom_groups_nowsite,
            parent, false
        )
        return GroupsViewHolder(view as RelativeLayout)
    }

    override fun onBindViewHolder(holder: GroupsViewHolder, position: Int) {
        val recyclerView = holder.groupsRecyclerView
        val groupIcon = holder.groupIcon

        // `getItemCount` returns 0 when `mGroupModels` is null, so bind is only reached with a
        // non-null list.
        val groupModel = mGroupModels!![position]

        groupIcon.setImageResource(Phantom.getImageByType(groupModel.phantom.phantomType))

        // A new nested adapter is built on every bind, so the nested list shows the group's
        // current items.
        val adapter =
            ElementSocialGroupAdapter(
                mRxSchedulers!!,
                mEditorCallBack,
                groupModel
            )
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = mLinearLayoutManager
        }
        recyclerView.adapter = adapter
    }

    override fun getItemCount(): Int {
        return mGroupModels?.size ?: 0
    }

    /**
     * `elements` is filtered four times, once per type string, and the results go to the models at
     * the fixed indexes above.
     */
    fun initData(rxSchedulers: RxSchedulers?, elements: Array<Element>) {
        mRxSchedulers = rxSchedulers

        // `toMutableList` gives each call its own new list, so the four lookups never share one
        // list.
        val facebookElements =
            Element.getElementsByTypeString("Facebook", elements.toMutableList())
        val twitterElements =
            Element.getElementsByTypeString("Twitter", elements.toMutableList())
        val linkedInElements =
            Element.getElementsByTypeString("LinkedIn", elements.toMutableList())
        val instagramElements =
            Element.getElementsByTypeString("Instagram", elements.toMutableList())

        // For example, elements typed "Facebook" go to the model at index 0 and "Instagram" ones
        // to index 3.
        mGroupModels!![FACEBOOK_PHANTOM_ID].addGroupItems(facebookElements)
        mGroupModels[TWITTER_PHANTOM_ID].addGroupItems(twitterElements)
        mGroupModels[LINKEDIN_PHANTOM_ID].addGroupItems(linkedInElements)
        mGroupModels[INSTAGRAM_PHANTOM_ID].addGroupItems(instagramElements)

        // Rebinds every row, so each group gets a new nested adapter over its updated items.
        notifyDataSetChanged()
    }
}
