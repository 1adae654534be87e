/*
 * Drives the organization list screen. On init it prepares the view, loads the organizations with
 * the account's team domain preselected, and subscribes to the view's click and selection streams.
 * Each load calls the model's API on the io scheduler and handles the result on the Android
 * thread: it stores the list in the model, fills the adapter, and scrolls to the preselected
 * domain. A home tap goes back, a swipe refresh reloads without preselection, and picking a row
 * sets it as the result and finishes the activity. All subscriptions go into the base presenter's
 * CompositeDisposable.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.Data
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.list.ListOrganizationsActionModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class ListOrganizationsPresenter : BasePresenter {
    private val mView: ListOrganizationsView
    val mModel: ListOrganizationsModel

    constructor(mView: ListOrganizationsView, mModel: ListOrganizationsModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : super(schedulers, disposable, mView, mModel) {
        this.mView = mView
        this.mModel = mModel
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // initView uses the ButterKnife-bound fields, so the view must already be attached and
        // bound when init runs.
        mView.initView(mModel)
        val domain: String? = mModel.getAccountTeamDomainName()
        // A null or empty team domain is passed on as "", and getOrganizations treats that the
        // same as null: no preselection and no scroll.
        if (RawTextUtils.isEmpty(domain)) {
            getOrganizations("")
        } else {
            getOrganizations(domain)
        }
        getMDisposable().add(respondToClick())
        getMDisposable().add(respondLanguageClick())
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks().subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ o: Int? ->
                    if (o != null && o == R.id.iv_home) {
                        mModel.onBackPressedActivity()
                    } else if (o != null && o == AppScope.SWIPE_REFRESH_ID) {
                        // A refresh passes null, so the earlier preselection is dropped and
                        // saveChosenOrganization no longer finds it.
                        getOrganizations(null)
                    }
                })
    }

    fun getOrganizations(domain: String?) {
        // Clears the swipe spinner, so only the progress bar shows during the load.
        mView.hideRefresh()
        mView.showProgress()
        // Set before the request, so getDomain compares against this call's domain.
        mModel.setChosenDomain(domain)
        getMDisposable().add(mModel.getOrganizations().subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ response ->
                    val asset: OrganizationsAsset? = response.body()
                    if (asset != null) {
                        val data: Data? = asset.data
                        // A missing data or content becomes an empty list, which clears the cards.
                        val content: List<ContentItem> = data?.content ?: ArrayList<ContentItem>()
                        mModel.setDomains(content)
                        if (!RawTextUtils.isEmpty(domain)) {
                            mView.setCards(content, domain)
                            // The domain is non-empty in this branch, so !! holds. If "b" sits
                            // second in the list, the view scrolls to position 1.
                            val position: Int = mModel.getDomainPosition(content, domain!!)
                            mView.scrollOnResume(position)
                        } else {
                            mView.setCards(content, null)
                        }
                    } else {
                        // A response with no body goes to doError, and the progress bar is still
                        // hidden below.
                        doError(response)
                    }
                    mView.hideProgress()
                }) { throwable ->
                    mView.hideProgress()
                    doError(throwable)
                })
    }

    private fun respondLanguageClick(): Disposable {
        return mView.respondLanguageListener().subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ model: ListOrganizationsActionModel ->
                    val chosenLanguage: ContentItem? = model.orgContentItem
                    // The row's item becomes the activity result even when the activity is then
                    // missing and is not finished.
                    mModel.setActivityResult(chosenLanguage)
                    if (mModel.getActivity() != null) {
                        mModel.getActivity().finish()
                    }
                }) { throwable -> doError(throwable) }
    }

    /**
     * Returns the item that matches the last requested domain, or null, and then goes back.
     */
    fun saveChosenOrganization() {
        mModel.setActivityResult(mModel.getDomain())
        mModel.onBackPressedActivity()
    }
}
