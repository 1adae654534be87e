/*
 * Shows a fixed list of seven editable rows, one per field type, and writes what the user types
 * straight into the model's contact object. When a row is bound, it is prefilled from the
 * contact's existing element of that type and subscribed to its EditText. After a pause in typing,
 * the text is stored on the contact's BasicInfo under that row's type, and the whole contact is
 * posted on the EventBus.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.SendContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactModel

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ContactEditAdapter(context: Context, editContactModel: EditContactModel) : RecyclerView.Adapter<ContactEditAdapter.ViewHolder>() {
    private val elements = ArrayList<Element>()
    /**
     * Keyed by EditText, so a recycled row drops its earlier subscription before getting a new
     * one; otherwise one view would keep updating several field types.
     */
    private val subscriptions = HashMap<EditText, Disposable>()
    private val model: EditContactModel
    private val contact: EastusContact
    private val context: Context

    init {
        model = editContactModel
        // The model's contact must be set before the adapter is built; a null contact throws here.
        contact = editContactModel.contact!!
        this.context = context
        initItems()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_social_contact, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(elements[position])
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    private fun initValidation(description: EditText, elementas: Element) {
        // Disposes the subscription left by this view's previous binding, if any.
        subscriptions.remove(description)?.dispose()
        // skip(1) drops the current text that textChanges emits on subscribe, so the prefilled
        // value is not treated as an edit. Debounce emits on its own scheduler, so observeOn
        // brings the result back to androidThread() before the contact is changed.
        subscriptions[description] = RxTextView
            .textChanges(description)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(model.rxSchedulers!!.androidThread())
            .observeOn(model.rxSchedulers!!.androidThread())
            .subscribe({ charSequence: CharSequence ->
                val elS = charSequence.toString()
                val eltype = elementas.type
                updateElement(eltype, elS)
                EventBus.getDefault().post(SendContact(contact))
            }) { throwable: Throwable? -> Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString()) }
    }

    /**
     * BasicInfo is created on demand so the first edit on an empty contact has a target; a type
     * not listed matches no branch and changes nothing.
     */
    private fun updateElement(eltype: String, elS: String) {
        if (contact.basicInfo == null)
            contact.basicInfo = BasicInfo()
        when (eltype) {
            "Phone" -> contact.basicInfo!!.phone = elS
            "Email" -> contact.basicInfo!!.email = elS
            "URL" -> contact.basicInfo!!.website = elS
            "Facebook" -> contact.basicInfo!!.facebook = elS
            "Twitter" -> contact.basicInfo!!.twitter = elS
            "LinkedIn" -> contact.basicInfo!!.linkedIn = elS
            "Instagram" -> contact.basicInfo!!.instagram = elS
        }
    }

    private fun initItems() {
        // The range 0..6 is inclusive, so it makes seven placeholders that carry only a type.
        // Their order is the display order, so position 4 is LinkedIn.
        for (i in 0..6) {
            val element = Element()
            when (i) {
                0 -> element.type = "Phone"
                1 -> element.type = "Email"
                2 -> element.type = "URL"
                3 -> element.type = "Facebook"
                4 -> element.type = "LinkedIn"
                5 -> element.type = "Twitter"
                6 -> element.type = "Instagram"
            }
            elements.add(element)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.icon)
        @JvmField
        var icon: AppCompatImageView? = null

        @BindView(R.id.edit_text)
        @JvmField
        var editText: EditText? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(element: Element) {
            editText!!.hint = element.type
            // The placeholder has no value; the text comes from the contact's matching element, or
            // else an empty string, which also clears text left over from a recycled row.
            val existingElement = Element.searchElementWithType(contact, element.type)
            val imageByType = Phantom.getImageByType(element.type)
            if (icon != null)
                Glide.with(context).load(imageByType).into(icon!!)
            if (existingElement != null) {
                editText!!.setText(existingElement.value)
            } else {
                editText!!.setText("")
            }
            // Runs after setText, so the skip(1) in initValidation swallows the prefilled text.
            initValidation(editText!!, element)
        }
    }
}
