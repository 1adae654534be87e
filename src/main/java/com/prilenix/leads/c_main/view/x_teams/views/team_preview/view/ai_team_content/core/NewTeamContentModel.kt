/*
 * Keeps the paging state for one team's content list and builds each page request for it. The
 * presenter sets the team id first, then calls getApiContentSections, which reads the current page
 * index. After a successful page it calls addTeamContent, increasePage and setIsLastPage.
 * clearData resets paging for a refresh but keeps the team id. The error-display overrides pass
 * straight through to the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSectionsRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import io.reactivex.Observable
import retrofit2.Response

class NewTeamContentModel(private val mContext: NewTeamContentFragment,
    private val apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    companion object {
        private const val NEXT_PAGE = 1
    }

    /**
     * Public so the presenter can pass it to the view after each page or after a reset.
     */
    var mIsLast = false
    /**
     * Zero-based count of pages already fetched; the request offset is this times the section
     * limit.
     */
    private var mPageNum = 0
    /**
     * Stays -1 until setTeamID runs, and that value is sent as-is if it never does.
     */
    private var mTeamID = -1
    /**
     * clearData assigns a new list instead of emptying this one, so a list handed out earlier
     * keeps its contents.
     */
    var cards = ArrayList<NewTeamContentSection>()

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getApiContentSections(): Observable<Response<ArrayList<NewTeamContentSection>>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        // The request always carries exactly one team id, the current one.
        val request = NewTeamContentSectionsRequest().apply {
            val list = ArrayList<Int?>().apply {
                add(mTeamID)
            }
            teamIds = list
        }

        // Offset-based paging: skip the pages already loaded
        return api!!.getContentSections(
            "Bearer " + getTokenAccountInstance(), request,
            mPageNum * TeamCoursesScope.SECTIONS_LIMIT, TeamCoursesScope.SECTIONS_LIMIT, "BoardOrderInTeam"
        )
    }

    fun setTeamID(teamID: Int) {
        mTeamID = teamID
    }

    fun showTeamContent(card: NewTeamContentSection) {
        mContext.showTeamContent(card)
    }

    /**
     * Called only after a successful page, so a failed load retries the same offset: with a limit
     * of 10, page 2 asks for offset 20.
     */
    fun increasePage() {
        mPageNum += NEXT_PAGE
    }

    fun addTeamContent(courses: ArrayList<NewTeamContentSection>) {
        cards.addAll(courses)
    }

    fun setIsLastPage(isLast: Boolean) {
        mIsLast = isLast
    }

    /**
     * The team id is left as it is, so a refresh reloads the same team from offset 0.
     */
    fun clearData() {
        mPageNum = 0
        mIsLast = false
        cards = ArrayList()
    }
}
