/*
 * Holds the state and Android-side actions for the organization list screen. It forwards error
 * display to the fragment, requests the organizations with the account token, and writes the
 * chosen organization back as the activity result. The presenter first records the wanted domain
 * with setChosenDomain and then stores each fetched list with setDomains. getDomain matches those
 * two values, so it returns null until a list has been stored.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment

import io.reactivex.Observable

import retrofit2.Response

class ListOrganizationsModel : BaseModel {
    // F E L D E R ======================================================================
    private val mContext: ListOrganizationsFragment
    private val mUplineApi: UplineApi?
    private var mDomain: String? = null
    /**
     * Last fetched list, kept by reference. It stays null until the first response with a body
     * arrives.
     */
    private var mDomains: List<ContentItem>? = null

    // C O N S T R U C T O R ============================================================
    constructor(mContext: ListOrganizationsFragment, rxSharedPreferences: RxSharedPreferences?, apiHolder: APIServiceHolder) : super(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
        this.mContext = mContext
        // The API is fetched once, at construction. getOrganizations asserts it with !!, so a null
        // service throws there and not here.
        mUplineApi = apiHolder.apiUpline()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    // P U B L I C  M E T H O D S =======================================================
    fun getContext(): Context? {
        return mContext.context
    }

    fun getOrganizations(): Observable<Response<OrganizationsAsset>> {
        // The account token from the base model is sent with a "Bearer " prefix.
        return mUplineApi!!.getOrganizations("Bearer " + getTokenAccountInstance())
    }

    fun setActivityResult(organization: ContentItem?) {
        val outIntent = Intent()
        // The item goes under "ORGANIZATION_CHOICE". A null organization still produces RESULT_OK,
        // with a null extra.
        outIntent.putExtra("ORGANIZATION_CHOICE", organization)
        // The activity is asserted non-null, so calling this after the fragment has detached
        // throws.
        getActivity()!!.setResult(Activity.RESULT_OK, outIntent)
    }

    // Index of the item with the given domain, or 0 when none matches
    fun getDomainPosition(content: List<ContentItem>, domain: String): Int {
        for (j in content.indices) {
            // For domains ["a","b"], "b" gives 1 and "z" gives 0, so a miss scrolls to the same
            // place as a match on the first item.
            if (content[j].getDomain() == domain) {
                return j
            }
        }
        return 0
    }

    fun setChosenDomain(domain: String?) {
        mDomain = domain
    }

    /**
     * Returns the first stored item whose domain equals mDomain. It returns null when no list is
     * stored or nothing matches; a null mDomain matches only an item whose domain is null.
     */
    fun getDomain(): ContentItem? {
        if (mDomains != null) {
            var j = 0
            while (j < mDomains!!.size) {
                val card: ContentItem = mDomains!!.get(j)
                if (card.getDomain() == mDomain) {
                    return card
                }
                j++
            }
        }
        return null
    }

    fun setDomains(content: List<ContentItem>?) {
        mDomains = content
    }
}
