package com.prilenix.leads.teams

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads.c_chat.ChatActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.TeamCoursePlayerActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersActivity
import kom.raw.kom_jsvimeoplayer.view.VimeoPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Section F of the jobs: the Teams tab (on the free plan too), a team's board, courses and members. */
@RunWith(RobolectricTestRunner::class)
class TeamsJobsTest {
    private lateinit var backend: BackendStub
    private val host = Host()
    private var teamId = 0

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
        teamId = backend.addTeam("demo@example.com", "Alpha Team").get("Id").asInt
        val script = obj("Id" to 9001, "Name" to "Opening script", "ContentType" to "InlineText", "TextValue" to "Hello there")
        backend.addShared("sections", obj("TeamId" to teamId, "Name" to "Scripts", "OrderInTeam" to 1).apply {
            add("Contents", JsonArray().apply { add(script) })
        })
        val course = backend.addShared("courses", obj("TeamId" to teamId, "Type" to "Course", "ChildCourseItemsType" to "Lesson",
            "Name" to "Basics", "Order" to 1))
        backend.addShared("courses", obj("TeamId" to teamId, "Type" to "Lesson", "ParentCourseId" to course.get("Id").asInt,
            "Name" to "Lesson one", "VideoUrl" to "https://vimeo.com/123", "Order" to 1))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTeamsTabListsMyTeams() {
        signIn()
        assertTrue(host.shows("Alpha Team"))
    }

    @Test
    fun openingATeamShowsItsBoardAndCourses() {
        openTeam()
        assertTrue(host.top is TeamPreviewActivity)
        assertTrue(host.shows("Scripts") && host.shows("Basics"))
    }

