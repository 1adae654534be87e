/*
 * Defines the contact record that Gson fills from JSON, mapping each capitalised key to a nullable
 * property, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * the fields in one fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so adding, removing or reordering a field means changing both methods together. Nullable
 * Int and Boolean values go out as a presence flag followed by the value. Nested lists go out as a
 * flag, a count and then each item's own parcel data.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null; the var
 * properties can be edited after parsing.
 */
data class BasicInfo(

	@field:SerializedName("IsPhoneSubscribed")
	val isPhoneSubscribed: Boolean? = null,

	@field:SerializedName("AccountId")
	var accountId: Int? = null,

	@field:SerializedName("Email")
	var email: String? = null,

	@field:SerializedName("FirstName")
	var firstName: String? = null,

	@field:SerializedName("IsSubscribed")
	val isSubscribed: Boolean? = null,

	@field:SerializedName("IsBounced")
	val isBounced: Boolean? = null,

	@field:SerializedName("Website")
	var website: String? = null,

	@field:SerializedName("Twitter")
	var twitter: String? = null,

	@field:SerializedName("LandingPageIds")
	val landingPageIds: List<String>? = null,

	@field:SerializedName("LeadStatus")
	val leadStatus: String? = null,

	@field:SerializedName("LinkedIn")
	var linkedIn: String? = null,

	@field:SerializedName("ContactSource")
	val contactSource: String? = null,

	@field:SerializedName("ContactLists")
	var contactLists: ArrayList<ContactListsItem>? = null,

	@field:SerializedName("Phone")
	var phone: String? = null,

	@field:SerializedName("FacebookId")
	val facebookId: String? = null,

	@field:SerializedName("LastUsedScriptType")
	val lastUsedScriptType: String? = null,

	@field:SerializedName("Instagram")
	var instagram: String? = null,

	@field:SerializedName("PictureUrl")
	var pictureUrl: String? = null,

	@field:SerializedName("UpdatedOn")
	val updatedOn: String? = null,

	@field:SerializedName("LastName")
	var lastName: String? = null,

	@field:SerializedName("CreatedOn")
	var createdOn: String? = null,

	@field:SerializedName("Facebook")
	var facebook: String? = null,

	@field:SerializedName("Notes")
	var notes: ArrayList<NotesItem>? = null
) : Parcelable {
	// Returns 0 because none of the written values carry file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// IsPhoneSubscribed --------
		if(isPhoneSubscribed != null) {
			// Flag 1 marks a present value, and the Boolean itself follows as 1 or 0. For example,
			// false writes 1 then 0, while null writes only the single 0 below.
			parcel.writeInt(1)
			parcel.writeInt(if(isPhoneSubscribed!!) 1 else 0)
		} else
			parcel.writeInt(0)

		// AccountId --------
		if(accountId != null) {
			// Same flag-then-value layout as the Booleans: accountId 42 writes 1 then 42.
			parcel.writeInt(1)
			parcel.writeInt(accountId!!)
		} else
			parcel.writeInt(0)

		// Email --------
		parcel.writeString(email)

		// FirstName --------
		parcel.writeString(firstName)

		// IsSubscribed --------
		if(isSubscribed != null) {
			parcel.writeInt(1)
			parcel.writeInt(if(isSubscribed!!) 1 else 0)
		} else
			parcel.writeInt(0)

		// IsBounced --------
		if(isBounced != null) {
			parcel.writeInt(1)
			parcel.writeInt(if(isBounced!!) 1 else 0)
		} else
			parcel.writeInt(0)

		// Website --------
		parcel.writeString(website)

		// Twitter --------
		parcel.writeString(twitter)

		// LandingPageIds --------
		parcel.writeStringList(landingPageIds)

		// LeadStatus --------
		parcel.writeString(leadStatus)

		// LinkedIn --------
		parcel.writeString(linkedIn)

		// ContactSource --------
		parcel.writeString(contactSource)

		// ContactLists --------
		if(contactLists != null) {
			parcel.writeInt(1)
			// The count follows the flag so the reader knows how many items to parse. An empty
			// list writes 1 then 0 and comes back as an empty list, not null.
			parcel.writeInt(contactLists!!.size)
			contactLists?.forEach {
				// Each item appends its own fields in place, so the reader must consume exactly
				// what the item wrote before the next field starts.
				it.writeToParcel(parcel, flags)
			}
		} else
			parcel.writeInt(0)

		// Phone --------
		parcel.writeString(phone)

		// FacebookId --------
		parcel.writeString(facebookId)

		// LastUsedScriptType --------
		parcel.writeString(lastUsedScriptType)

		// Instagram --------
		parcel.writeString(instagram)

		// PictureUrl --------
		parcel.writeString(pictureUrl)

		// UpdatedOn --------
		parcel.writeString(updatedOn)

		// LastName --------
		parcel.writeString(lastName)

		// CreatedOn --------
		parcel.writeString(createdOn)

		// Facebook --------
		parcel.writeString(facebook)

		// Notes --------
		if(notes != null) {
			parcel.writeInt(1)
			// Notes use the same flag, count and items layout as contactLists.
			parcel.writeInt(notes!!.size)
			notes?.forEach {
				it.writeToParcel(parcel, flags)
			}
		} else
			parcel.writeInt(0)

	}

	// Reads fields in the same order writeToParcel wrote them; any mismatch shifts every later
	// read onto the wrong bytes.
	class Creator : Parcelable.Creator<BasicInfo> {
		override fun createFromParcel(parcel: Parcel): BasicInfo {
			// IsPhoneSubscribed --------
			val isPhoneSubscribed: Boolean? = if (parcel.readInt()==0) null else parcel.readInt() != 0

			// AccountId --------
			val accountId: Int? = if (parcel.readInt()==0) null else parcel.readInt()

			// Email --------
			val email: String? = parcel.readString()

			// FirstName --------
			val firstName: String? = parcel.readString()

			// IsSubscribed --------
			val isSubscribed: Boolean? = if (parcel.readInt()==0) null else parcel.readInt() != 0

			// IsBounced --------
			val isBounced: Boolean? = if (parcel.readInt()==0) null else parcel.readInt() != 0

			// Website --------
			val website: String? = parcel.readString()

			// Twitter --------
			val twitter: String? = parcel.readString()

			// LandingPageIds --------
			val landingPageIds: ArrayList<String>? = parcel.createStringArrayList()

			// LeadStatus --------
			val leadStatus: String? = parcel.readString()

			// LinkedIn --------
			val linkedIn: String? = parcel.readString()

			// ContactSource --------
			val contactSource: String? = parcel.readString()

			// ContactLists --------
			val contactLists: ArrayList<ContactListsItem>? = if (parcel.readInt()==0) null else {
				// Reads the item count that follows the presence flag.
				val l = parcel.readInt()
				// The list is presized to the count, and the loop reads exactly l items.
				ArrayList<ContactListsItem>(l).apply {
					for(x in 0 until l) {
						// Decodes one ContactListsItem through its CREATOR, which must read back
						// what that item's writeToParcel wrote.
						add(ContactListsItem.CREATOR.createFromParcel(parcel))
					}
				}
			}

			// Phone --------
			val phone: String? = parcel.readString()

			// FacebookId --------
			val facebookId: String? = parcel.readString()

			// LastUsedScriptType --------
			val lastUsedScriptType: String? = parcel.readString()

			// Instagram --------
			val instagram: String? = parcel.readString()

			// PictureUrl --------
			val pictureUrl: String? = parcel.readString()

			// UpdatedOn --------
			val updatedOn: String? = parcel.readString()

			// LastName --------
			val lastName: String? = parcel.readString()

			// CreatedOn --------
			val createdOn: String? = parcel.readString()

			// Facebook --------
			val facebook: String? = parcel.readString()

			// Notes --------
			val notes: ArrayList<NotesItem>? = if (parcel.readInt()==0) null else {
				val l = parcel.readInt()
				ArrayList<NotesItem>(l).apply {
					for(x in 0 until l) {
						// parcelableCreator looks up the Creator of NotesItem, which then decodes
						// one note in the same place a note was written.
						add(parcelableCreator<NotesItem>().createFromParcel(parcel))
					}
				}
			}

			// Arguments are positional, so this order must match the constructor's parameter
			// order.
			return BasicInfo(
				isPhoneSubscribed,
				accountId,
				email,
				firstName,
				isSubscribed,
				isBounced,
				website,
				twitter,
				landingPageIds,
				leadStatus,
				linkedIn,
				contactSource,
				contactLists,
				phone,
				facebookId,
				lastUsedScriptType,
				instagram,
				pictureUrl,
				updatedOn,
				lastName,
				createdOn,
				facebook,
				notes
			)
		}

		override fun newArray(size: Int): Array<BasicInfo?> {
			// Slots start as null and are filled by the caller.
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BasicInfo> = Creator()
	}

}
