package com.prilenix.leads.ai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prilenix.leads.Host
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.view.c_ai_chat.ChatAIActivity
import com.prilenix.leads.c_main.view.c_ai_eric.EricAIActivity
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIActivity
import com.prilenix.leads.c_main.view.c_sales_ai.view.SalesAISettingsActivity
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadActivity
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.SocialAISettingsActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
import com.prilenix.leads.d_nav_chat.activitys.NavActivitiesActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesMessage.SalesLibraryActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.ComplianceActivity
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIActivity
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/**
 * The Home dashboard and the AI features, run from the start on a paid plan (set before sign-in,
 * as billing would): Home cards, Social AI, Sales AI, Social2Lead, Eric, the AI chat, the navigator.
 * A tall screen, so the Home list lays out all its cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AiJobsTest {
    private lateinit var backend: BackendStub
    private val host = Host()

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.configuredPort())
        backend.setPlan(EMAIL, "networking", "networking_nowsite_pro", 10f)
        backend.setPlan(EMAIL, "marketing", "marketing_nowsite_pro", 10f)
        host.launch()
        assertTrue(host.signIn(EMAIL, "demo-pass-1") is MainActivity)
    }

    @After
    fun tearDown() = backend.stop()

    private fun text(id: Int) = host.top.findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = host.top.findViewById<EditText>(id).setText(text)

    /** The view [id] inside the item of [list] (a list on the top screen) that shows [label]. */
    private fun inItem(list: Int, label: String, id: Int): View {
        val rv = host.top.findViewById<RecyclerView>(list)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        host.settle()
        return findIn(rv, label)?.let { item -> generateSequence(item) { it.parent as? View }.first { it.findViewById<View>(id) != null }.findViewById(id) }
            ?: throw AssertionError("no $label in the list: ${host.texts()}")
    }

    private fun findIn(v: View, label: String): View? {
        if (v is TextView && v.text.toString() == label) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findIn(v.getChildAt(i), label)?.let { return it }
        return null
    }

    @Test
    fun homeQuickPostCardGeneratesASocialPost() {
        assertTrue(host.shows(host.top.getString(R.string.grow_my_social_presence)))
        assertTrue(host.click(R.id.cl_post_on_social) is SocialAIActivity)
        host.click(R.id.btn_generate)
        assertTrue(host.top is SocialAISettingsActivity)
        assertTrue(text(R.id.et_text), text(R.id.et_text).startsWith("facebook: "))
    }

    @Test
    fun aGeneratedPostGetsAComplianceCheck() {
        host.click(R.id.cl_post_on_social)
        host.click(R.id.btn_generate)
        val post = text(R.id.et_text)
        assertTrue(host.click(R.id.btn_compliance) is ComplianceActivity)
        assertEquals(post, text(R.id.et_originalPostText))
        assertTrue(host.shows("Low risk"))
    }

    @Test
    fun socialPostSettingsTakeTheTrainedProfile() {
        // Train AI: the Home tile shows once onboarding is done, which this training does
        host.start(TrainAIActivity.newInstance(host.top))
        host.settle()
        type(R.id.et_jTitle, "Tea coach")
        host.click(R.id.btn_action)
        host.top.finish()
        host.settle()
        assertTrue(host.click(R.id.tv_thirdAction) is SocialAIActivity)
        assertEquals("Demo User, Tea coach", text(R.id.tv_descriptionBusinessProfile))
    }

    /** Social AI post settings: a touch on a row's arrow opens that row's sheet, and one on the close icon goes back. */
    @Test
    fun thePostSettingsRowArrowOpensItsSheetAndTheCloseIconGoesBack() {
        host.start(SocialAISettingsActivity.newInstance(host.top, UpdateSocialAISettingsEvent(true, true, "", "", "", "en")))
        host.settle()
        val screen = host.top
        host.touch(R.id.iv_tone)
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cb_all_tone) != null)
        ShadowDialog.getLatestDialog().dismiss()
        host.settle()
        host.touch(R.id.iv_home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun salesAiWritesAMessageForAPost() {
        assertTrue(host.click(R.id.tv_fourthAction) is SalesAIActivity)
        type(R.id.et_video, "Loved your post on green tea")
        type(R.id.et_about, "Ask for a call")
        host.click(R.id.btn_generate)
        assertTrue(host.top is SalesAISettingsActivity)
        assertEquals(host.top.getString(R.string.write_a_message), text(R.id.toolbar_title))
        // the generated message (the stand-in writes it for the platform asked for)
        host.settle { host.texts().any { it.startsWith("[et_text] facebook:") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("[et_text] facebook:") })
    }

    @Test
    fun salesAiOpensTheMessageLibrary() {
        host.click(R.id.tv_fourthAction)
        assertTrue(host.click(R.id.fl_messageLibrary) is SalesLibraryActivity)
    }

    @Test
    fun homeTurnLeadsCardOpensSocial2LeadWithTheBusinessProfile() {
        assertTrue(host.click(R.id.cl_start_conversation) is Social2LeadActivity)
        assertEquals("Demo User", text(R.id.tv_bp_name))
    }

    /** Stops before any streaming connection: the audio-settings permission it asks for is not granted. */
    @Test
    fun homeEricAvatarOpensTheCoachChat() {
        inItem(R.id.recycler_view, host.top.getString(R.string.ericai), R.id.v_quick_action_1).performClick()
        host.settle()
        assertTrue(host.top is EricAIActivity)
        host.top.findViewById<TextView>(R.id.tv_textMessage).text = "How do I follow up?"
        host.click(R.id.iv_send_action)
        Thread.sleep(3500) // the reply is shown 3 s after it arrives
        host.settle()
        assertTrue(host.texts().toString(), host.shows("How do I follow up?."))
    }

    @Test
    fun homeChatTileOpensTheKnowledgeBot() {
        inItem(R.id.recycler_view, host.top.getString(R.string.new_myai_nchat), R.id.cv_base_1).performClick()
        host.settle()
        assertTrue(host.top is ChatAIActivity)
        type(R.id.et_textMessage, "What is our return policy?")
        host.click(R.id.iv_send_action)
        assertTrue(host.texts().toString(), host.shows("What is our return policy?."))
    }

    /** The workflow chat: what the Home chat tile opens for a plan with AI chat but not AI social. */
    @Test
    fun workflowChatAnswers() {
        host.start(ChatAIActivity.newInstance(host.top, false))
        host.settle()
        type(R.id.et_textMessage, "Plan my week")
        host.click(R.id.iv_send_action)
        assertTrue(host.texts().toString(), host.shows("Hi Demo, Plan my week."))
    }

    @Test
    fun headerNavigatorTakesTheChosenBusinessProfile() {
        assertTrue(host.click(R.id.iv_nav_action) is TranslucentNavActivity)
        host.click(R.id.tv_selectBusinessProfile)
        inItem(R.id.rv_businessProfiles, "Demo User", R.id.ctv_name).performClick()
        host.settle()
        assertEquals("Demo User", text(R.id.tv_selectedBusinessProfile))
    }

    @Test
    fun sharedScreenshotOpensHelpMeReplyWhichAnswers() {
        host.start(SplashActivity.newInstance(host.top, 6, ""))
        host.settle()
        assertTrue(host.top is HelpMeReplyActivity)
        Thread.sleep(4500) // the screen takes taps 4 s after it opens
        host.top.findViewById<TextView>(R.id.tv_textMessage).text = "They said they are busy this week"
        host.click(R.id.iv_send_action)
        assertTrue(host.texts().toString(), host.shows("They said they are busy this week."))
    }

    @Test
    fun socialAiLanguageIsChosenOnItsSheet() {
        host.click(R.id.tv_thirdAction)
        host.click(R.id.cl_languageContainer)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        generateSequence(findIn(sheet, "Spanish")) { it.parent as? View }.first { it.findViewById<View>(R.id.ctv_value) != null }
            .findViewById<View>(R.id.ctv_value).performClick()
        sheet.findViewById<View>(R.id.btn_right).performClick()
        host.settle()
        assertEquals("Spanish", text(R.id.tv_descriptionLanguage))
    }

    /** A photo of a card or profile shared to the app opens Social2Lead with it. */
    @Test
    fun sharedPhotoOpensSocial2Lead() {
        val photo = java.io.File(host.top.cacheDir, "card.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        host.start(SplashActivity.newInstance(host.top, 7, Uri.fromFile(photo).toString()))
        host.settle()
        assertTrue(host.top is Social2LeadActivity)
        assertEquals("card.jpg", text(R.id.tv_image_description))
    }

    @Test
    fun navigatorShowsTheSalesActivities() {
        host.click(R.id.iv_nav_action)
        assertTrue(host.click(R.id.iv_go_to_activities) is NavActivitiesActivity)
    }

    /** Stops before any streaming connection: the audio-settings permission it asks for is not granted. */
    @Test
    fun teamLeaderAvatarAnswersInTheTeamChat() {
        backend.addTeam(EMAIL, "Alpha Team").getAsJsonObject("Settings").addProperty("AiAssistantId", "asst-1")
        generateSequence(findIn(host.top.window.decorView, "Teams")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.id_clickable) != null }.findViewById<View>(R.id.id_clickable).performClick() // the Teams tab
        host.settle()
        val team = findIn(host.top.window.decorView, "Alpha Team")!!
        generateSequence(team) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.v_clickListener).performClick()
        host.settle()
        val tabs = generateSequence(listOf(host.top.window.decorView)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }
            .flatten().filterIsInstance<TabLayout>().first()
        tabs.getTabAt(1)!!.select() // Chat
        host.settle()
        host.top.findViewById<TextView>(R.id.tv_textMessage).text = "What should I post this week?"
        host.click(R.id.iv_send_action)
        Thread.sleep(3500)
        host.settle()
        assertTrue(host.texts().toString(), host.shows("What should I post this week?."))
    }

    /** From the input area: a second question goes on in the same chat, so the first answer stays and the history holds one chat. */
    @Test
    fun helpMeReplyKeepsAConversationInOneChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.start(SplashActivity.newInstance(host.top, 6, ""))
        host.settle()
        Thread.sleep(4500) // the screen takes taps 4 s after it opens
        for (question in listOf("They said they are busy this week", "They asked for the price")) {
            host.click(R.id.v_clickable) // opens the message editor
            val editor = ShadowDialog.getLatestDialog()
            editor.findViewById<EditText>(R.id.ed_message).setText(question)
            editor.findViewById<View>(R.id.btn_right).performClick()
            host.settle()
        }
        assertTrue(host.texts().toString(), host.shows("They said they are busy this week."))
        host.click(R.id.iv_history)
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** Sales AI: Generate with the post text empty shows the code's check (the label turns red), without a crash. */
    @Test
    fun salesAiWithAnEmptyPostShowsItsCheck() {
        assertTrue(host.click(R.id.tv_fourthAction) is SalesAIActivity)
        host.click(R.id.btn_generate)
        assertTrue(host.top is SalesAIActivity)
        assertEquals(host.top.getColor(R.color.errorText), host.top.findViewById<TextView>(R.id.tv_videoDescription).currentTextColor)
    }

    /** Sales AI: the tones and objective picked on its settings page reach the review pager's own request (Instagram's tab). */
    @Test
    fun salesAiPagerMessagesTakeThePickedTonesAndObjective() {
        host.click(R.id.tv_fourthAction)
        inItem(R.id.recyclerview, host.top.getString(R.string.cold_outreach), R.id.v_clickable).performClick()
        host.settle()
        assertTrue(host.click(R.id.cl_postSettingsAction) is SalesAISettingsActivity)
        host.click(R.id.cl_toneContainer)
        ShadowDialog.getLatestDialog().run { listOf(R.id.cb_friendly, R.id.cb_persuasive, R.id.btn_right).forEach { findViewById<View>(it).performClick() } }
        host.click(R.id.cl_objectiveContainer)
        ShadowDialog.getLatestDialog().run { listOf(R.id.cb_tag_supportive, R.id.btn_right).forEach { findViewById<View>(it).performClick() } }
        assertTrue(host.click(R.id.btn_applySettings) is SalesAIActivity)
        type(R.id.et_about, "Offer a free running-shoe fitting at Stride Lab")
        host.click(R.id.btn_generate)
        host.top.findViewById<TabLayout>(R.id.tab_ContactsTabLayout).getTabAt(1)!!.select()
        val instagram = { host.texts().firstOrNull { it.startsWith("[et_text] instagram:") } }
        host.settle { instagram() != null }
        assertEquals(host.texts().toString(), "[et_text] instagram: Offer a free running-shoe fitting at Stride Lab. Goal: Book Meeting. Tone: Friendly, Persuasive.", instagram())
    }

    /** Train AI: what the user types on each page is saved, and shows again when Train AI opens anew. */
    @Test
    fun trainAiPagesSaveWhatIsTyped() {
        fun page(tab: Int, cls: Class<*>): View {
            host.top.findViewById<TabLayout>(R.id.tab_trainTabLayout).getTabAt(tab)!!.select()
            host.settle()
            return (host.top as FragmentActivity).supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()
        }
        fun tap(v: View) { v.performClick(); host.settle() }
        host.start(TrainAIActivity.newInstance(host.top))
        host.settle()
        page(0, AboutFragment::class.java).findViewById<EditText>(R.id.et_jTitle).setText("Tea coach")
        tap(page(0, AboutFragment::class.java).findViewById(R.id.btn_action))
        page(1, ThinkFragment::class.java).findViewById<EditText>(R.id.et_add_velcro_interest).setText("Green tea")
        tap(page(1, ThinkFragment::class.java).findViewById(R.id.tv_add_velcro_interest))
        tap(page(1, ThinkFragment::class.java).findViewById(R.id.btn_action))
        page(2, WriteFragment::class.java).findViewById<EditText>(R.id.et_events).setText("Short and friendly")
        tap(page(2, WriteFragment::class.java).findViewById(R.id.btn_action))
        page(3, BrandFragment::class.java).findViewById<EditText>(R.id.et_slogan).setText("Tea for everyone")
        tap(page(3, BrandFragment::class.java).findViewById(R.id.btn_action))
        host.top.finish()
        host.settle()
        host.start(TrainAIActivity.newInstance(host.top))
        host.settle()
        assertEquals("Tea coach", page(0, AboutFragment::class.java).findViewById<EditText>(R.id.et_jTitle).text.toString())
        assertTrue(host.texts().toString(), findIn(page(1, ThinkFragment::class.java), "Green tea") != null)
        assertEquals("Short and friendly", page(2, WriteFragment::class.java).findViewById<EditText>(R.id.et_events).text.toString())
        assertEquals("Tea for everyone", page(3, BrandFragment::class.java).findViewById<EditText>(R.id.et_slogan).text.toString())
    }

    /** Social AI opened with no post type chosen shows none as chosen; generating with the type the user picks works. */
    @Test
    fun socialAiGeneratesWithThePickedPostType() {
        assertTrue(host.click(R.id.tv_thirdAction) is SocialAIActivity)
        assertFalse(host.texts().toString(), host.top.findViewById<View>(R.id.cl_postSalfieAI).isShown)
        assertFalse(host.top.findViewById<View>(R.id.btn_generate).isShown)
        inItem(R.id.recyclerview, host.top.getString(R.string.short_text_only_post), R.id.v_clickable).performClick()
        host.settle()
        type(R.id.et_about, "Our new green tea")
        assertTrue(host.texts().toString(), host.top.findViewById<View>(R.id.btn_generate).isShown)
        host.click(R.id.btn_generate)
        assertTrue(host.texts().toString(), host.top is SocialAISettingsActivity)
        assertTrue(text(R.id.et_text), text(R.id.et_text).startsWith("facebook: "))
    }

    @Test
    fun theSecondChatMessageGetsItsOwnReply() {
        inItem(R.id.recycler_view, host.top.getString(R.string.new_myai_nchat), R.id.cv_base_1).performClick()
        host.settle()
        type(R.id.et_textMessage, "What is our return policy?")
        host.click(R.id.iv_send_action)
        type(R.id.et_textMessage, "Do you ship abroad?")
        host.click(R.id.iv_send_action)
        assertTrue(host.texts().toString(), host.shows("Do you ship abroad?."))
    }

    @Test
    fun aNavigatorMessageGetsItsAnswer() {
        host.click(R.id.iv_nav_action)
        host.click(R.id.tv_selectBusinessProfile)
        inItem(R.id.rv_businessProfiles, "Demo User", R.id.ctv_name).performClick()
        host.settle()
        type(R.id.et_textMessage, "Whom should I call today?")
        host.click(R.id.iv_send_action)
        assertTrue(host.texts().toString(), host.shows("Whom should I call today?."))
    }

    @Test
    fun aSalesAiMessageCarriesTheUsersWords() {
        host.click(R.id.tv_fourthAction)
        type(R.id.et_video, "Saw your marathon photos from Boston")
        host.click(R.id.btn_generate)
        host.settle { host.texts().any { it.startsWith("[et_text] ") && it.contains("Saw your marathon photos from Boston") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("[et_text] ") && it.contains("Saw your marathon photos from Boston") })
    }

    @Test
    fun theLibraryShowsAMessageOfAnObjective() {
        host.click(R.id.tv_fourthAction)
        host.click(R.id.fl_messageLibrary)
        val first = text(R.id.et_message)
        assertTrue(host.texts().toString(), first.isNotBlank() && first != host.top.getString(R.string.empty_sales_message))
        // the source, language and objective tabs each hold their picker (the favourites control reads them)
        val tabs = host.top.findViewById<TabLayout>(R.id.tab_salesLibraryLayout)
        assertTrue((0 until 3).all { tabs.getTabAt(it)?.customView != null })
        host.click(R.id.fl_nextMessage)
        assertTrue(text(R.id.et_message).isNotBlank() && text(R.id.et_message) != first)
    }

    /** A card photo picked in Social2Lead's add-photo area (the gallery's answer is the host's part) becomes a tracked lead. */
    @Test
    fun aCardPhotoPickedInSocial2LeadBecomesATrackedLeadWhoseContactOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET", "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        host.click(R.id.cl_start_conversation)
        val tiles = host.top.findViewById<View>(R.id.cl_postSalfieAI).findViewById<RecyclerView>(R.id.rv_imageGallery)
        assertEquals(2, tiles.adapter!!.itemCount) // the camera and gallery tiles (the host's gallery holds no pictures)
        tiles.scrollToPosition(1)
        host.settle()
        tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.v_clickable).performClick()
        host.settle()
        val pick = host.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = java.io.File(host.top.cacheDir, "card.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(host.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.settle()
        assertEquals("card.png", text(R.id.tv_image_description))
        host.click(R.id.tv_generate)
        host.settle { host.top is PreviewContactActivity }
        assertTrue(host.top.javaClass.simpleName, host.top is PreviewContactActivity)
        host.settle { host.shows("Lead 1") }
        assertTrue(host.texts().toString(), host.shows("Lead 1"))
    }

    /**
     * A post's new image: the AI picker searches what the user describes, and the picked image goes on the post;
     * posting it (the target app is on the device) saves that image to the gallery (the device's MediaStore answers the host's part).
     */
    @Test
    fun theAiImagePickerPutsTheDescribedImageOnThePostAndPostingSavesItToTheGallery() {
        host.click(R.id.cl_post_on_social)
        host.click(R.id.btn_generate)
        val pager = (host.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SocialAIPagerFragment>().first()
        val before = pager.mPresenter.mModel.event.imageURL
        assertTrue(host.click(R.id.btn_new_image) is SalesAttachmentActivity)
        val images = host.top.findViewById<RecyclerView>(R.id.recycler_view)
        host.top.findViewById<SearchView>(R.id.search_view_custom).setQuery("green tea on a desk", true)
        // 1.5 s (real time) after the typing the search empties the list, asks the AI for a phrase and fills the list
        // with what it finds, all under one progress dialog, so no text on the screen tells that it is still searching
        host.settle(quiet = 10_000) { images.adapter!!.itemCount == 0 }
        host.settle(quiet = 10_000) { images.adapter!!.itemCount > 0 }
        host.settle()
        assertTrue(host.texts().toString(), images.adapter!!.itemCount > 0)
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        host.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_2).performClick() // add it as it is
        host.settle()
        assertTrue(host.top.javaClass.simpleName, host.top is SocialAISettingsActivity)
        val after = pager.mPresenter.mModel.event.imageURL.orEmpty()
        assertTrue(after, after != before && after.startsWith("http://127.0.0.1:"))
        host.settle { pager.mPresenter.mModel.bitmapImage != null }
        val image = pager.mPresenter.mModel.bitmapImage!!
        shadowOf(host.top.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        val gallery = shadowOf(host.top.contentResolver)
        val saved = java.io.ByteArrayOutputStream()
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), saved) // the gallery's first picture
        host.click(R.id.btn_post)
        // written in the background, then no longer pending
        host.settle { gallery.updateStatements.any { it.contentValues.getAsBoolean(MediaStore.Images.Media.IS_PENDING) == false } }
        assertEquals("Pictures/", gallery.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val png = javax.imageio.ImageIO.read(saved.toByteArray().inputStream())
        assertEquals(image.width to image.height, png.width to png.height)
    }

    /**
     * Sales AI for a contact with an e-mail and a phone (cold outreach, whose pager has the e-mail and SMS tabs): without
     * a mailbox connected Post copies each tab's message; once the user connected one on the web, the e-mail tab's Post asks
     * for the subject and hands the message on to a mail app for her address, the SMS tab's to an SMS app for her phone.
     */
    @Test
    fun salesAiSendsTheMessageToTheContactOnceTheMailboxIsConnected() {
        val login = java.net.URL("http://127.0.0.1:${backend.port()}/upline/primary/auth/login").openConnection() as java.net.HttpURLConnection
        login.doOutput = true; login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"username":"$EMAIL","password":"demo-pass-1"}""".toByteArray()) }
        val token = com.google.gson.JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("content").get("accessToken").asString
        val add = java.net.URL("http://127.0.0.1:${backend.port()}/eastus/contacts/user-contact").openConnection() as java.net.HttpURLConnection
        add.doOutput = true; add.setRequestProperty("Content-Type", "application/json"); add.setRequestProperty("authorization", "Bearer $token")
        add.outputStream.use { it.write("""{"BasicInfo":{"FirstName":"Ingrid","LastName":"Solberg","Email":"ingrid@example.no","Phone":"+4791234567"}}""".toByteArray()) }
        assertEquals(200, add.responseCode)
        // the device has a mail app and an SMS app
        for (scheme in listOf("mailto", "smsto")) {
            val app = android.content.ComponentName("org.example.$scheme", "org.example.$scheme.Compose")
            shadowOf(host.top.packageManager).addActivityIfNotPresent(app)
            shadowOf(host.top.packageManager).addIntentFilterForActivity(app, android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // Contacts tab → Ingrid → Sales AI, cold outreach with an objective
        val bar = host.top.findViewById<ViewGroup>(R.id.rv_tabLayout)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.findViewById<TextView>(R.id.id_tabText).text == host.top.getString(R.string.contacts_tab) }
            .findViewById<View>(R.id.id_clickable).performClick()
        host.settle()
        generateSequence(findIn(host.top.window.decorView, "Ingrid Solberg")) { it.parent as? View }.first { it.findViewById<View>(R.id.v_clickable) != null }
            .findViewById<View>(R.id.v_clickable).performClick()
        host.settle()
        assertTrue(host.click(R.id.btn_salesFlow) is SalesAIActivity)
        inItem(R.id.recyclerview, host.top.getString(R.string.cold_outreach), R.id.v_clickable).performClick()
        host.settle()
        host.click(R.id.cl_postSettingsAction)
        host.click(R.id.cl_objectiveContainer)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cb_tag_replay).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        host.click(R.id.btn_applySettings)
        val clipboard = host.top.getSystemService(android.content.ClipboardManager::class.java)
        fun post(tab: Int, platform: String, until: () -> Boolean = { false }): String {
            host.top.findViewById<TabLayout>(R.id.tab_ContactsTabLayout).getTabAt(tab)!!.select()
            host.settle()
            host.top.findViewById<View>(R.id.btn_post).performClick()
            host.settle(until = until)
            return host.texts().first { it.startsWith("[et_text] ") && it.contains("$platform: ") }.removePrefix("[et_text] ")
        }
        // no mailbox: both tabs copy their message
        assertTrue(host.click(R.id.btn_generate) is SalesAISettingsActivity)
        for ((tab, platform) in listOf(6 to "email", 7 to "sms")) {
            // Post copies the message and says so in a snackbar, for 5 s
            val message = post(tab, platform) { clipboard.primaryClip?.getItemAt(0)?.text?.startsWith("$platform: ") == true }
            assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertTrue(host.texts().toString(), host.shows(host.top.getString(R.string.copied_to_clipboard)))
        }
        assertTrue(host.outside.toString(), host.outside.none { it.action == Intent.ACTION_SENDTO })
        // the mailbox connected on the web: the e-mail goes to her address with the subject typed, the SMS to her phone
        backend.connectMailbox(EMAIL)
        host.top.finish()
        host.settle()
        assertTrue(host.click(R.id.btn_generate) is SalesAISettingsActivity)
        val email = post(6, "email")
        assertTrue(host.texts().toString(), host.shows(host.top.getString(R.string.send_to_title)))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tv_editText).setText("Green tea")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        host.settle()
        val mail = host.outside.single { it.action == Intent.ACTION_SENDTO }
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("ingrid@example.no"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Green tea" to email, mail.getStringExtra(Intent.EXTRA_SUBJECT) to mail.getStringExtra(Intent.EXTRA_TEXT))
        val text = post(7, "sms")
        val sms = host.outside.last()
        assertEquals(Intent.ACTION_SENDTO to "smsto:+4791234567", sms.action to sms.dataString)
        assertEquals(text, sms.getStringExtra("sms_body"))
    }

    companion object {
        const val EMAIL = "demo@example.com"
    }

    @Test
    fun aPostThatMentionsQueriesGetsItsComplianceCheck() {
        host.click(R.id.cl_post_on_social)
        host.click(R.id.btn_generate)
        type(R.id.et_text, "We answer all your queries within a day.")
        host.settle()
        assertTrue(host.click(R.id.btn_compliance) is ComplianceActivity)
        assertEquals("We answer all your queries within a day.", text(R.id.et_originalPostText))
        assertTrue(host.texts().toString(), host.shows("Low risk"))
    }

    /** With the audio-settings permission granted on a device without a camera, the coach chat opens disconnected and still answers. */
    @Test
    fun ericCoachChatWithoutACameraStillAnswers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MODIFY_AUDIO_SETTINGS")
        inItem(R.id.recycler_view, host.top.getString(R.string.ericai), R.id.v_quick_action_1).performClick()
        host.settle()
        assertTrue(host.top is EricAIActivity)
        assertFalse(host.texts().toString(), host.texts().any { it.contains("lateinit") })
        host.top.findViewById<TextView>(R.id.tv_textMessage).text = "How do I follow up?"
        host.click(R.id.iv_send_action)
        Thread.sleep(3500) // the reply is shown 3 s after it arrives
        host.settle()
        assertTrue(host.texts().toString(), host.shows("How do I follow up?."))
    }

    /** Sales AI settings: a sheet left with its close button changes nothing, and confirming the language sheet without a pick keeps the language. */
    @Test
    fun salesAiSettingsSheetsChangeOnlyOnConfirm() {
        host.click(R.id.tv_fourthAction)
        inItem(R.id.recyclerview, host.top.getString(R.string.cold_outreach), R.id.v_clickable).performClick()
        host.settle()
        assertTrue(host.click(R.id.cl_postSettingsAction) is SalesAISettingsActivity)
        host.click(R.id.cl_toneContainer)
        ShadowDialog.getLatestDialog().run { listOf(R.id.cb_friendly, R.id.cb_persuasive, R.id.btn_right).forEach { findViewById<View>(it).performClick() } }
        val language = text(R.id.tv_descriptionLanguage)
        host.click(R.id.cl_toneContainer)
        ShadowDialog.getLatestDialog().run { listOf(R.id.cb_all_tone, R.id.cb_all_tone, R.id.img_close).forEach { findViewById<View>(it).performClick() } }
        host.click(R.id.cl_languageContainer)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        host.settle()
        assertEquals("Friendly, Persuasive" to language, text(R.id.tv_descriptionTone) to text(R.id.tv_descriptionLanguage))
    }

    /** Social2Lead's camera: a camera app that answers with extras holding no picture leaves the photo where the screen asked for it. */
    @Test
    fun social2LeadTakesACameraAnswerWhoseExtrasHoldNoPicture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET", "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        host.click(R.id.cl_start_conversation)
        val tiles = host.top.findViewById<View>(R.id.cl_postSalfieAI).findViewById<RecyclerView>(R.id.rv_imageGallery)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_clickable).performClick()
        host.settle()
        val capture = host.outside.last()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        shadowOf(host.top).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("orientation", 0))
        host.settle()
        assertTrue(host.top.javaClass.simpleName, host.top is Social2LeadActivity)
    }

    /** Social AI's language sheet: a pick closed unconfirmed is dropped, so confirming the sheet later keeps the language. */
    @Test
    fun socialAiLanguageSheetConfirmedWithoutAPickKeepsTheLanguage() {
        host.click(R.id.tv_thirdAction)
        fun pick(language: String?, button: Int) {
            host.click(R.id.cl_languageContainer)
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            if (language != null) generateSequence(findIn(sheet, language)) { it.parent as? View }
                .first { it.findViewById<View>(R.id.ctv_value) != null }.findViewById<View>(R.id.ctv_value).performClick()
            sheet.findViewById<View>(button).performClick()
            host.settle()
        }
        pick("Spanish", R.id.btn_right)
        pick("French", R.id.img_close)
        pick(null, R.id.btn_right)
        assertEquals("Spanish", text(R.id.tv_descriptionLanguage))
    }

    /** The AI image picker's orientation sheet: Landscape, then Portrait, then Landscape again leaves Landscape picked. */
    @Test
    fun theImagePickersOrientationPickedAgainIsKept() {
        host.click(R.id.cl_post_on_social)
        host.click(R.id.btn_generate)
        assertTrue(host.click(R.id.btn_new_image) is SalesAttachmentActivity)
        host.click(R.id.v_orientation)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        for (option in listOf(R.id.ctv_tag_land, R.id.ctv_tag_port, R.id.ctv_tag_land)) sheet.findViewById<View>(option).performClick()
        sheet.findViewById<View>(R.id.btn_right).performClick()
        host.settle()
        assertEquals("Landscape", text(R.id.tv_selectOrientation))
    }

    /** The navigator's sales activities stay open when their screen is recreated (a turn of the device). */
    @Test
    fun theSalesActivitiesStayOpenWhenTheScreenIsRecreated() {
        host.click(R.id.iv_nav_action)
        host.click(R.id.iv_go_to_activities)
        host.stack.last().recreate()
        assertTrue(host.settle() is NavActivitiesActivity)
        assertTrue(host.texts().toString(), host.shows(host.top.getString(R.string.close)))
    }
}
