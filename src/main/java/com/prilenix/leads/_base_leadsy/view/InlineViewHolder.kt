/*
 * Binds one row of the contact list and serves both the header and the contact layouts. Views are
 * looked up once by id, and contact rows reset them before filling them. A contact row shows a
 * loaded avatar or an initials placeholder, plus a trimmed display name that falls back to e-mail,
 * phone or the first element. It emits its row item on tap. Header rows show the section key, and
 * the order code switches which spacer view is visible.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.view.custom.CustomCircleImageView

class InlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every view is nullable because the same holder wraps both layouts, and findViewById returns
     * null for ids absent from the inflated one.
     */
    private val mClickable: View?
    private val mAvatar: CustomCircleImageView?
    private val mStatus: AppCompatImageView?
    private val mContactInitials: TextView?
    private val mIdentity: TextView?
    private val mName: TextView?
    private val mSpaceName: View?
    private val mSpaceData: View?

    init {
        mClickable = itemView.findViewById(R.id.v_clickable)
        mContactInitials = itemView.findViewById(R.id.tv_contactInitials)
        mName = itemView.findViewById(R.id.tv_name)
        mIdentity = itemView.findViewById(R.id.tv_item_identity)
        mAvatar = itemView.findViewById(R.id.cciv_avatar)
        mStatus = itemView.findViewById(R.id.iv_contactStatus)
        mSpaceName = itemView.findViewById(R.id.sp_name)
        mSpaceData = itemView.findViewById(R.id.sp_data)
    }

    fun bindContactItem(context: Context?, clickListener: PublishSubject<InlineAdapter.LineItem>, item: InlineAdapter.LineItem?, order: Long) {
        // Rows without a contact profile keep whatever their previous binding left in them.
        if (item == null || item.contact == null || item.contact.publicProfile == null) {
            return
        }
        val publicProfile: PublicProfile = item.contact.publicProfile!!

        if (publicProfile != null) {
            // Holders are recycled, so the initials, avatar, name and click listener are reset
            // before this contact's data is applied.
            if (mContactInitials != null) {
                mContactInitials.visibility = View.GONE
            }
            if (mAvatar != null) {
                UiUtils.cleanUp(mAvatar)
            }
            if (mName != null) {
                UiUtils.cleanUp(mName)
            }
            if (mClickable != null) {
                mClickable.setOnClickListener(null)
            }
            mAvatar?.setImageDrawable(null)
            // Only a real picture URL is loaded. A missing or default one gets a transparent
            // placeholder, and the initials text is made visible.
            if (publicProfile.pictureURL != null && item.contact.isDefaultAvatar(publicProfile.pictureURL).not()) {
                ImageUtility.load(context, publicProfile.pictureURL, mAvatar, 2)
            } else {
                mAvatar?.setImageDrawable(ColorDrawable(SingletonContext.getColor(R.color.imageTintTransparent)))
                mContactInitials?.visibility = View.VISIBLE
                mContactInitials?.text = item.contact.initials
            }
            val name: CharSequence = publicProfile.personDisplayName ?: ""
            // Trim leading and trailing whitespace/control characters
            val len = name.length
            // Same rule as String.trim: characters with code up to 0x20 are dropped from both
            // ends. st advances to the first kept character, then et moves back from the end.
            // Example: "  Bob\n" gives st = 2 and et = 4, so "Bob". An all-blank name leaves st
            // past et and yields an empty string.
            var st = 0
            var et = len - 1
            var startFound = false
            while (st <= et) {
                val cp: Char = name.get(if (startFound) et else st)
                val cpOk = cp.toInt() <= 0x20
                if (startFound) {
                    if (cpOk.not()) {
                        break
                    }
                    et--
                } else {
                    if (cpOk.not()) {
                        startFound = true
                    } else {
                        st++
                    }
                }
            }
            var nameFilterStr = name.subSequence(st, et + 1).toString()
            if (nameFilterStr.length == 0) {
                // An empty trimmed name falls back to an identifier taken from the profile
                // elements.
                nameFilterStr = getDisplayValue(publicProfile.elements)
            }
            if (mName != null) {
                mName.text = nameFilterStr
            }
            setSpace(order)
            if (mClickable != null) {
                // Each tap pushes this row's LineItem to the adapter's subject, so subscribers
                // receive the same object held in the adapter's list.
                mClickable.setOnClickListener { clickListener.onNext(item) }
            }
        }
    }

    fun bindHeaderItem(headerOrder: Long, item: Contact?) {
        if (item == null || item.publicProfile == null) {
            return
        }
        val publicProfile: PublicProfile = item.publicProfile!!

        if (publicProfile != null) {
            if (mIdentity != null) {
                UiUtils.cleanUp(mIdentity)
            }
            // Follows the same key rules as InlineAdapter.setData, so both must change together or
            // header text will disagree with the grouping. Orders other than 1 to 4 set no text
            // here.
            if (headerOrder == 3L || headerOrder == 4L) {
                if (RawTextUtils.isEmpty(item.createdOn).not()) {
                    mIdentity?.text = item.createdOn.substring(0, 10)
                } else {
                    mIdentity?.text = SingletonContext.getString(R.string.unknown_ad)
                }
            } else if (headerOrder == 1L || headerOrder == 2L) {
                if (TextUtils.isEmpty(publicProfile.personDisplayName).not()) mIdentity?.text = TextUtils.substring(publicProfile.personDisplayName, 0, 1).toUpperCase(Locale.getDefault()) else mIdentity?.text = ""
            }
            mIdentity?.setBackgroundColor(SingletonContext.getColor(R.color.background))
        }
    }

    private fun setSpace(order: Long) {
        // Orders 3 and 4 show the data spacer, and 1 and 2 show the name spacer. Any other order
        // leaves both as the last bind set them.
        if (order == 3L || order == 4L) {
            mSpaceName?.visibility = View.GONE
            mSpaceData?.visibility = View.VISIBLE
        } else if (order == 1L || order == 2L) {
            mSpaceName?.visibility = View.VISIBLE
            mSpaceData?.visibility = View.GONE
        }
    }

    /**
     * Returns the first Email element's value, else the first Phone element's, else the first
     * element's value whatever its type. A null or empty array gives an empty string.
     */
    private fun getDisplayValue(elements: Array<Element>?): String {
        if (elements == null || elements.size == 0) {
            return ""
        }
        for (element in elements) {
            if (element.type == "Email") {
                return element.getValue()
            }
        }
        for (element in elements) {
            if (element.type == "Phone") {
                return element.getValue()
            }
        }
        return elements[0].value
    }
}
