/*
 * Backs a popup menu of business profiles in a RecyclerView, keeping one optional selected profile
 * and reporting taps through a PublishSubject. setData replaces the list and works out the
 * selection from an id. Binding highlights the row equal to the selected profile and sets a click
 * listener. A tap either selects the tapped profile or, if it is already selected, emits a null
 * action. Every row uses one view type, and each mutating method sends the matching RecyclerView
 * change notification.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.view.BaseModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.UiUtils
import kom.raw.day_picker.TypefaceHelper

class NavChatBusinessProfilesPopupMenuAdapter(
  private val mModel: BaseModel,
  private val mItemClicks: PublishSubject<NavBusinessProfilesActionModel>
) : BaseNavBusinessProfilesCheckedPopupMenuAdapter<NavLiteBusinessProfile>() {

    private var mSelectedProfile: NavLiteBusinessProfile? = null

    private var mItems = mutableListOf<NavLiteBusinessProfile>()
    override fun setData(items: MutableList<out NavLiteBusinessProfile>) {
    }

	/**
	 * The incoming list is copied, so later changes made by the caller don't alter the rows.
	 * Example: id 5 selects the profile whose id is 5, and if none matches, the earlier selection
	 * stays. Both -1 and null clear the selection, and the whole list is redrawn in every case.
	 */
	fun setData(items: MutableList<NavLiteBusinessProfile>, id: Int?) {
        mItems = items.toMutableList()
		if (id != -1 || id == null) {
			if (id != null) {
				initSelectedProfileByID(id)
			}
			if (id == null) {
				deselectAll()
			}
			notifyDataSetChanged()
		}
		else {
			deselectAll()
			notifyDataSetChanged()
		}
	}

    override fun addItem(item: NavLiteBusinessProfile) {
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    /**
     * Items are matched by equals, so the replacement must compare equal to the stored entry. An
     * item that isn't in the list is ignored.
     */
    fun updateItem(item: NavLiteBusinessProfile) {
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

    /**
     * A position outside 0..size leaves the list unchanged and sends no notification.
     */
    override fun addItem(item: NavLiteBusinessProfile, position: Int) {
		try {
			mItems.add(position, item)
			notifyItemInserted(position)
		} catch (ex: IndexOutOfBoundsException) {
        }
    }

    override fun addLast(item: NavLiteBusinessProfile) {
        // itemCount returns mItems.size, so this appends at the end.
        val count = itemCount
        mItems.add(count, item)
        notifyItemInserted(count)
    }

    override fun addFirst(item: NavLiteBusinessProfile) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun deleteItem(item: NavLiteBusinessProfile) {
        // The index is read before removal because the notification needs it. remove drops the
        // first equal element, which is the one indexOf found.
        val index = mItems.indexOf(item)
        if (mItems.remove(item)) {
			notifyItemRemoved(index)
        }

    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clearing through a sublist view empties the list in place. The size captured
            // beforehand tells the view how many rows disappeared.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }



    /* --- VIEW HOLDERS --- */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only ever returns TYPE_ITEM, so the error branch runs only if some other
        // type is passed in.
        when (viewType) {
            TYPE_ITEM -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_nav_popup_menu_item, parent, false)
                return BaseNavBusinessProfilesCheckedPopupMenuAdapter.NavChatViewHolder(v)
            }
            else -> throw RuntimeException(
                "LocalContactsAdapter: there is no type that matches the type "
                        + viewType + " + make sure your using types correctly"
            )
        }
    }



	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val actualPosition = position
		when (holder) {
			is BaseNavBusinessProfilesCheckedPopupMenuAdapter.NavChatViewHolder -> initProfile(
				holder,
				actualPosition
			)
		}
	}



	private fun initProfile(
			cardViewHolder: BaseNavBusinessProfilesCheckedPopupMenuAdapter.NavChatViewHolder,
			position: Int
	) {
		// Skips binding when the position is past the end of the current list.
		if (mItems.size > position) {
			val part = mItems[position]
			UiUtils.cleanUp(cardViewHolder.mName)
	        // Only the first row shows the padding view, which gives the menu spacing at its top.
	        if (position == 0) {
				cardViewHolder.mPadding.visibility = View.VISIBLE
            } else {
				cardViewHolder.mPadding.visibility = View.GONE
            }
			cardViewHolder.mName.text = part.businessName
			// The selection is compared with equals, so a profile that equals the stored one after
			// setData still shows as selected.
			markView(cardViewHolder.mName, part == mSelectedProfile)
	        cardViewHolder.mName.setOnClickListener(null)
			// Tapping the selected row emits a null profile but leaves mSelectedProfile set.
			// Tapping another row stores it first, then emits it. notifyDataSetChanged rebinds
			// every row so the highlight moves.
			cardViewHolder.mName.setOnClickListener { v ->
				if (part == mSelectedProfile) {
					mItemClicks.onNext(NavBusinessProfilesActionModel(null))
		        } else {
					setSelectedProfile(part)
					mItemClicks.onNext(NavBusinessProfilesActionModel(part))
		        }
				notifyDataSetChanged()
	        }
	    }
	}

	private fun markView(checkView: CheckedTextView, isSelected: Boolean) {
		// Both branches set the same text colour; only the background and the font weight differ.
		// With no activity, Typeface.create receives a null family and falls back to the default
		// font.
		if (isSelected) {
			checkView.background = SingletonContext.getDrawable(R.drawable.shape_selected_business_profile_popup_menu)
			checkView.typeface = Typeface.create(mModel.activity?.let { TypefaceHelper.get(it, "poppins") }, Typeface.BOLD)
            checkView.setTextColor(SingletonContext.getColor(R.color.mainText))
        } else {
			checkView.typeface = Typeface.create(mModel.activity?.let { TypefaceHelper.get(it, "poppins") }, Typeface.NORMAL)
			checkView.background = null
            checkView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

	private fun setSelectedProfile(profile: NavLiteBusinessProfile) {
        mSelectedProfile = profile
    }

	private fun initSelectedProfileByID(profileID: Int) {
        // When called from setData, the id is never -1, so the loop always runs. If no id matches,
        // the earlier selection is kept.
        if (mSelectedProfile == null || profileID != -1) {
            for (profile in mItems) {
				if (profile.id == profileID) {
                    mSelectedProfile = profile
                    break
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedProfile = null
    }


    override fun getItems(): MutableList<NavLiteBusinessProfile> {
        return mItems
    }

    /**
     * Out-of-range positions, including negative ones, return null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (ex: IndexOutOfBoundsException) {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Although declared after the methods, this is initialised during construction, so it is set
     * before any view type is requested.
     */
    private val TYPE_ITEM = 1
}
