/*
 * Shows one page of a contact enhancement tutorial, choosing one of three containers by a section
 * ID and filling it according to a tutorial ID. The newInstance factories pack resource IDs and
 * strings into the arguments bundle. onCreate reads the section ID into mSectionID when the CREATE
 * lifecycle event arrives, and onViewCreated then uses it to pick the container, texts, images and
 * button visibility. While attached, the page receives EnhanceResponsePageData over EventBus to
 * fill the third container. Button clicks post EnhanceTutorialAction back with the section ID.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.eventbus.contact.EnhanceTutorialAction
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhanceResponsePageData
import com.prilenix.leads._base_leadsy.view.BaseFragment

import javax.inject.Inject

import kom.raw.base_app.utilits.ThemeViewUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ContactEnhanceTutorialFragment : BaseFragment() {

    @BindView(R.id.search_tutorial_background)
    lateinit var mImageBackground: AppCompatImageView
    @BindView(R.id.search_tutorial_image_search)
    lateinit var mImageSearch: AppCompatImageView
    @BindView(R.id.search_tutorial_image_error)
    lateinit var mImageError: AppCompatImageView
    @BindView(R.id.search_tutorial_image_analysis)
    lateinit var mImageAnalysis: AppCompatImageView

    @BindView(R.id.ll_firstContainer)
    lateinit var mContainerFirst: LinearLayoutCompat
    @BindView(R.id.tv_header)
    lateinit var mHeader: TextView
    @BindView(R.id.tv_headerDescriptionFirst)
    lateinit var mHeaderDescriptionFirst: TextView
    @BindView(R.id.tv_headerDescriptionSecond)
    lateinit var mHeaderDescriptionSecond: TextView
    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView
    @BindView(R.id.tv_descriptionBold)
    lateinit var mDescriptionBold: TextView

    @BindView(R.id.ll_secondContainer)
    lateinit var mContainerSecond: LinearLayoutCompat
    @BindView(R.id.tv_headerSecond)
    lateinit var mHeaderSecond: TextView
    @BindView(R.id.pb_enhancingProgress)
    lateinit var mEnhancingProgress: LinearProgressIndicator

    @BindView(R.id.ll_thirdContainer)
    lateinit var mContainerThird: LinearLayoutCompat
    @BindView(R.id.tv_headerThird)
    lateinit var mHeaderThird: TextView
    @BindView(R.id.tv_headerDescriptionThird)
    lateinit var mHeaderDescriptionThird: TextView
    @BindView(R.id.tv_descriptionThird)
    lateinit var mDescriptionThird: TextView

    @BindView(R.id.btn_centerAction)
    lateinit var mActionButton: MaterialButton
    @BindView(R.id.iv_closeTutorial)
    lateinit var mCloseTutorial: AppCompatImageView

    /**
     * Supplies colorPrimary, which tints the progress indicator and the action button; it is
     * injected in onCreate and must be set before onViewCreated runs.
     */
    @Inject
    lateinit var mThemeModel: ContactTutorialModel

    /**
     * Set in onCreateView and released when the lifecycle subscription is disposed.
     */
    private var mUnbinder: Unbinder? = null
    /**
     * Defaults to 0, so a page whose bundle lacks the section ID is laid out as section 0.
     */
    private var mSectionID: Int = 0

    /**
     * Registration lasts from attach to detach, so every attached page applies the posted data,
     * whatever its section. A null payload clears the third container's texts and the button
     * label.
     */
    @Subscribe
    fun onUpdateData(enhanceResponsePageData: EnhanceResponsePageData?) {
        this.initResponse(enhanceResponsePageData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice, and the fragment can be attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here ends event delivery once the fragment leaves its host.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first so that mThemeModel is ready before any view code reads
        // colorPrimary.
        DaggerContactTutorialComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .contactTutorialModule(ContactTutorialModule())
                .build()
                .inject(this)

        // Only the CREATE event matters here, and mSectionID must be set before onViewCreated
        // reads it. The doOnDispose hook unbinds the ButterKnife views when the subscription ends
        // at DESTROY. Errors from the stream go to showErrorDialog.
        mDisposableLifeCycle = lifecycle().doOnDispose { if (mUnbinder != null) mUnbinder!!.unbind() }.compose(bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY)).subscribe({ event ->
            if (event === FragmentEvent.CREATE) {
                // A saved bundle is used only when it holds the section ID; otherwise the factory
                // arguments are read.
                if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SECTION_ID)) {
                    this.initArguments(savedInstanceState)
                } else {
                    this.initArguments(arguments)
                }
            }
        }) { mObservable -> this.showErrorDialog(mObservable) }
    }

    private fun initArguments(savedInstanceState: Bundle?) {
        // The section ID is read only while a context is attached and the key exists; otherwise
        // mSectionID keeps its current value.
        if (context != null) {
            if (savedInstanceState!!.containsKey(ARG_SECTION_ID)) {
                mSectionID = savedInstanceState.getInt(ARG_SECTION_ID)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_contact_enhance_tutorial, container, false)
        mUnbinder = ButterKnife.bind(this, view)
        ButterKnife.setDebug(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a saved bundle exists it replaces the arguments entirely, so only keys present in
        // it are read below.
        val args: Bundle? = savedInstanceState ?: arguments
        if (args != null) {
            // Section 0 shows the first container with static tutorial text, section 1 shows the
            // progress container, and section 2 shows the result container. Any other value leaves
            // the layout's defaults in place.
            when (mSectionID) {
                0 -> if (context != null && args.containsKey(ARG_TUTORIAL_ID)) {
                    when (args.getInt(ARG_TUTORIAL_ID)) {
                        // Tutorial 0 needs five content keys and tutorial 1 needs a sixth, the
                        // bold description. If any key is missing, nothing in this section is
                        // changed.
                        0 -> if (args.containsKey(ARG_SECTION_HEADER) && args.containsKey(ARG_SECTION_HEADER_DESCRIPTION_FIRST) && args.containsKey(ARG_SECTION_HEADER_DESCRIPTION_SECOND)
                                && args.containsKey(ARG_SECTION_DESCRIPTION) && args.containsKey(ARG_SECTION_BUTTON_TEXT)) {
                            invalidateScreenValues(mContainerFirst, mContainerSecond, mContainerThird)

                            // Every value except the first header description is a string resource
                            // ID, set through setText(Int). The first header description is a
                            // plain string.
                            mHeader.setText(args.getInt(ARG_SECTION_HEADER))
                            mHeaderDescriptionFirst.text = args.getString(ARG_SECTION_HEADER_DESCRIPTION_FIRST)
                            mHeaderDescriptionSecond.setText(args.getInt(ARG_SECTION_HEADER_DESCRIPTION_SECOND))
                            mDescription.setText(args.getInt(ARG_SECTION_DESCRIPTION))
                            mActionButton.setText(args.getInt(ARG_SECTION_BUTTON_TEXT))

                            mImageBackground.visibility = View.GONE
                            mImageError.visibility = View.GONE
                            mImageSearch.visibility = View.GONE
                            mImageAnalysis.visibility = View.GONE

                            mActionButton.visibility = View.VISIBLE
                            mCloseTutorial.visibility = View.VISIBLE
                        }
                        // Tutorial 1 differs from tutorial 0 only by the bold description and by
                        // showing the analysis image instead of hiding every image.
                        1 -> if (args.containsKey(ARG_SECTION_HEADER) && args.containsKey(ARG_SECTION_HEADER_DESCRIPTION_FIRST) && args.containsKey(ARG_SECTION_HEADER_DESCRIPTION_SECOND)
                                && args.containsKey(ARG_SECTION_DESCRIPTION) && args.containsKey(ARG_SECTION_DESCRIPTION_BOLD) && args.containsKey(ARG_SECTION_BUTTON_TEXT)) {
                            invalidateScreenValues(mContainerFirst, mContainerSecond, mContainerThird)

                            mHeader.setText(args.getInt(ARG_SECTION_HEADER))
                            mHeaderDescriptionFirst.text = args.getString(ARG_SECTION_HEADER_DESCRIPTION_FIRST)
                            mHeaderDescriptionSecond.setText(args.getInt(ARG_SECTION_HEADER_DESCRIPTION_SECOND))
                            mDescription.setText(args.getInt(ARG_SECTION_DESCRIPTION))
                            mDescriptionBold.setText(args.getInt(ARG_SECTION_DESCRIPTION_BOLD))
                            mActionButton.setText(args.getInt(ARG_SECTION_BUTTON_TEXT))

                            mImageBackground.visibility = View.GONE
                            mImageError.visibility = View.GONE
                            mImageSearch.visibility = View.GONE
                            mImageAnalysis.visibility = View.VISIBLE

                            mActionButton.visibility = View.VISIBLE
                            mCloseTutorial.visibility = View.VISIBLE
                        }
                    }

                }
                1 -> {
                    // Bundle.getInt returns 0 for a missing key, so a bundle without a tutorial ID
                    // gets the enhancing_contact header.
                    val tutorialID = args.getInt(ARG_TUTORIAL_ID)
                    when (tutorialID) {

                        0 -> mHeaderSecond.text = getText(R.string.enhancing_contact)
                        1 -> mHeaderSecond.text = getText(R.string.analysis_your_contact)
                    }

                    // The first argument is the container shown, so the progress container comes
                    // first here.
                    invalidateScreenValues(mContainerSecond, mContainerFirst, mContainerThird)

                    // The indicator uses the disjoint indeterminate animation, a theme-coloured
                    // indicator and a black track.
                    mEnhancingProgress.progress = 0
                    mEnhancingProgress.setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_DISJOINT)
                    mEnhancingProgress.setIndicatorColor(ThemeViewUtils.parseColor(mThemeModel.colorPrimary.get()))
                    mEnhancingProgress.trackColor = Color.BLACK

                    mImageBackground.visibility = View.GONE
                    mImageError.visibility = View.GONE
                    mImageSearch.visibility = View.VISIBLE
                    mImageAnalysis.visibility = View.GONE

                    // Both buttons are hidden, so this page posts no EnhanceTutorialAction while
                    // it shows.
                    mActionButton.visibility = View.GONE
                    mCloseTutorial.visibility = View.GONE
                }
                2 -> {
                    invalidateScreenValues(mContainerThird, mContainerFirst, mContainerSecond)
                    // Clears the result texts and the button label until EnhanceResponsePageData
                    // arrives through onUpdateData.
                    initResponse(null)

                    // Picks the image for the result page by tutorial. A later negative result in
                    // initResponse replaces it with the error image.
                    if (context != null && args.containsKey(ARG_TUTORIAL_ID)) {
                        when (args.getInt(ARG_TUTORIAL_ID)) {
                            0 -> {
                                mImageBackground.visibility = View.VISIBLE
                                mImageError.visibility = View.GONE
                                mImageSearch.visibility = View.GONE
                                mImageAnalysis.visibility = View.GONE
                            }
                            1 -> {
                                mImageBackground.visibility = View.GONE
                                mImageError.visibility = View.GONE
                                mImageSearch.visibility = View.GONE
                                mImageAnalysis.visibility = View.VISIBLE
                            }
                        }
                    }

                    mActionButton.visibility = View.VISIBLE
                    mCloseTutorial.visibility = View.VISIBLE
                }
            }
        }

        // Runs for every section, even when no bundle was found, so the button always takes the
        // theme colour.
        mActionButton.backgroundTintList = ColorStateList.valueOf(ThemeViewUtils.parseColor(mThemeModel.colorPrimary.get()))
    }

    /**
     * With data, the four text fields come from the response. A negative result also switches the
     * visible image to the error image. A positive result leaves the images as onViewCreated set
     * them.
     */
    private fun initResponse(enhanceResponsePageData: EnhanceResponsePageData?) {
        if (enhanceResponsePageData == null) {
            mHeaderThird.text = ""
            mHeaderDescriptionThird.text = ""
            mDescriptionThird.text = ""
            mActionButton.text = ""
        } else {
            mHeaderThird.text = enhanceResponsePageData.getTitle()
            mHeaderDescriptionThird.text = enhanceResponsePageData.getSecondTitle()
            mDescriptionThird.text = enhanceResponsePageData.getDescription()
            mActionButton.text = enhanceResponsePageData.getActionText()

            if (!enhanceResponsePageData.isIsPositiveResult()) {
                mImageError.visibility = View.VISIBLE
                mImageBackground.visibility = View.GONE
                mImageSearch.visibility = View.GONE
                mImageAnalysis.visibility = View.GONE
            }
        }
    }

    /**
     * Both views share one handler; the posted flag is true for the centre button and false for
     * the close icon.
     */
    @OnClick(R.id.btn_centerAction, R.id.iv_closeTutorial)
    fun onClick(view: View) {
        when (view.id) {
            // The section ID goes with the event so the receiver can tell which page was acted on.
            R.id.btn_centerAction -> EventBus.getDefault().post(EnhanceTutorialAction(mSectionID, true))
            R.id.iv_closeTutorial -> EventBus.getDefault().post(EnhanceTutorialAction(mSectionID, false))
        }
    }

    /**
     * Shows the first container and hides every container passed after it. For example, (third,
     * first, second) leaves only the third container visible.
     */
    private fun invalidateScreenValues(currentContainer: LinearLayoutCompat, vararg disabledContainers: LinearLayoutCompat) {
        currentContainer.visibility = View.VISIBLE
        if (disabledContainers.isNotEmpty()) {
            for (container in disabledContainers) {
                container.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Keys for the arguments bundle; newInstance and the readers above must use the same
         * names.
         */
        private const val ARG_TUTORIAL_ID = "tutorial-id"

        private const val ARG_SECTION_ID = "section-id"
        private const val ARG_SECTION_HEADER = "section-header"
        private const val ARG_SECTION_HEADER_DESCRIPTION_FIRST = "section-header-desc-first"
        private const val ARG_SECTION_HEADER_DESCRIPTION_SECOND = "section-header-desc-second"
        private const val ARG_SECTION_DESCRIPTION = "section-description"
        private const val ARG_SECTION_DESCRIPTION_BOLD = "section-description-bold"
        private const val ARG_SECTION_BUTTON_TEXT = "section-button-text"

        /**
         * Stores the bold description too, which tutorial 1 needs on a section 0 page.
         */
        fun newInstance(tutorialID: Int, pageID: Int, header: Int, headerDescriptionFirst: String?, headerDescriptionSecond: Int, description: Int, descriptionBold: Int, buttonText: Int): ContactEnhanceTutorialFragment {
            val fragment = ContactEnhanceTutorialFragment()
            val args =  Bundle()

            args.putInt(ARG_TUTORIAL_ID, tutorialID)
            args.putInt(ARG_SECTION_ID, pageID)
            args.putInt(ARG_SECTION_HEADER, header)
            args.putString(ARG_SECTION_HEADER_DESCRIPTION_FIRST, headerDescriptionFirst)
            args.putInt(ARG_SECTION_HEADER_DESCRIPTION_SECOND, headerDescriptionSecond)
            args.putInt(ARG_SECTION_DESCRIPTION, description)
            args.putInt(ARG_SECTION_DESCRIPTION_BOLD, descriptionBold)
            args.putInt(ARG_SECTION_BUTTON_TEXT, buttonText)

            fragment.arguments = args

            return fragment
        }

        /**
         * Omits the bold description, so it fills a section 0 page only for tutorial 0. With
         * tutorial 1, the six-key check fails and the page keeps its layout defaults.
         */
        fun newInstance(tutorialID: Int, pageID: Int, header: Int, headerDescriptionFirst: String?, headerDescriptionSecond: Int, description: Int, buttonText: Int): ContactEnhanceTutorialFragment {
            val fragment = ContactEnhanceTutorialFragment()
            val args = Bundle()

            args.putInt(ARG_TUTORIAL_ID, tutorialID)
            args.putInt(ARG_SECTION_ID, pageID)
            args.putInt(ARG_SECTION_HEADER, header)
            args.putString(ARG_SECTION_HEADER_DESCRIPTION_FIRST, headerDescriptionFirst)
            args.putInt(ARG_SECTION_HEADER_DESCRIPTION_SECOND, headerDescriptionSecond)
            args.putInt(ARG_SECTION_DESCRIPTION, description)
            args.putInt(ARG_SECTION_BUTTON_TEXT, buttonText)

            fragment.arguments = args

            return fragment
        }

        /**
         * Stores only the two IDs, which is enough for sections 1 and 2. Those sections take their
         * texts from string resources or from EnhanceResponsePageData.
         */
        fun newInstance(tutorialID: Int, pageID: Int): ContactEnhanceTutorialFragment {
            val fragment = ContactEnhanceTutorialFragment()
            val args = Bundle()

            args.putInt(ARG_TUTORIAL_ID, tutorialID)
            args.putInt(ARG_SECTION_ID, pageID)

            fragment.arguments = args

            return fragment
        }
    }
}
