/*
 * Shows contacts in a RecyclerView with a search header at position 0 and one checkable row per
 * contact after it, so each row's position is one more than its index in the backing list. Callers
 * fill the list with setData, addData, updateItem and clearData. updateCheckedStateMarker sets a
 * bulk check state that the bind step applies over each contact's own flag, and updateItem clears
 * it again. Taps, long taps and the search field are passed to a LocalContactListener. Whether a
 * contact can be ticked depends on the model's current send action.
 */
package com.prilenix.leads.e_local_contacts.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.e_local_contacts.core.LocalContactListener
import com.prilenix.leads.e_local_contacts.core.LocalContactsModel
import com.prilenix.leads.e_local_contacts.dagger.LocalContactsScope.LocalContactsCheckState
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.view.custom.CustomCircleImageView

class LocalContactsAdapter(private val mModel: LocalContactsModel): BaseLoadMoreAdapter() {

    /**
     * View types: the header at position 0, and contacts at every other position.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    private var mListener: LocalContactListener? = null
    /**
     * Backing list of contacts without the header; index i is shown at adapter position i + 1.
     */
    private var mItems: MutableList<LocalContact>? = ArrayList<LocalContact>()

    /**
     * Bulk check state used on bind; EMPTY_CHECK until updateCheckedStateMarker sets another
     * value, and set back to it by updateItem.
     */
    private var mAllItemsChecked = LocalContactsCheckState.EMPTY_CHECK

