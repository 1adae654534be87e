/*
 * Backs the content list screen by sending UI actions (error dialogs, editors, team preview,
 * navigation) to the ContentFragment it holds, and by keeping the loaded sections, organization
 * and shared items. It also builds Rx observables for the Eastus, Upline and main APIs, using the
 * account token, account id and organization id that BaseModel supplies. Shared items stored
 * through createSharedContent are regrouped by getSharedWithMy into one section per type. Team
 * sections and team contents are fetched separately and then joined by createSectionWithContent.
 * The Downloader is created lazily on the first call that brings a listener and is reused after
 * that.
 */
package com.prilenix.leads.c_content.content_list.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection
import com.prilenix.leads._base_leadsy.retrofit.model.organization.share_email.ShareEmailResponse
import com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website.ShareWebsiteModel
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.utility.download.Downloader
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_content.content_list.ContentFragment

import io.reactivex.Observable

import java.util.ArrayList

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

import timber.log.Timber

@SuppressLint("CheckResult")
class ContentModel(
    val permitionListener: ContentFragment,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences,
    apiHolder: APIServiceHolder
): BaseModel(permitionListener.activity as RxAppCompatActivity?, rxSharedPreferences)
{
    /**
     * Both clients can be null; the request methods dereference them with !!, so a null client
     * throws NullPointerException when the call is built, not when it is subscribed.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()

    override fun showErrorDialog(throwable: Throwable) = permitionListener.showErrorDialog(throwable)
    override fun showErrorDialog(throwable: Throwable, action: Int) = permitionListener.showErrorDialog(throwable, action)
    override fun showErrorMessage(errorMessage: String) = permitionListener.showErrorMessage(errorMessage)

    val context: Context?
        get() = permitionListener.context

    /**
     * Cached by getDownloader and never reset within this model.
     */
    private var mDownloader: Downloader? = null
    /**
     * Stays null until createSharedContent runs; getSharedContentList reads null as an empty list.
     */
    private var mSharedContent: List<SharedContentModel>? = null

    var content: List<TeamSection>? = null
        private set
    var organization: Team? = null
        private set
    var menuActionModel: MenuActionModel? = null
    var downloadContentModel: DownloadContentModel? = null
    var isFromChat = false
        private set

    fun hideSearchKeyboard()
    {
        // The fragment's activity is null while it is detached, and this check keeps the !! below
        // from throwing.
        if(permitionListener.activity != null)
        {
            KeyUtil.hideKeyboard(permitionListener.activity!!)
        }
    }

    fun showTeamPreview(team: TeamContainer?) =
        permitionListener.showTeamManagerFragment(team)

    fun initContent(content: List<TeamSection>) { this.content = content }
    fun initOrganization(organization: Team?) { this.organization = organization }

    fun showActivity(link: String?)
    {
        // A null or empty link is ignored silently.
        if(!RawTextUtils.isEmpty(link))
        {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // If no installed app handles ACTION_VIEW for the URI, the exception is swallowed and
            // nothing is opened.
            try
            {
                activity!!.startActivity(intent)
            }
            catch (ignored: ActivityNotFoundException) {}
        }
    }

    /**
     * Returning an empty list makes getSharedWithMy yield no sections when nothing was stored.
     */
    private fun getSharedContentList(): List<SharedContentModel> = mSharedContent ?: ArrayList()
    fun createSharedContent(sharedContent: ArrayList<SharedContentModel>?) { mSharedContent = sharedContent }

    // Groups the shared items into one section per content type
    fun getSharedWithMy(userName: String?): List<TeamSection>
    {
        // Each section is created on the first item of its type, so a type with no items produces
        // no section at all.
        var emailSection: TeamSection? = null
        var socialMediaSection: TeamSection? = null
        var websiteSection: TeamSection? = null
        for(item in getSharedContentList())
        {
            // Copies the shared item's display fields and clears the team-specific ids and URLs,
            // since a shared item belongs to no team section.
            val teamContent = TeamContent().apply {
                setTeamName(userName)
                setType(item.type)
                setTitle(item.title)
                setAddedOn(item.addedOn)
                setTemplateId(item.templateId)
                setSocialCard(item.socialCard)
                setThumbnailUrl(item.thumbnailUrl)
                setTemplateJson(item.templateJson)
                setExtension(null)
                setContentUrl(null)
                setLandingCard(null)
                setTeamSectionId(null)
                setRawTemplateId(null)
                setSocialContentCard(null)
                setTeamSectionContentId(null)
            }
            teamContent.initObjectFromTemplateJson()
            // Matching is exact and case-sensitive, so any other type string is dropped. For
            // example, items Email, Website, Email give [Website with 1 item, Email with 2 items].
            when(item.type)
            {
                "Website" ->
                {
                    if(websiteSection == null)
                        websiteSection = TeamSection("Website Templates", "Website Templates shared with you")
                    websiteSection.addTeamContentSection(teamContent)
                }
                "SocialMarketing" ->
                {
                    if(socialMediaSection == null)
                        socialMediaSection = TeamSection("Social Marketing", "Social Marketing shared with you")
                    socialMediaSection.addTeamContentSection(teamContent)
                }
                "Email" ->
                {
                    if(emailSection == null)
                        emailSection = TeamSection("Email Templates", "Email Templates shared with you")
                    emailSection.addTeamContentSection(teamContent)
                }
            }
        }
        // The output order is always Website, Social Marketing, Email, whatever order the input
        // came in.
        val result = mutableListOf<TeamSection>()
        websiteSection?.let{ result.add(it) }
        socialMediaSection?.let{ result.add(it) }
        emailSection?.let{ result.add(it) }
        return result
    }

    val fragment: Fragment
        get() = permitionListener



    /**
     * Fills each section in place with the contents whose section id equals its own, then returns
     * those same section objects. A content whose id matches no section is dropped. A content can
     * join several sections if their ids are equal, and a section with a null id collects the
     * contents with a null id. The cost is sections × contents comparisons.
     */
    fun createSectionWithContent(sections: ArrayList<TeamSection>, contents: ArrayList<TeamContent>): ArrayList<TeamSection>
    {
        val result = ArrayList<TeamSection>()
        for (item in sections)
        {
            val sectionId: String? = item.getTeamSectionId()
            // This runs before any item is added, so the section's contents list is set up before
            // matching starts.
            item.initContentsArray()
            for (content in contents) if (content.getTeamSectionId() == sectionId) item.addContentItem(content)
            result.add(item)
        }
        return result
    }

    fun getTeamContents(teamID: String?): Observable<Response<ArrayList<TeamContent>>>
    {
        // The token is sent with a "Bearer " prefix, and a null teamID throws here because of !!.
        return mEastusApi!!.getTeamContents("Bearer " + tokenAccountInstance, teamID!!)
    }

    fun getTeamSections(teamID: String?): Observable<Response<ArrayList<TeamSection>>>
    {
        return mEastusApi!!.getTeamSections("Bearer " + tokenAccountInstance, teamID!!)
    }

    fun getSharedContent(): Observable<Response<ArrayList<SharedContentModel>>>
    {
        // Uses the accountId and organizationId supplied by BaseModel rather than parameters.
        return mEastusApi!!.getSharedContent("Bearer " + tokenAccountInstance, accountId, organizationId)
    }

    fun addContentEmail(templateId: String?): Observable<Response<ShareEmailResponse>>
    {
        return mUplineApi!!.addContentEmail("Bearer " + tokenAccountInstance, templateId!!)
    }

    fun addContentWebsite(menuActionModel: MenuActionModel, name: String?): Observable<Response<ShareWebsiteModel>>
    {
        // Reads the selected list item's template JSON and turns it into the website request.
        val json = menuActionModel.sendContentListItemModel.contentSectionItem.getTemplateJson()
        return try
        {
            Timber.e("templateJson: %s", json)
            val type = object : TypeToken<ShareWebsiteModel>() {}.type
            val website = Gson().fromJson<ShareWebsiteModel>(json, type)
            // Clears the landing page id and URL and sets the subdomain to the name given by the
            // user, so the request carries the new name.
            website.setLandingPageID("")
            website.setLandingPageURL("")
            website.setSubdomain(name)
            val tokenToken = tokenAccountInstance
            // The token is passed as it is; this call adds no "Bearer " prefix.
            mApi.addContentWebsite(tokenToken, website)
        }
        catch (ex: Throwable)
        {
            ex.printStackTrace()
            Observable.empty<Response<ShareWebsiteModel>>()
        }
    }

    fun showEditorSocialContentView(contentUrl: SocialContentCard?, isNew: Boolean) { permitionListener.showEditorSocialView(contentUrl, isNew) }
    fun showEditorSocialPostContentView(socialPost: SocialCard?) { permitionListener.showEditorSocialView(socialPost) }

    fun showChatHistory(contentURL: String?)
    {
        if(permitionListener.activity != null)
        {
            // The share link goes back to the calling activity under CONTENT_SHARE_LINK. The
            // result is set before onBackPressedActivity so the caller receives RESULT_OK along
            // with it.
            val intent = Intent()
            intent.putExtra(AppScope.CONTENT_SHARE_LINK, contentURL)
            permitionListener.requireActivity().setResult(Activity.RESULT_OK, intent)
            onBackPressedActivity()
        }
    }

    fun showTutorialContent(url: SocialContentCard?) { permitionListener.showTutorialContent(url) }

    fun getDownloader(downloadListener: Downloader.Listener?): Downloader?
    {
        // Creates the Downloader at most once and only when a listener is given. Later listeners
        // are ignored, and null is returned if it was never created.
        if(mDownloader == null && downloadListener != null)
            mDownloader = Downloader.newInstance(downloadListener, accountTeamDomainName)
        return mDownloader
    }

    fun showSiteNameDialog() = permitionListener.showChatChangeNameDialog()

    /**
     * The only way to change isFromChat, because its setter is private.
     */
    fun isFromChat(isFromChat: Boolean) { this.isFromChat = isFromChat }
}