    @Test
    fun aBoardSectionShowsItsContentWhichCopies() {
        openTeam()
        clickItem("Scripts", R.id.v_clickable)
        assertTrue(host.top is CollageContentActivity)
        assertTrue(host.shows("Hello there"))
        clickItem("Hello there", R.id.iv_image) // its preview
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_download).performClick() // copy
        host.settle()
        val clipboard = host.top.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello there", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aCourseListsItsLessons() {
        openTeam()
        clickItem("Basics", R.id.v_clickable)
        assertTrue(host.top is TeamCourseActivity)
        assertTrue(host.shows("Lesson one"))
    }

    @Test
    fun aLessonOpensThePlayer() {
        openTeam()
        clickItem("Basics", R.id.v_clickable)
        clickItem("Lesson one", R.id.v_clickable)
        assertTrue(host.top is TeamCoursePlayerActivity)
        host.click(R.id.tv_markAction)
    }

    /** New team chat: a touch on the home icon closes the screen. */
    @Test
    fun theNewChatScreensHomeIconGoesBack() {
        signIn()
        host.start(ChatActivity.newInstance(host.top, ChatActivity.ChatScreenIdentity.CREATE_CHAT))
        host.settle()
        val screen = host.top
        host.touch(R.id.iv_home)
        assertTrue(screen.isFinishing)
    }

    /** A board section's content and a course's lesson list: a touch on the home icon closes each. */
    @Test
    fun aBoardSectionsAndACoursesHomeIconGoBack() {
        openTeam()
        for (item in listOf("Scripts", "Basics")) {
            clickItem(item, R.id.v_clickable)
            val screen = host.top
            host.touch(R.id.iv_home)
            assertTrue(item, screen.isFinishing)
        }
    }

    @Test
    fun theTeamInfoShowsTheMembers() {
        openTeam()
        host.click(R.id.iv_info)
        assertTrue(host.top is TeamMembersActivity)
        assertTrue(host.shows("Alpha Team"))
        host.click(R.id.iv_home) // the home icon goes back to the team
        assertTrue(host.top is TeamPreviewActivity)
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the list lays out every member
    fun aTeamsMembersListItsOwnerOnceAndWhoIsFree() {
        backend.addUser("ann@example.com", "ann-pass-1", "Ann", "Lee")
        backend.addUser("bob@example.com", "bob-pass-1", "Bob", "Stone")
        backend.setPlan("ann@example.com", "networking", "networking_nowsite_pro", 10f) // Ann pays, Bob is free
        backend.joinTeam(teamId, "ann@example.com")
        backend.joinTeam(teamId, "bob@example.com")
        openTeam()
        host.click(R.id.iv_info)
        assertTrue(host.texts().toString(), host.shows("Demo User")) // created by
        for (member in listOf("Demo User.", "Ann Lee.", "Bob Stone."))
            assertEquals(host.texts().toString(), 1, host.texts().count { it.endsWith("] $member") })
        val texts = host.texts()
        val free = { member: String -> texts.getOrNull(texts.indexOfFirst { it.endsWith("] $member") } + 1) == "[tv_freeIcon] Free" }
        assertTrue(texts.toString(), free("Bob Stone.") && !free("Ann Lee."))
    }

    private fun signIn() {
        host.launch()
        host.signIn("demo@example.com", "demo-pass-1")
    }

    private fun openTeam() {
        signIn()
        clickItem("Alpha Team", R.id.v_clickListener)
    }

    private fun obj(vararg fields: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in fields) if (v is Number) addProperty(k, v) else addProperty(k, v.toString())
    }

    private fun find(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view [id] inside the list item that shows [text]. */
    private fun clickItem(text: String, id: Int) {
        var v: View = find(host.top.window.decorView, text) ?: throw AssertionError("no $text on ${host.texts()}")
        while (v.parent !is RecyclerView) v = v.parent as View
        v.findViewById<View>(id).performClick()
        host.settle()
    }

    /** The team-leader AI chat counts the leader's announcements; the count opens them. */
    @Test
    fun theTeamLeaderChatCountsTheLeadersAnnouncements() {
        openTeamChat { backend.addLeaderMessage("demo@example.com", it, "New scripts are on the board") }
        assertTrue(host.texts().toString(), host.shows("(1)"))
        host.click(R.id.llc_titleLeaderMessagesCountContainer)
        assertTrue(host.texts().toString(), host.shows("New scripts are on the board"))
    }

    /** On a device without a camera the avatar stays off; turning it off and on again keeps the chat answering. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the chat lays out its messages
    fun theTeamChatAnswersAfterTheAvatarIsTurnedOffAndOnWithoutACamera() {
        openTeamChat()
        Thread.sleep(5_000) // the avatar's button answers 5 s after the chat opens
        host.click(R.id.iv_videoState) // off
        host.click(R.id.iv_videoState) // on
        host.click(R.id.v_clickable) // the message field opens its sheet
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(host.texts().toString(), sheet != null && sheet.isShowing)
        sheet.findViewById<EditText>(R.id.ed_message).setText("How do I start")
        sheet.findViewById<View>(R.id.btn_right).performClick()
        val answered = { host.texts().count { it.contains("How do I start") } >= 2 } // asked and answered
        host.settle(quiet = 10_000, until = answered) // the reply shows 2 s (real time) after it arrives
        assertTrue(host.texts().toString(), answered())
    }

    /** Signs in on the marketing plan (the chat needs AI social) and opens the chat of a team with an AI assistant. */
    private fun openTeamChat(prepare: (teamId: Int) -> Unit = {}) {
        backend.setPlan("demo@example.com", "marketing", "marketing_nowsite_pro", 10f)
        val team = backend.addTeam("demo@example.com", "Beta Team")
        team.getAsJsonObject("Settings").addProperty("AiAssistantId", "asst-1")
        prepare(team.get("Id").asInt)
        signIn()
        generateSequence(find(host.top.window.decorView, "Teams")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.id_clickable) != null }.findViewById<View>(R.id.id_clickable).performClick() // the Teams tab
        host.settle()
        clickItem("Beta Team", R.id.v_clickListener)
        val tabs = generateSequence(listOf<View>(host.top.window.decorView)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }
            .flatten().filterIsInstance<TabLayout>().first()
        tabs.getTabAt(1)!!.select() // Chat
        host.settle()
    }

    /** On the free plan Teams is the only tab; tapping it keeps the teams list on screen. */
    @Test
    fun onTheFreePlanTappingTheTeamsTabKeepsMyTeams() {
        signIn()
        assertTrue(host.shows("Alpha Team"))
        generateSequence(find(host.top.window.decorView, "Teams")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.id_clickable) != null }.findViewById<View>(R.id.id_clickable).performClick() // the Teams tab
        host.settle()
        assertTrue(host.texts().toString(), host.shows("Alpha Team"))
    }

    /** Going on to the next lesson keeps the lesson the user just completed complete. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the team shows both courses
    fun aCompletedLessonStaysCompleteWhenTheUserGoesOnToTheNext() {
        val course = backend.addShared("courses", obj("TeamId" to teamId, "Type" to "Course", "ChildCourseItemsType" to "Lesson",
            "Name" to "Advanced", "Order" to 0))
        for ((i, name) in listOf("Step one", "Step two").withIndex())
            backend.addShared("courses", obj("TeamId" to teamId, "Type" to "Lesson", "ParentCourseId" to course.get("Id").asInt,
                "Name" to name, "VideoUrl" to "https://vimeo.com/12$i", "Order" to i + 1))
        openTeam()
        clickItem("Advanced", R.id.v_clickable)
        clickItem("Step one", R.id.v_clickable)
        host.click(R.id.tv_markAction) // done
        host.click(R.id.cv_nextCourse)
        while (host.top !is TeamPreviewActivity) { host.top.finish(); host.settle() }
        clickItem("Advanced", R.id.v_clickable)
        assertTrue(host.texts().toString(), host.texts().any { it.endsWith("] 100% Complete") })
    }

    /** Leaving a lesson closes its player's page, so the video does not play on behind the course. */
    @Test
    fun leavingALessonClosesItsPlayer() {
        openTeam()
        clickItem("Basics", R.id.v_clickable)
        clickItem("Lesson one", R.id.v_clickable)
        val page = host.top.findViewById<VimeoPlayerView>(R.id.vimeoPlayerView).getChildAt(0) as WebView
        (host.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
        assertTrue(host.top is TeamCourseActivity)
        assertTrue(shadowOf(page).wasDestroyCalled())
    }
}
