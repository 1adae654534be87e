/*
 * Backs the home screen fragment. It builds API calls for avatars, teams, leader announcements,
 * Eric messages and nav activities, and turns the cached avatars and teams into the list of home
 * cards. Network methods only return Observables carrying the account's bearer token; the caller
 * subscribes and passes results back through setAvatars, addTeams and saveTeamsAnnouncements.
 * initHomeCards then reads that shared state, so announcements should be saved before it runs for
 * new markers to appear. clearData should run before a reload because addTeams appends, while
 * navigation methods forward to the fragment or post an event.
 */
package com.prilenix.leads.c_main.view.a_home.core

import android.content.Context
import android.graphics.Color
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSocialAIEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavActivitiesResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarSettings
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarsResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.SearchPropertiesItem
import com.prilenix.leads._base_leadsy.retrofit.model.home.HomeCard
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.a_home.HomeFragment
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIScope
import com.prilenix.leads.c_main.view.f_refer.AffiliateActivity
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Must be built while the fragment is attached: the superclass gets the fragment's activity cast
 * to RxAppCompatActivity, so a null activity or another activity type makes construction throw.
 */
class HomeFragmentModel(
    private val mContext: HomeFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    var isOpenState: Boolean = false
    /**
     * Read together with contactID only when startSalesAiActivity runs, so both must be set before
     * that call.
     */
    var diskType = ""
    var contactID = ""

    /**
     * All error reporting is delegated to the owning fragment, which decides how to show it.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }


    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Returns null while the fragment is detached, as Fragment.getContext does.
     */
    fun getContext(): Context? {
        return mContext.context
    }

    private var mNavActivitiesSize: Int = 0
    /**
     * Replaced by saveTeamsAnnouncements and read by isExistNewAnnouncement to set new markers on
     * avatar and team items.
     */
    private var mAnnouncements: ArrayList<NewLeaderMessageResponseItem> = ArrayList()
    /**
     * Replaced wholesale by setAvatars; its items are the same objects that initAvatars marks and
     * renames.
     */
    private var mAvatars: ArrayList<AvatarsResponseItem> = ArrayList()
    /**
     * Only grows through addTeams and is emptied by clearData.
     */
    private var mTeams: ArrayList<NewTeamItem> = ArrayList()
    val cards = ArrayList<HomeCard>()


    fun isDefaultAvatar(): Boolean {
        val avatar = getAccountAvatar()
        return RawTextUtils.isEmpty(avatar) ||
                RawTextUtils.isEmpty(avatar) ||
                avatar!!.contains("account-circle")
    }

    // organizations == team
    fun initHomeCards(): List<HomeCard> {
        // Card types 1 and 4 are always present; the type 3 card with the avatar list appears only
        // when Eric is available or at least one avatar or team is cached. With nothing cached and
        // Eric unavailable the result is [1, 4].
        val items = ArrayList<HomeCard>()
        items.add(HomeCard("", 1, null))
        if (isEricAIAvailable() || mAvatars.size > 0 || mTeams.size > 0) {
            items.add(HomeCard("", 3, initAvatars(isEricAIAvailable(), mAvatars, mTeams)))
        }

        items.add(HomeCard("", 4, null))

        return items
    }


    private fun initAvatars(
        ericAIAvailable: Boolean,
        avatars: ArrayList<AvatarsResponseItem>,
        teams: ArrayList<NewTeamItem>
    ): java.util.ArrayList<AvatarsResponseItem> {

        // Final order: the optional Eric entry, then home-page avatars after reordering and
        // renaming, then teams with no avatar, with duplicates removed last.
        val result = ArrayList<AvatarsResponseItem>()

        val sortedAvatars = getSortedAvatars(avatars)
        val sortedTeams = getSortedTeams(teams)

        // Only exact names "Go Pro Now" or "Go Pro Insider" among the filtered avatars count here.
        val isAddGoPro = !isGoProExist(sortedAvatars, sortedTeams)

        // The Eric entry is added only when Eric is available and no such Go Pro avatar exists;
        // its new marker is on while the Eric notification message is unread.
        if (ericAIAvailable && isAddGoPro) {
            val avatarSettings = AvatarSettings()
            avatarSettings.imageDrawableID = R.drawable.expert_eric_background
            val avatarSettingsJson = Gson().toJson(avatarSettings)
            result.add(
                AvatarsResponseItem(
                    EricAIScope.ERIC_AVATAR_ID,
                    avatarSettingsJson,
                    SingletonContext.getString(R.string.ericai),
                    -1,
                    !isEricNotificationMessageRead()
                )
            )
        }

        // The filtered avatars are reversed before the date sort, and the three moves compare
        // names as received, since renaming to team names happens after them.
        val sorted = sortAvatars(ArrayList(sortedAvatars.reversed()))
        val sortedFirstGoPro = moveGoProNowToFirstPosition(sorted)
        val sortedFirstGoProInsider = moveGoProInsiderToFirstPosition(sortedFirstGoPro)
        val sortedFirstWellness = moveWellnessFirstPosition(sortedFirstGoProInsider)
        // Renaming changes the same objects held in mAvatars, so on a later call the moves and the
        // Go Pro check see the team names instead.
        val sortedWithTeamNames =
            replaceNamesByTeamName(
                sortedFirstWellness,
                teams
            )// replaces avatar names with the matching team names

        result.addAll(sortedWithTeamNames)
        Timber.d("AVATARS: ${sortedAvatars.size}")
        // Team items are matched against the renamed avatars by teamId; matching teams are dropped
        // so a team is not shown twice.
        val teamsToAdd = deleteTeamIfAvatarExist(sortedTeams, sortedWithTeamNames)

        result.addAll(teamsToAdd)
        Timber.d("TEAMS: ${teamsToAdd.size}")
        // Dedup keeps the first occurrence, so the Eric entry and avatars win over later equal
        // items.
        return clearDuplicates(result)
    }

    private fun deleteTeamIfAvatarExist(
        sortedTeams: Collection<AvatarsResponseItem>,
        sortedAvatars: Collection<AvatarsResponseItem>
    ): MutableCollection<AvatarsResponseItem> {

        val teamsToAdd = ArrayList<AvatarsResponseItem>()

        // A team is kept only when no avatar shares its teamId; the inner loop does not stop early
        // but only records whether any match occurred.
        for (team in sortedTeams) {
            var avatarExistForTeam = false
            for (avatar in sortedAvatars) {
                if (team.teamId == avatar.teamId) {
                    avatarExistForTeam = true
                }
            }
            if (!avatarExistForTeam) {
                teamsToAdd.add(team)
            }
        }

        return teamsToAdd
    }

    private fun replaceNamesByTeamName(
        sortedAvatars: MutableCollection<AvatarsResponseItem>,
        teams: ArrayList<NewTeamItem>
    ): MutableCollection<AvatarsResponseItem> {

        // If several teams share the avatar's teamId, the last one in the list sets the name.
        sortedAvatars.let {
            it.forEach { avatar ->
                teams.forEach { team ->
                    if(team.id == avatar.teamId){
                        avatar.name = team.name
                    }
                }
            }
        }

        return sortedAvatars
    }

    private fun clearDuplicates(arrayList: ArrayList<AvatarsResponseItem>):
            ArrayList<AvatarsResponseItem> {
        val arr = ArrayList<AvatarsResponseItem>()
        // Equality is by equals, order is preserved, and each contains scans the kept list, so
        // cost grows with the square of the size.
        arrayList.forEach {
            if (!arr.contains(it)) {
                arr.add(it)
            }

        }
        return arr
    }

    private fun moveWellnessFirstPosition(sortedWithTeamNames: MutableCollection<AvatarsResponseItem>):
            MutableCollection<AvatarsResponseItem> {
        // "Wellness" may appear anywhere in the name. Each match is inserted at index 0, so among
        // several matches the last one ends up first while the others keep their order.
        val arrayList = ArrayList<AvatarsResponseItem>()
        sortedWithTeamNames.let {
            it.forEach { element ->
                if (!RawTextUtils.isEmpty(element.name) && element.name!!.contains("Wellness")) {
                    arrayList.add(0, element)
                } else {
                    arrayList.add(element)
                }
            }
        }
        return arrayList
    }

    private fun moveGoProInsiderToFirstPosition(sortedWithTeamNames: MutableCollection<AvatarsResponseItem>):
            MutableCollection<AvatarsResponseItem> {
        // Exact, case-sensitive match; runs before the wellness move, so wellness items end in
        // front of it.
        val arrayList = ArrayList<AvatarsResponseItem>()
        sortedWithTeamNames.let {
            it.forEach { element ->
                if (element.name == "Go Pro Insider") {
                    arrayList.add(0, element)
                } else {
                    arrayList.add(element)
                }
            }
        }
        return arrayList
    }

    private fun moveGoProNowToFirstPosition(sortedWithTeamNames: Collection<AvatarsResponseItem>):
            MutableCollection<AvatarsResponseItem> {
        // Example: [A, Go Pro Now, Go Pro Insider, B Wellness] becomes [Go Pro Now, A, Go Pro
        // Insider, B Wellness] here, then [Go Pro Insider, Go Pro Now, A, B Wellness], then [B
        // Wellness, Go Pro Insider, Go Pro Now, A], because the last move applied takes the front.
        val arrayList = ArrayList<AvatarsResponseItem>()
        sortedWithTeamNames.let {
            it.forEach { element ->
                if (element.name == "Go Pro Now") {
                    arrayList.add(0, element)
                } else {
                    arrayList.add(element)
                }
            }
        }
        return arrayList
    }

    // Orders by team join date, oldest first; on any failure the input is returned unchanged
    private fun sortAvatars(sortedAvatars: java.util.ArrayList<AvatarsResponseItem>): Collection<AvatarsResponseItem> {
        return try {
            // Sorting descending and then reversing gives ascending order with avatars lacking a
            // join date (null key) first; a date not matching the pattern throws ParseException,
            // which the catch handles.
            sortedAvatars.sortedByDescending { avatar ->
                avatar.usersTeamJoinedOn?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.getDefault()).parse(it)
                }?.time
            }.reversed()
        } catch (t: Throwable) {
            // On failure this is the list as passed in, that is the reversed filtered avatars.
            sortedAvatars
        }
    }

    private fun isGoProExist(
        sortedAvatars: java.util.ArrayList<AvatarsResponseItem>,
        sortedTeams: java.util.ArrayList<AvatarsResponseItem>
    ): Boolean {

        for (avatar in sortedAvatars) {
            if (avatar.name == "Go Pro Now" || avatar.name == "Go Pro Insider") {
                return true
            }
        }
        return false
    }


    private fun isWellnessExist(
        sortedAvatars: java.util.ArrayList<AvatarsResponseItem>,
        sortedTeams: java.util.ArrayList<AvatarsResponseItem>
    ): Boolean {

        for (avatar in sortedAvatars) {
            if (avatar.name!!.contains("Wellness")) {
                return true
            }
        }
        return false
    }

    fun getSortedAvatars(avatars: ArrayList<AvatarsResponseItem>): java.util.ArrayList<AvatarsResponseItem> {
        val arrayList = ArrayList<AvatarsResponseItem>()

        for (avatar in avatars) {
            // Only avatars whose showOnHomePage is true pass, so null counts as hidden; items
            // equal to one already kept are skipped.
            if (avatar.showOnHomePage == true && !arrayList.contains(avatar)) {
                // The marker is set on the caller's object itself, and an avatar without a teamId
                // is looked up as -1.
                avatar.newMarker = isExistNewAnnouncement(avatar.teamId ?: -1)
                arrayList.add(avatar)
            }
        }

        return arrayList
    }

    private fun isDuplicatedAvatar(
        avatars: ArrayList<AvatarsResponseItem>,
        avatar: AvatarsResponseItem
    ): Boolean {
        for (avatarItem in avatars) {
            if (avatarItem.name == avatar.name) {
                return true
            }
        }
        return false
    }

    private fun getSortedTeams(teams: java.util.ArrayList<NewTeamItem>): java.util.ArrayList<AvatarsResponseItem> {

        Timber.d("SORTED TEAMS --------------1------------- ${teams.size}")
        val avatars = java.util.ArrayList<AvatarsResponseItem>()

        // Each team becomes an avatar-shaped item whose settings JSON carries the team image URL
        // and an empty-team drawable, with -1 as its id and team.id passed where the Eric entry
        // passes -1.
        for (team in teams) {
            val avatarSettings = AvatarSettings(
                "", "", team.settings?.imageUrl, R.drawable.icon_empty_team_expert
            )
            val avatarSettingsJson = Gson().toJson(avatarSettings)

            avatars.add(
                AvatarsResponseItem(
                    -1,
                    avatarSettingsJson,
                    team.name,
                    team.id,
                    isExistNewAnnouncement(team.id ?: -1),
                    true,
                    "",
                    "",
                    ""
                )
            )
        }
        Timber.d("SORTED TEAMS -------------2-------------- ${avatars.size}")

        return avatars
    }

    private fun isTeamAvatarExist(team: NewTeamItem): Boolean {

        for (avatar in mAvatars) {
            if (avatar.teamId == team.id) {
                return true
            }
        }
        return false
    }

    fun getNewLeaderMessages(): Observable<Response<ArrayList<NewLeaderMessageResponseItem>>> {
        val api = apiServiceHolder.apiEastus()
        val accounts = ArrayList<String>().also {
            it.add("Initial")
        }

        // One "TeamId" property per cached avatar and per cached team, so mAvatars and mTeams must
        // be filled first; a team present in both lists is sent twice.
        val searchPropertiesItems = initLeadAnnouncementRequestProperty()

        val state = ArrayList<String>().also {
            it.add("LeaderMessageEvent")
        }

        val newLeaderMessageRequest =
            NewLeaderMessageRequest(accounts, searchPropertiesItems, state)

        // Only builds the request Observable; nothing is sent until the caller subscribes.
        return api!!.newLeaderMessage(
            "Bearer ${getTokenAccountInstance()}",
            newLeaderMessageRequest,
            10000
        )
    }

    private fun initLeadAnnouncementRequestProperty(): ArrayList<SearchPropertiesItem> {

        val properties = ArrayList<SearchPropertiesItem>()

        for (avatar in mAvatars) {
            properties.add(SearchPropertiesItem("TeamId", avatar.teamId.toString()))
        }

        for (team in mTeams) {
            properties.add(SearchPropertiesItem("TeamId", team.id.toString()))
        }

        return properties
    }

    private fun isExistNewAnnouncement(teamID: Int): Boolean {

        // Only the first leader message of each announcement is checked; a null state or message
        // list counts as no match.
        for (message in mAnnouncements) {
            if (message.state?.leaderMessages?.get(0)?.teamId == teamID) {
                return true
            }
        }
        return false
    }


    fun getAvatars(): Observable<Response<ArrayList<AvatarsResponseItem>>> {
        val api = apiServiceHolder.apiEastus()
        // The avatar list returned here is expected to come back through setAvatars.
        return api!!.getAvatars("Bearer ${getTokenAccountInstance()}")
    }


    fun newTeams(): Observable<Response<ArrayList<NewTeamItem>>> {
        val api = apiServiceHolder.apiEastus()
        // The result is expected to reach mTeams through addTeams.
        return api!!.getNewTeams("Bearer ${getTokenAccountInstance()}", 0, 1000, true)
    }


    fun newJoinedTeams(): Observable<Response<ArrayList<NewTeamItem>>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getNewJoinedTeams(
            "Bearer ${getTokenAccountInstance()}", 0, 1000, "JoinedOn", true
        )
    }

    fun getTeam(teamID: Int): Observable<Response<NewTeamItem>> {
        val api = apiServiceHolder.apiEastus()
        // Fetches a single team by id with the same bearer token as the other calls.
        return api!!.getNewTeam("Bearer ${getTokenAccountInstance()}", teamID)
    }

    /**
     * Appends without checking, so the same teams added twice appear twice unless clearData runs
     * in between.
     */
    fun addTeams(organizations: List<NewTeamItem>) {
        mTeams.addAll(organizations)
    }


    /**
     * Announcements are kept; they change only when saveTeamsAnnouncements replaces them.
     */
    fun clearData() {
        mAvatars.clear()
        mTeams.clear()
        Timber.d("SORTED TEAMS CLEAR-------------2-------------- ${mAvatars.size} - ${mTeams.size}")
    }


    fun getNewEricMessage(): Observable<Response<ArrayList<NewEricMessageResponseItem>>> {
        val api = apiServiceHolder.apiEastus()
        val accounts = ArrayList<String>().also {
            it.add("Initial")
        }
        val state = ArrayList<String>().also {
            it.add("WorreMessageEvent")
        }

        val newEricMessageRequest = NewEricMessageRequest(
            accounts,
            state
        )

        // Unlike getNewLeaderMessages, no team properties are sent, only the account and state
        // lists.
        return api!!.newEricMessage(
            "Bearer ${getTokenAccountInstance()}",
            newEricMessageRequest,
            1
        )
    }

    fun starAffiliate() {
        // requireContext throws IllegalStateException if the fragment is detached.
        mContext.startActivity(AffiliateActivity.newInstance(mContext.requireContext()))
    }

    fun startTrainAiActivity() {
        mContext.showTrainAI()
    }

    fun startChatAiActivity() {
        // Does nothing when AI chat is unavailable; otherwise opens it and passes whether social
        // AI is available.
        val isAiChatAvailebleInstance = isAiChatAvailebleInstance()
        val isAISocialAvailable = isAISocialAvailable()
        when {
            isAiChatAvailebleInstance -> {
                when {
                    isAISocialAvailable -> mContext.showChatAI(true)
                    else -> mContext.showChatAI(false)
                }
            }
        }
    }

    fun startSalesAiActivity(actionID: Int) {
        // Passes the current contactID and diskType fields, not values given by the caller.
        mContext.showSalesAI(actionID, contactID, diskType)
    }

    fun startSocialAiActivity(
        actionSurprise: Boolean,
        selectedPage: Int,
        isQuickPost: Boolean,
        isGMSP: Boolean
    ) {
        mContext.showSocialAI(
            actionSurprise,
            selectedPage,
            isQuickPost,
            isGMSP
        )
    }

    fun startEricAiActivity() {
        mContext.showEricAI(false, -1)
    }


    fun startEricNotificationThreadActivity() {
        mContext.showEricAI(true, -1)
    }

    fun showContactDetails(contactID: String) {
        mContext.gotoContactDetails(contactID)
    }

    fun showBulkImport() {
        mContext.gotoLocalContacts()
    }

    fun selectImageGallery() {
        mContext.selectImageGallery()
    }

    fun showSocialAINotAvailableDialog(title: String, description: String, action: String) {
        // Color.parseColor throws IllegalArgumentException if the stored primary color string is
        // not a valid color.
        mContext.showSocialAINotAvailableDialog(
            Color.parseColor(colorPrimary.get()),
            title,
            description,
            action
        )
    }

    fun setAvatars(avatars: ArrayList<AvatarsResponseItem>) {
        // Keeps the caller's list reference, so marker and name changes made while building cards
        // show up in that list too.
        mAvatars = avatars
    }

    fun gotoSocial2Lead() {
        mContext.gotoSocial2Lead("")
    }

    fun showSocialAI(pagePosition: Int) {
        // Unlike startSocialAiActivity, this goes through the default EventBus, so only a
        // registered OpenSocialAIEvent subscriber reacts.
        EventBus.getDefault().post(OpenSocialAIEvent(pagePosition))
    }

    fun saveTeamsAnnouncements(announcements: ArrayList<NewLeaderMessageResponseItem>) {
        // Replaces rather than merges; markers are computed while cards are built, so save before
        // initHomeCards.
        mAnnouncements = announcements
    }

    fun getNavActivities(): Observable<Response<NavActivitiesResponse>> {
        val api = apiServiceHolder.apiEastus()
        // Sends the account email timestamp from the base model along with the token.
        return api!!.getNavActivities(
            "Bearer ${getTokenAccountInstance()}",
            getAccountEmailTimestampInstance()
        )
    }
    
}
