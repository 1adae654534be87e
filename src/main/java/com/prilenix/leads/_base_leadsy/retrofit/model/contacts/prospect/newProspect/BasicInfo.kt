/*
 * Holds a prospect's basic contact record as Gson reads it from JSON, with each SerializedName key
 * mapping a capitalised JSON field onto a Kotlin property. Every property is nullable and defaults
 * to null, so a key missing from the response leaves its property null rather than failing. Being
 * Parcelable, the record can be passed between Android components inside a Bundle or Intent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactListsItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the constructor properties, including
 * the nested ContactListsItem and NotesItem lists, so those element types must be parcelable too;
 * because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
@Parcelize
data class BasicInfo (

	@SerializedName("PhoneLabel") val phoneLabel : String? = null,
	@SerializedName("AccountId") val accountId : Int? = null,
	@SerializedName("Email") val email : String? = null,
	@SerializedName("IsSubscribed") val isSubscribed : Boolean? = null,
	@SerializedName("Website") val website : String? = null,
	@SerializedName("Twitter") val twitter : String? = null,
	@SerializedName("Tiktok") val tiktok : String? = null,
	@SerializedName("EmailLabel") val emailLabel : String? = null,
	@SerializedName("LeadStatus") val leadStatus : String? = null,
	@SerializedName("ContactSource") val contactSource : String? = null,
	@SerializedName("ContactLists") val contactLists : List<ContactListsItem?>? = null,
	@SerializedName("Phone") val phone : String? = null,
	@SerializedName("FacebookId") val facebookId : String? = null,
	@SerializedName("Youtube") val youtube : String? = null,
	@SerializedName("UpdatedOn") val updatedOn : String? = null,
	@SerializedName("CreatedOn") val createdOn : String? = null,
	@SerializedName("Facebook") val facebook : String? = null,
	@SerializedName("Notes") val notes : List<NotesItem?>? = null,
	@SerializedName("IsPhoneSubscribed") val isPhoneSubscribed : Boolean? = null,
	@SerializedName("FirstName") val firstName : String? = null,
	@SerializedName("IsBounced") val isBounced : Boolean? = null,
	@SerializedName("LandingPageIds") val landingPageIds : List<String>? = null,
	@SerializedName("LinkedIn") val linkedIn : String? = null,
	@SerializedName("LastUsedScriptType") val lastUsedScriptType : String? = null,
	@SerializedName("Instagram") val instagram : String? = null,
	@SerializedName("PictureUrl") val pictureUrl : String? = null,
	@SerializedName("LastName") val lastName : String? = null
) : Parcelable
