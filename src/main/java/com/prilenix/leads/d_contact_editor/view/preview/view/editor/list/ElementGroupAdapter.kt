/*
 * Shows the entries of one GroupModel as editable rows and serves as the ElementManager that each
 * row's holder receives in initElement. Calls from the holders to updateElement, addElement and
 * removeElement change the shared GroupModel first. They then notify the RecyclerView and post a
 * SendElement on the default EventBus, coded 0 for add, 1 for remove and 2 for update. The row
 * count is read straight from the model, so the model must change before any notify call.
 * removeElement never leaves the list empty, because removing the only row puts a new blank
 * element in its place.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.contact.SendElement
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CustomFieldsItem
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditorCallBack
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.holder.ElementViewHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.model.GroupModel

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ElementGroupAdapter(
    private val mRxSchedulers: RxSchedulers,
    private val mEditorCallBack: EditorCallBack,
    private val mGroupModel: GroupModel
) : RecyclerView.Adapter<ElementViewHolder>(), ElementManager {

    private var isNeedNewPhantomFocus = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.view_holder_phantom_nowsite, parent, false)
        return ElementViewHolder(mRxSchedulers, view)
    }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        // Reading an entry assumes every entry in groupItems is an Element. Any other type throws
        // ClassCastException.
        val element = mGroupModel.getGroupItems()[position]
        val phantom = mGroupModel.phantom

        Timber.e("Element ------------------------ %s", element)
        Timber.e("Phantom ------------------------ %s", phantom)

        holder.initElement(this, element, phantom)
        // With exactly one row, its delete control is hidden when both text and value are empty,
        // so a lone blank row offers no delete, and INVISIBLE keeps its space in the layout. For
        // example, a single row with only a value filled in still shows the control. Any other
        // count shows it on every row.
        when (itemCount) {
            1 -> {
                if (RawTextUtils.isEmpty(element.text) && RawTextUtils.isEmpty(element.value)) {
                    Timber.e("onBindViewHolder ------------------------ 1 first + empty")
                    holder.setVisibilityDelete(View.INVISIBLE)
                } else {
                    Timber.e("onBindViewHolder ------------------------ 2 first + full")
                    holder.setVisibilityDelete(View.VISIBLE)
                }
            }
            else -> {
                Timber.e("onBindViewHolder ------------------------ 3 multy")
                holder.setVisibilityDelete(View.VISIBLE)
            }
        }
    }

    override fun getItemCount(): Int = mGroupModel.getGroupItems().size

    override fun updateElement(elementToUpdate: Element?) {
        // A null argument is ignored, so the model is not changed and no event is posted.
        elementToUpdate?.let {
            Timber.e("updateElement ------------------------ %s", it.id)
            mGroupModel.updateGroupItem(it)

            EventBus.getDefault().post(
                SendElement(
                    2,
                    CustomFieldsItem(it.value, null, it.type)
                )
            )
        }
    }

    override fun addElement() {
        // Each of the phone, email and URL types passes its own prefix to findFreePhantomId to get
        // a placeholder id; any other type gets an empty id.
        val id = when (mGroupModel.phantom.phantomType) {
            "Phone" -> mGroupModel.findFreePhantomId("-100")
            "Email" -> mGroupModel.findFreePhantomId("-200")
            "URL" -> mGroupModel.findFreePhantomId("-300")
            else -> ""
        }
        Timber.e("addElement ------------------------ %s", id)
        isNeedNewPhantomFocus = itemCount != 0

        val element = Element(id, Element.NEW_ELEMENT_ORDINAL)
        mGroupModel.addGroupItem(element)
        // The element was appended, so it sits at the last index: with two rows before the add,
        // the size is now 3 and the insert is reported at 2.
        notifyItemInserted(mGroupModel.getGroupItems().size - 1)

        EventBus.getDefault()
            .post(
                SendElement(
                    0,
                    CustomFieldsItem(element.value, null, element.type)
                )
            )
    }

    override fun removeElement(elementToRemove: Element?) {
        elementToRemove?.let { element ->
            Timber.e("removeElement ------------------------ %s", element.id)
            mEditorCallBack.hideKey()

            // The element is looked up again by id, so the instance that is removed is the model's
            // own entry. If the id is absent or the position is -1, nothing changes and no event
            // is posted.
            val elementById = Element.getElementById(mGroupModel.getGroupItems(), element.id)
            val elementPosition = Element.getElementPosition(mGroupModel.getGroupItems(), elementById)
            if (elementPosition > -1 && elementById != null) {
                // Removing before addElement makes itemCount 0 there, so the new blank row is
                // inserted at position 0. notifyDataSetChanged then rebinds every row, so the
                // delete visibility is worked out again.
                if (itemCount == 1) {
                    mGroupModel.removeGroupItem(elementById)

                    addElement()
                    notifyDataSetChanged()
                } else {
                    mGroupModel.removeGroupItem(elementById)
                    notifyItemRemoved(elementPosition)
                }

                // The event carries the removed element's value and type, which can still be read
                // after it has left the model.
                EventBus.getDefault()
                    .post(
                        SendElement(
                            1,
                            CustomFieldsItem(elementById.value, null, elementById.type)
                        )
                    )
            }
        }
    }
}
