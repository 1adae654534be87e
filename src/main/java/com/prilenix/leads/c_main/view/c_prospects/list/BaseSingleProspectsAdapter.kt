/*
 * Defines the abstract contract for the prospects list adapter and the view holders its rows use.
 * The abstract methods describe a mutable list of SingleProspectFieldItem: it is read through
 * getItems and getItem and changed through setData, clearData, the add methods and deleteItem.
 * Binding is also left to subclasses. Each holder looks up its views once, at construction. Search
 * rows own a string ArrayAdapter that backs an autocomplete field. Section rows each build a
 * nested SingleProspectsAdapter.
 */
package com.prilenix.leads.c_main.view.c_prospects.list

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.prilenix.leads.R
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsUpdateActionModel

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

abstract class BaseSingleProspectsAdapter : RecyclerView.Adapter<ViewHolder>() {
    abstract fun setData(events: MutableList<SingleProspectFieldItem>)
    abstract fun getItem(position: Int): Any?
    abstract override fun onBindViewHolder(holder: ViewHolder, position: Int)
    abstract fun getItems(): List<SingleProspectFieldItem>
    abstract fun clearData()
    abstract fun addItem(event: SingleProspectFieldItem)
    abstract fun addItem(event: SingleProspectFieldItem, position: Int)
    abstract fun addLast(event: SingleProspectFieldItem)
    abstract fun addFirst(event: SingleProspectFieldItem)
    abstract fun deleteItem(event: SingleProspectFieldItem)

    protected class ProspectSearchViewHolder(model: SingleProspectsModel, itemView: View) : ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_prospectTitle)
        val mValue: EditText = itemView.findViewById(R.id.tv_prospectValue)
        val mAuto: AutoCompleteTextView = itemView.findViewById(R.id.atv_prospectValue)
        val mProgressBar: ProgressBar = itemView.findViewById(R.id.pb_search)
        // Starts empty and needs model.activity to be non-null, because !! throws otherwise. The
        // two methods below refill this same instance rather than replacing it.
        private val mAdapter: ArrayAdapter<String> = ArrayAdapter<String>(model.activity!!, android.R.layout.simple_expandable_list_item_1, ArrayList())

        // Replaces all suggestions with result, then sets the field text. result must be non-null
        // or the !! throws. An empty list just leaves no suggestions.
        fun updateSearchAdapter(searchText: String?, result: ArrayList<String>?) {
            mAdapter.clear()
            mAdapter.addAll(result!!)
            mAuto.setText(searchText)
        }

        fun clearSearchAdapter() {
            mAdapter.clear()
            mAuto.setText("")
        }

        init {
            // With notify-on-change enabled, each clear and addAll call refreshes the dropdown at
            // once, so callers never need to call notifyDataSetChanged themselves.
            mAdapter.setNotifyOnChange(true)
            mAuto.dropDownHorizontalOffset = mAuto.height
            // Suggestions are filtered and shown after a single typed character.
            mAuto.threshold = 1
            mAuto.setAdapter(mAdapter)
            // Anchors the dropdown to the autocomplete field itself, using that field's own view
            // ID.
            mAuto.setDropDownAnchor(R.id.atv_prospectValue)
        }
    }

    protected class ProspectEditTextViewHolder(itemView: View) : ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById<TextView>(R.id.tv_prospectTitle)
        val mValue: EditText = itemView.findViewById<EditText>(R.id.tv_prospectValue)
    }

    protected class ProspectMenuViewHolder(model: SingleProspectsModel, viewType: Int, itemView: View) : ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById<TextView>(R.id.tv_prospectTitle)
        val mValue: TextView = itemView.findViewById<TextView>(R.id.acs_prospectValue)
        val mClickable: View = itemView.findViewById<View>(R.id.v_clickable)
    }

    protected class ProspectSectionViewHolder(presenter: SingleProspectsPresenter,
                                              model: SingleProspectsModel,
                                              mItemAction: PublishSubject<SingleProspectsUpdateActionModel>,
                                              itemView: View) : ViewHolder(itemView) {
        val mStateIdentityImageView: AppCompatImageView
        val mTitle: TextView

        //Inner RecyclerView
        val mInnerProspectsList: RecyclerView
        val mLinearLayoutManager: LinearLayoutManager
        val mSingleProspectsAdapter: SingleProspectsAdapter
        val mClickable: View

        init {
            mStateIdentityImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_sectionIdentity)
            mTitle = itemView.findViewById<TextView>(R.id.tv_sectionTitle)
            mInnerProspectsList = itemView.findViewById<RecyclerView>(R.id.recycler_view)
            // Each holder gets its own layout manager because a LinearLayoutManager can be
            // attached to only one RecyclerView.
            mLinearLayoutManager = LinearLayoutManager(model.activity)
            // Each section row gets its own inner adapter, but all of them share the presenter,
            // the model and mItemAction. As a result, actions from inner rows are emitted on the
            // outer list's subject.
            mSingleProspectsAdapter = SingleProspectsAdapter(presenter, model, mItemAction)
            mClickable = itemView.findViewById<View>(R.id.v_clickable)
        }
    }

    protected class EmptyViewHolder(itemView: View) : ViewHolder(itemView) {
        val mTitle: TextView

        init {
            mTitle = itemView.findViewById(R.id.tv_emptyTitle)
        }
    }
}
