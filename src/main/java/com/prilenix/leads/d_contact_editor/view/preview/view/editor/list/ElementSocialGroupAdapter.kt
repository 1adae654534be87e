/*
 * Shows the entries of one social GroupModel as editable rows and acts as the ElementManager
 * passed to each ElementSocialViewHolder. Calls from the holders change the shared GroupModel,
 * notify the RecyclerView and post a SendElement on the default EventBus, coded 0 for add, 1 for
 * remove and 2 for update. Unlike ElementGroupAdapter, it hands isNeedNewPhantomFocus to each
 * bind. It also replaces a removed last row using item-level notifications only.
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
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.holder.ElementSocialViewHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.model.GroupModel

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ElementSocialGroupAdapter(
    private val mRxSchedulers: RxSchedulers,
    private val mEditorCallBack: EditorCallBack,
    private val mGroupModel: GroupModel
) : RecyclerView.Adapter<ElementSocialViewHolder>(), ElementManager {

    /**
     * addElement sets this to true when it appends to a non-empty list and to false when the list
     * was empty, as after the only row has been removed. Each later bind passes the current value
     * to the holder.
     */
    private var isNeedNewPhantomFocus = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementSocialViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.view_holder_phantom_social_nowsite, parent, false)
        return ElementSocialViewHolder(mRxSchedulers, view)
    }

    override fun onBindViewHolder(holder: ElementSocialViewHolder, position: Int) {
        // Reading an entry assumes every entry in groupItems is an Element.
        val element = mGroupModel.getGroupItems()[position]
        val phantom = mGroupModel.phantom

        val itemCount = itemCount
        holder.initElement(isNeedNewPhantomFocus, this, element, phantom)
        // With one row, the delete control is hidden only when both text and value are empty, for
        // example on the blank row added after the last one was removed. Any other count shows it.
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
        // Here a null argument throws NullPointerException instead of being ignored.
        elementToUpdate!!.let {
            Timber.e("updateElement ------------------------ %s", it.id)
            mGroupModel.updateGroupItem(it)

            EventBus.getDefault().post(
                SendElement(2, CustomFieldsItem(it.value, null, it.type))
            )
        }
    }

    override fun addElement() {
        // Each of the four social types passes its own prefix to findFreePhantomId; any other type
        // gets an empty id.
        val id = when (mGroupModel.phantom.phantomType) {
            "Facebook" -> mGroupModel.findFreePhantomId("-400")
            "Twitter" -> mGroupModel.findFreePhantomId("-500")
            "LinkedIn" -> mGroupModel.findFreePhantomId("-600")
            "Instagram" -> mGroupModel.findFreePhantomId("-700")
            else -> ""
        }
        Timber.e("addElement ------------------------ %s", id)
        isNeedNewPhantomFocus = itemCount != 0

        val element = Element(id, Element.NEW_ELEMENT_ORDINAL)
        mGroupModel.addGroupItem(element)
        // The new element is at the last index: with one row before the add, the insert is
        // reported at 1.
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
            mEditorCallBack.hideKey()

            // The element is looked up again by id. If it is not found, nothing changes and no
            // event is posted.
            val elementById = Element.getElementById(mGroupModel.getGroupItems(), element.id)
            val elementPosition = Element.getElementPosition(mGroupModel.getGroupItems(), elementById)
            if (elementPosition > -1 && elementById != null) {
                // The removal at position 0 is reported before addElement runs, so the count goes
                // 1, 0, 1 in step with each notification. addElement then sets the flag to false
                // and inserts at position 0.
                if (itemCount == 1) {
                    mGroupModel.removeGroupItem(elementById)
                    notifyItemRemoved(elementPosition)
                    addElement()
                } else {
                    mGroupModel.removeGroupItem(elementById)
                    notifyItemRemoved(elementPosition)
                }

                // The event carries the removed element's value and type, which can still be read
                // after its removal.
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
