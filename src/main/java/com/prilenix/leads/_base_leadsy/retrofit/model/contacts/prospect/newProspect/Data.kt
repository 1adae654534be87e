/*
 * Holds one prospect profile as parsed from JSON, with each property bound to its JSON key through
 * Gson's SerializedName on the backing field, so Kotlin names can differ from the keys. The same
 * object can then be passed between Android components as a Parcelable, because Parcelize
 * generates the parcel writing and reading from the constructor properties. Every property is
 * nullable and defaults to null, so a key missing from the response stays null rather than failing
 * the parse, and readers must null-check each one.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.AutomotiveItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Neighbourhood
import kotlinx.parcelize.Parcelize

/**
 * Parcelize only covers types it supports, so CurrentCompany, Education, Household, Financial,
 * Neighbourhood and the item classes must stay parcelable for this to compile. Singular and plural
 * contact fields (Email and Emails, Phone, Phones and Mobile) are separate keys that are never
 * merged here. Only the Automotive, SocialNetworkProfiles and Experience lists declare nullable
 * elements. OnlinePurchaser and Religious are Boolean? so that a missing key (null) stays distinct
 * from false.
 */
@Parcelize
data class Data(

	@field:SerializedName("Email")
	val email: String? = null,

	@field:SerializedName("AgeRange")
	val ageRange: String? = null,

	@field:SerializedName("Twitter")
	val twitter: List<String>? = null,

	@field:SerializedName("Birthday")
	val birthday: String? = null,

	@field:SerializedName("Gender")
	val gender: String? = null,

	@field:SerializedName("Interests")
	val interests: List<String>? = null,

	@field:SerializedName("Automotive")
	val automotive: List<AutomotiveItem?>? = null,

	@field:SerializedName("CurrentCompany")
	val currentCompany: CurrentCompany? = null,

	@field:SerializedName("Industry")
	val industry: List<String>? = null,

	@field:SerializedName("OnlinePurchaser")
	val onlinePurchaser: Boolean? = null,

	@field:SerializedName("Retail")
	val retail: List<String>? = null,

	@field:SerializedName("Phones")
	val phones: List<String>? = null,

	@field:SerializedName("DietConcerns")
	val dietConcerns: List<String>? = null,

	@field:SerializedName("Skills")
	val skills: List<String>? = null,

	@field:SerializedName("Education")
	val education: Education? = null,

	@field:SerializedName("Phone")
	val phone: String? = null,

	@field:SerializedName("ProfileImage")
	val profileImage: String? = null,

	@field:SerializedName("Neighbourhood")
	val neighbourhood: Neighbourhood? = null,

	@field:SerializedName("Emails")
	val emails: List<String>? = null,

	@field:SerializedName("Facebook")
	val facebook: List<String>? = null,

	@field:SerializedName("Purchase")
	val purchase: List<String>? = null,

	@field:SerializedName("FirstName")
	val firstName: String? = null,

	@field:SerializedName("Household")
	val household: Household? = null,

	@field:SerializedName("Owns")
	val owns: List<String>? = null,

	@field:SerializedName("Financial")
	val financial: Financial? = null,

	@field:SerializedName("Bio")
	val bio: String? = null,

	@field:SerializedName("Sporting")
	val sporting: List<String>? = null,

	@field:SerializedName("SocialNetworkProfiles")
	val socialNetworkProfiles: List<SocialNetworkProfilesItem?>? = null,

	@field:SerializedName("Mobile")
	val mobile: String? = null,

	@field:SerializedName("Hobbies")
	val hobbies: List<String>? = null,

	@field:SerializedName("Catalog")
	val catalog: List<String>? = null,

	@field:SerializedName("LinkedIn")
	val linkedIn: List<String>? = null,

	@field:SerializedName("Travel")
	val travel: List<String>? = null,

	@field:SerializedName("Reading")
	val reading: List<String>? = null,

	@field:SerializedName("Experience")
	val experience: List<ExperienceItem?>? = null,

	@field:SerializedName("Music")
	val music: List<String>? = null,

	@field:SerializedName("Religious")
	val religious: Boolean? = null,

	@field:SerializedName("LastName")
	val lastName: String? = null,

	@field:SerializedName("Location")
	val location: String? = null
) : Parcelable
