/*
 * Mutable model of one contact that Gson maps to and from JSON using the capitalised key in each
 * annotation. It nests a PersonalityAssessment, a list of LandingPagesItem and a list of
 * LocalContactCustomField, and BulkLocalContacts carries many of them at once. Each setter and
 * getter only copies the value, with no checks, so callers can build an item field by field in any
 * order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContactCustomField;

import java.util.List;

public class ContactsItem {

	@SerializedName("ContactSource")
	private String contactSource;

	@SerializedName("FirstName")
	private String firstName;

	@SerializedName("LastName")
	private String lastName;

	/**
	 * Primitive int, so JSON without AccountId leaves it at 0 rather than null, and 0 cannot be
	 * told apart from an explicit zero.
	 */
	@SerializedName("AccountId")
	private int accountId;

	@SerializedName("Website")
	private String website;

	@SerializedName("Facebook")
	private String facebook;

	/**
	 * Boolean flags such as this one default to false when the key is missing; the same holds for
	 * IsSubscribed, IsBounced and IsPhoneSubscribed.
	 */
	@SerializedName("IsEnriched")
	private boolean isEnriched;

	/**
	 * A list left unset stays null, and Gson by default omits null fields when writing JSON, so an
	 * unset list sends no CustomFields key at all.
	 */
	@SerializedName("CustomFields")
	private List<LocalContactCustomField> customFields;

	@SerializedName("Instagram")
	private String instagram;

	@SerializedName("Twitter")
	private String twitter;

	@SerializedName("ContactId")
	private String contactId;

	/**
	 * Kept as the raw string from the JSON; nothing here parses or checks its format.
	 */
	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("IsSubscribed")
	private boolean isSubscribed;

	@SerializedName("Email")
	private String email;

	@SerializedName("PersonalityAssessment")
	private PersonalityAssessment personalityAssessment;

	@SerializedName("LinkedIn")
	private String linkedIn;

	@SerializedName("LeadStatus")
	private String leadStatus;

	@SerializedName("Phone")
	private String phone;

	@SerializedName("IsBounced")
	private boolean isBounced;

	@SerializedName("PictureUrl")
	private String pictureUrl;


	@SerializedName("LandingPages")
	private List<LandingPagesItem> landingPages;

	@SerializedName("IsPhoneSubscribed")
	private boolean isPhoneSubscribed;

	/**
	 * Boolean setters drop the Is prefix while getters are named isIsX; Gson reads and writes the
	 * fields directly, so these accessor names have no effect on the JSON keys.
	 */
	public void setPhoneSubscribed(boolean isPhoneSubscribed) {
		this.isPhoneSubscribed = isPhoneSubscribed;
	}

	public void setPersonalityAssessment(PersonalityAssessment personalityAssessment) {
		this.personalityAssessment = personalityAssessment;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up in this
	 * item.
	 */
	public void setLandingPages(List<LandingPagesItem> landingPages) {
		this.landingPages = landingPages;
	}

	public void setEnriched(boolean isEnriched) {
		this.isEnriched = isEnriched;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public void setBounced(boolean isBounced) {
		this.isBounced = isBounced;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	public void setLinkedIn(String linkedIn) {
		this.linkedIn = linkedIn;
	}

	public void setCustomFields(List<LocalContactCustomField> customFields) {
		this.customFields = customFields;
	}

	public void setContactSource(String contactSource) {
		this.contactSource = contactSource;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public boolean isIsPhoneSubscribed(){
		return isPhoneSubscribed;
	}

	public PersonalityAssessment getPersonalityAssessment(){
		return personalityAssessment;
	}

	/**
	 * Returns the stored reference, which is null unless it was set or present in the JSON.
	 */
	public List<LandingPagesItem> getLandingPages(){
		return landingPages;
	}

	public boolean isIsEnriched(){
		return isEnriched;
	}

	public int getAccountId(){
		return accountId;
	}

	public String getEmail(){
		return email;
	}

	public String getFirstName(){
		return firstName;
	}

	public boolean isIsSubscribed(){
		return isSubscribed;
	}

	public boolean isIsBounced(){
		return isBounced;
	}

	public String getWebsite(){
		return website;
	}

	public String getTwitter(){
		return twitter;
	}

	public String getContactId(){
		return contactId;
	}

	public String getLeadStatus(){
		return leadStatus;
	}

	public String getLinkedIn(){
		return linkedIn;
	}

	public List<LocalContactCustomField> getCustomFields(){
		return customFields;
	}

	public String getContactSource(){
		return contactSource;
	}

	public String getPhone(){
		return phone;
	}

	public String getPictureUrl(){
		return pictureUrl;
	}

	public String getInstagram(){
		return instagram;
	}

	public String getLastName(){
		return lastName;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public String getFacebook(){
		return facebook;
	}

}