    fun setData(myDataset: List<LocalContact>?) {
        mItems?.clear()
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list with only the header shown.
        mItems = myDataset?.let { ArrayList(it) } ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addData(contacts: List<LocalContact>) {
        // start is the adapter position of the first new row because itemCount already counts the
        // header: with 3 contacts, start is 4, and adding 2 new ones notifies positions 4 and 5.
        val start = itemCount
        for (item in contacts) {
            // Contacts already in the list by equality are skipped, so the notified range covers
            // only those actually added.
            if (mItems!!.contains(item).not()) {
                mItems!!.add(item)
            }
        }
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun updateItem(localContact: LocalContact) {
        // The bulk state is dropped so rows bind from each contact's own isChecked again; only the
        // row for this contact is rebound here.
        mAllItemsChecked = LocalContactsCheckState.EMPTY_CHECK
        val indexOf = mItems!!.indexOf(localContact)
        // A contact not in the list (indexOf gives -1) is ignored.
        if (indexOf != -1) {
            mItems!![indexOf] = localContact
            // adapter positions are shifted by one because of the search header
            notifyItemChanged(indexOf + 1)
        }
    }

    fun updateCheckedStateMarker(@LocalContactsCheckState btnCheckState: Int) {
        mAllItemsChecked = btnCheckState
    }

    fun clearData() {
        if (itemCount > 0) {
            mItems!!.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Only the two view types from getItemViewType are expected; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_header_search,
                    parent,
                    false
                )
                ViewHeader(v)
            }
            TYPE_ITEM -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_local_contact_check,
                    parent,
                    false
                )
                ViewHolder(v)
            }
            else -> throw RuntimeException(
                "LocalContactsAdapter: there is no type that matches the type $viewType + make sure your using types correctly"
            )
        }
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {


        if (rawHolder is ViewHolder) {
            val holder = rawHolder
            UiUtils.cleanUp(holder.mAvatar)
            UiUtils.cleanUp(holder.mName)
            UiUtils.cleanUp(holder.mCheckBox)

            ThemeViewUtils.setAppCompatCheckBoxColors(holder.mCheckBox, Color.LTGRAY, Color.BLACK)

            val localContact = getItem(position)

            val photo = localContact.photo
            // Without a photo, the avatar uses the sales avatar size and a light gray tinted
            // placeholder, with the initials shown over it. With a photo, the initials are hidden
            // and the image is loaded at the larger size.
            if (RawTextUtils.isEmpty(photo)) {
                val sizeX2 = SingletonContext.getDimenPixel(R.dimen.sales_avatar_size)
                holder.mAvatar.layoutParams = LinearLayout.LayoutParams(sizeX2, sizeX2)
                val drawable: Drawable? = AppCompatResources.getDrawable(mModel.getContext(), R.drawable.ic_edit_empty)
                val mutableDrawable: Drawable = DrawableCompat.wrap(drawable!!)
                DrawableCompat.setTint(mutableDrawable, Color.LTGRAY)
                holder.mAvatar.setImageDrawable(mutableDrawable)
                holder.mContactInitials.text = localContact.initials
                holder.mContactInitials.visibility = View.VISIBLE
            } else {
                holder.mContactInitials.visibility = View.GONE
                val sizeX2 = SingletonContext.getDimenPixel(R.dimen.middle_avatar_size_x2)
                holder.mAvatar.layoutParams = LinearLayout.LayoutParams(sizeX2, sizeX2)
                ImageUtility.load(mModel.getActivity(), photo, holder.mAvatar)
            }
            holder.mName.text = localContact.name
            holder.mEmail.text = getEmailText(localContact)
            holder.mPhone.text = getPhoneText(localContact)

            // The bulk state decides the tick: ALL_CHECKED ticks only complete contacts that are
            // valid for the model's send action, ALL_UNCHECKED unticks every row, and EMPTY_CHECK
            // shows the contact's stored flag.
            when (mAllItemsChecked) {
                LocalContactsCheckState.ALL_CHECKED -> {
                    holder.mCheckBox.isChecked =
                        localContact.isFull && localContact.isValidContact(mModel.getSendAction())
                }
                LocalContactsCheckState.ALL_UNCHECKED -> {
                    holder.mCheckBox.isChecked = false
                }
                LocalContactsCheckState.EMPTY_CHECK -> {
                    holder.mCheckBox.isChecked = localContact.isChecked
                }
            }

            // A tap toggles the row. A ticked row is unticked and reported false. An unticked
            // complete contact is ticked and reported true only if it is valid for the send
            // action; otherwise it is reported false.
            holder.mClickable.setOnClickListener {
                if (holder.mCheckBox.isChecked) {
                    holder.mCheckBox.isChecked = false
                    mListener?.setContactCheckState(localContact.id, false)
                } else {
                    if (localContact.isFull) {
                        if (localContact.isValidContact(mModel.getSendAction())) {
                            holder.mCheckBox.isChecked = true
                            mListener?.setContactCheckState(localContact.id, true)
                        } else {
                            holder.mCheckBox.isChecked = false
                            mListener?.setContactCheckState(localContact.id, false)
                        }
                    } else {
                        // An incomplete contact is reported true to the listener while its box is
                        // left as it is.
                        mListener?.setContactCheckState(localContact.id, true)
                    }
                }
            }

            // Returning true consumes the long tap, so it does not also fire the click listener.
            holder.mClickable.setOnLongClickListener {
                mListener?.startEditContact(localContact.id)
                true
            }

        } else if (rawHolder is ViewHeader) {

            // The search field is handed to the listener each time the header is bound.
            mListener?.initSearchContactListeners(rawHolder.mEditTextSearch)

            rawHolder.mSearchClear.setOnClickListener {
                // setText runs only when the field holds text, so clearing an empty field causes
                // no new text change.
                if (!RawTextUtils.isEmpty(rawHolder.mEditTextSearch.text))
                    rawHolder.mEditTextSearch.setText("")
            }
        }
    }

    /**
     * A single number is shown as it is. Several numbers show the first one plus the count of the
     * others through the s_and_d_more format; with three numbers that is the first plus 2. A null
     * or empty list shows the no-phones text.
     */
    private fun getPhoneText(localContact: LocalContact): String? {
        return when {
            localContact.phoneNumber?.size == 1 -> {
                localContact.phoneNumber?.first()
            }
            (localContact.phoneNumber?.size ?: 0) > 1 -> {
                String.format(
                    SingletonContext.getString(R.string.s_and_d_more),
                    localContact.phoneNumber?.first(),
                    localContact.phoneNumber!!.size - 1
                )
            }
            else -> {
                SingletonContext.getString(R.string.no_phones_available)
            }
        }
    }

    /**
     * Same rule as getPhoneText, applied to email addresses, with the no-emails text as the
     * fallback.
     */
    private fun getEmailText(localContact: LocalContact): String? {
        return when {
            localContact.email?.size == 1 -> {
                localContact.email?.first()
            }
            (localContact.email?.size ?: 0) > 1 -> {
                String.format(
                    SingletonContext.getString(R.string.s_and_d_more),
                    localContact.email?.first(),
                    localContact.email!!.size - 1
                )
            }
            else -> {
                SingletonContext.getString(R.string.no_emails_available)
            }
        }
    }


    override fun getItemCount(): Int {
        // The header row is always counted, so an empty or null list still gives 1.
        return if (mItems != null) 1 + mItems!!.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    private fun getItem(position: Int): LocalContact {
        // Removes the header offset, so only positions from 1 upward are valid here.
        return mItems!![position - 1]
    }

    fun setListener(listener: LocalContactListener?) {
        this.mListener = listener
    }

    /**
     * The header, and any contact whose id is missing or not a number, gets -1.
     */
    override fun getItemId(position: Int): Long {
        if (isPositionHeader(position)) return -1
        return getItem(position).id?.toLongOrNull() ?: -1
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Stable ids are switched on whatever value the caller passes.
        super.setHasStableIds(true)
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    class ViewHeader(v: View) : RecyclerView.ViewHolder(v) {
        var mEditTextSearch: EditText = v.findViewById(R.id.et_search_name)
        var mSearchClear: AppCompatImageView = v.findViewById(R.id.iv_clear_search)
        init {
            // The keyboard shows a done action for the search field.
            mEditTextSearch.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mClickable: View = v.findViewById(R.id.v_clicableLocalContactView)
        var mAvatar: CustomCircleImageView = v.findViewById(R.id.iv_localContactAvatar)
        var mContactInitials: TextView = v.findViewById(R.id.tv_contactInitials)
        var mName: TextView = v.findViewById(R.id.tv_localContactTitle)
        var mEmail: TextView = v.findViewById(R.id.tv_localContactEmail)
        var mPhone: TextView = v.findViewById(R.id.tv_localContactPhone)
        var mCheckBox: AppCompatCheckBox = v.findViewById(R.id.cb_localContactCheckBox)
    }
}
