/*
 * Builds the inner upload-registration body from the given owner and three fixed one-item lists.
 * The init block fills recipes, supportedUploadMechanism and serviceRelationships during
 * construction, so every instance carries the same defaults.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink

import com.google.gson.annotations.SerializedName

class RegisterUploadRequest(owner: String) {

    @SerializedName("owner")
    private val owner: String = owner

    @SerializedName("recipes")
    private lateinit var recipes: MutableList<String>

    @SerializedName("supportedUploadMechanism")
    private lateinit var supportedUploadMechanism: MutableList<String>

    @SerializedName("serviceRelationships")
    private lateinit var serviceRelationships: MutableList<ServiceRelationshipsItem>

    /**
     * Each helper assigns its field and returns that same list, so these assignments store the
     * list a second time without changing it.
     */
    init {
        recipes = initRecipes()
        supportedUploadMechanism = initUploadMechanism()
        serviceRelationships = initRelationships()
    }

    /**
     * This is public, so calling it after construction replaces the list with a new one holding
     * only the default recipe. The other two helpers behave the same way.
     */
    fun initRecipes(): MutableList<String> {
        recipes = ArrayList()
        recipes.add("urn:li:digitalmediaRecipe:feedshare-image")
        return recipes
    }

    fun initUploadMechanism(): MutableList<String> {
        supportedUploadMechanism = ArrayList()
        supportedUploadMechanism.add("SYNCHRONOUS_UPLOAD")
        return supportedUploadMechanism
    }

    fun initRelationships(): MutableList<ServiceRelationshipsItem> {
        serviceRelationships = ArrayList()
        serviceRelationships.add(ServiceRelationshipsItem("urn:li:userGeneratedContent", "OWNER"))
        return serviceRelationships
    }

}
