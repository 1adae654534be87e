/*
 * Builds and drives the screen where a user picks one of six AI post types, sets presets and
 * options, and picks or previews an image. The layout is inflated when the object is constructed.
 * attachView then binds its widgets with ButterKnife, and only after that may initView and the
 * update methods touch them. User actions leave through three PublishSubjects: view clicks by id,
 * post-type events from the list adapter, and gallery events from the gallery adapter. The screen
 * state comes from a SocialAIFragmentModel passed into initView, updatePostTypeAdapter and
 * updateViewValues, and the view redraws its containers, labels, tabs and error colours from that
 * model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PostTypeModel
import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAIGalleryAdapter
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAIPostTypeAdapter
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAISelectedImageModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.CenterSmoothScroller
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration

import timber.log.Timber

/**
 * Holds no screen state of its own beyond the bound widgets, adapters and layout managers;
 * everything shown is recomputed from the model argument on each update call.
 */
class SocialAIFragmentView(context: SocialAIFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout
    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.tv_settingsPermissions)
    lateinit var mOpenSettings: MaterialButton
    @BindView(R.id.cl_base)
    lateinit var mBase: CoordinatorLayout
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.progress_bar_gallery)
    lateinit var mProgressBarGallery: ProgressBar
    @BindView(R.id.nsv_socialNestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView
    @BindView(R.id.cl_postSettingsPreview)
    lateinit var mSettingsContainer: ConstraintLayout

    @BindView(R.id.cl_tabLayoutContainer)
    lateinit var mContainerTabLayout: ConstraintLayout
    @BindView(R.id.tab_presetTabLayout)
    lateinit var mPresetsTabLayout: TabLayout

    @BindView(R.id.cl_emptySelectedPostTypePreview)
    lateinit var mEmptySelectedPostTypePreview: ConstraintLayout

    @BindView(R.id.cl_postTypes)
    lateinit var mPostTypesContainer: ConstraintLayout
    @BindView(R.id.recyclerview)
    lateinit var mPostTypesRecyclerView: RecyclerView

    @BindView(R.id.v_preloadView)
    lateinit var mPreloadView: View

    @BindView(R.id.iv_previewImage)
    lateinit var mSelectedImage: AppCompatImageView
    @BindView(R.id.cl_postSalfieAIGallery)
    lateinit var mGalleryContainer: ConstraintLayout
    @BindView(R.id.rv_imageGallery)
    lateinit var mRecyclerViewGallery: RecyclerView
    @BindView(R.id.cl_postSalfieAISelectedImage)
    lateinit var mSelectedImageContainer: ConstraintLayout
    @BindView(R.id.tv_selfieHeader)
    lateinit var mSelfieHeader: TextView
    @BindView(R.id.tv_selfieDescription)
    lateinit var mSelfieDescription: TextView
    @BindView(R.id.cl_postSalfieAI)
    lateinit var mSalfieAIContainer: ConstraintLayout

    @BindView(R.id.cl_videoDescription)
    lateinit var mVideoDescriptionContainer: ConstraintLayout
    @BindView(R.id.tv_videoDescription)
    lateinit var mVideoTextView: TextView
    @BindView(R.id.et_video)
    lateinit var mVideoEditText: EditText
    @BindView(R.id.cl_aboutDescription)
    lateinit var mBaseAboutDescriptionContainer: ConstraintLayout
    @BindView(R.id.tv_aboutDescription)
    lateinit var mAboutTextView: TextView
    @BindView(R.id.et_about)
    lateinit var mAboutEditText: EditText

    @BindView(R.id.cl_businessProfileContainer)
    lateinit var mBussinesProfileContainer: ConstraintLayout
    @BindView(R.id.tv_titleBusinessProfile)
    lateinit var mProfileView: TextView
    @BindView(R.id.tv_descriptionBusinessProfile)
    lateinit var mProfileValue: TextView
    @BindView(R.id.tv_descriptionObjective)
    lateinit var mObjectiveValue: TextView
    @BindView(R.id.tv_descriptionLanguage)
    lateinit var mLanguageValue: TextView
    @BindView(R.id.cl_descriptionGalleryContainer)
    lateinit var mBaseContainerGallery: ConstraintLayout

    /**
     * Kept so detachView can release the bindings made in attachView; null until attachView runs.
     */
    private var mUnbinder: Unbinder? = null

    /** listener */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Handed to the post-type adapter and exposed through typeListener(), so whatever the adapter
     * pushes in reaches the screen's subscribers; as a PublishSubject it replays nothing to late
     * subscribers.
     */
    private val mTypeListener = PublishSubject.create<Int>()
    /**
     * Same arrangement for the gallery adapter, carrying SocialAISelectedImageModel values out
     * through galleryListener().
     */
    private val mGalleryListener = PublishSubject.create<SocialAISelectedImageModel>()

    /** adapter */
    var mSocialAIPostTypeAdapter = SocialAIPostTypeAdapter(mTypeListener)
    var mSocialAIGelleryAdapter = SocialAIGalleryAdapter(mGalleryListener)
    /**
     * Both lists scroll horizontally; the post-type manager is kept in a field because
     * updatePostTypeAdapter starts its smooth scrolls through it.
     */
    var mRecyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context.context, RecyclerView.HORIZONTAL, false)
    var mGalleryRecyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context.context, RecyclerView.HORIZONTAL, false)
    /**
     * A single scroller reused for every post-type change: updatePostTypeAdapter sets its
     * targetPosition and starts it again.
     */
    val mSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(context.context)

    /** initialize view */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_social_ai, null, true)

    /**
     * Returns the view inflated at construction; it was inflated with a null root, so it has no
     * parent until the caller adds it.
     */
    fun view(): View = mView
    /**
     * The subjects are exposed as Observable so callers can subscribe but cannot push events
     * themselves.
     */
    fun listener(): Observable<Int> = mListener
    fun typeListener(): Observable<Int> = mTypeListener
    fun galleryListener(): Observable<SocialAISelectedImageModel> = mGalleryListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this@SocialAIFragmentView, mView)
    }

    /**
     * Releases the ButterKnife bindings made in attachView, including the click handlers, so no
     * further clicks reach mListener.
     */
    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder?.unbind()
        }
    }

    /**
     * One-time setup after attachView. It themes the window, tints the progress bars and home
     * icon, and fills the post-type list. It then wires the gallery list and applies the model
     * through updatePostTypeAdapter, updateViewValues, initPresets and updatePresets, in that
     * order.
     */
    fun initView(model: SocialAIFragmentModel) {
        // The light full-screen theme is applied only on API 23 (M) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null)
        }

        // Inside the social activity the home icon shows and the root does not pad for system
        // bars; otherwise the icon is hidden and the root fits system windows.
        if (model.isSocialActivity) {
            mHome.visibility = View.VISIBLE
            mBase.fitsSystemWindows = false
        } else {
            mHome.visibility = View.GONE
            mBase.fitsSystemWindows = true
        }

        disableHeaderCollapse()

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty one, so colorPrimary must hold a parseable colour like "#RRGGBB" here.
        val colorPrimary: Int = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)
        ThemeViewUtils.setDrawableColorTint(mProgressBarGallery.indeterminateDrawable, colorPrimary)

        val imageTint = SingletonContext.getColor(R.color.imageTint)
        ImageUtility.loadImageWithTint(model.getActivity() as Activity, mHome, model.getActionBarBack(), imageTint)

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        // The collapsing toolbar title uses mainText in both collapsed and expanded states with
        // the bold Poppins font, while the visible title text goes into mTitle.
        RawTextUtils.setFont(model.getActivity() as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        mTitle.text = model.title

        // Six entries in a fixed order. The position of each is the post-type index (0 to 5) that
        // updateViewVisibility and the tab listener switch on, so adding or reordering entries
        // means changing those when branches too.
        val mSocialAIModels: ArrayList<PostTypeModel> = ArrayList()
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.salfie_ai), R.drawable.ic_post_sai, false, R.drawable.shape_sai_gr))
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.mimo_ai), R.drawable.ic_post_mimo, false, R.drawable.shape_mimo_gr))
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.caption_my_image), R.drawable.ic_post_cmi, false, R.drawable.shape_cmi_gr))
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.caption_suggest_image), R.drawable.ic_post_csi, false, R.drawable.shape_sci_gr))
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.caption_my_video), R.drawable.ic_post_cmv, false, R.drawable.shape_cmv_gr))
        mSocialAIModels.add(PostTypeModel(false, SingletonContext.getString(R.string.short_text_only_post), R.drawable.ic_post_stp, false, R.drawable.shape_stp_gr))

        mPostTypesRecyclerView.layoutManager = mRecyclerViewLayoutManager
        // The decoration is given the item count, here 6, matching the list built above.
        mPostTypesRecyclerView.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x4), mSocialAIModels.size))
        mPostTypesRecyclerView.adapter = mSocialAIPostTypeAdapter
        mSocialAIPostTypeAdapter.set(mSocialAIModels)
        // Reads mSelectedPostType, while updatePostTypeAdapter below reads selectedPostType; a
        // negative value skips this update call.
        val itemIndex = model.mSelectedPostType
        if (itemIndex >= 0) {
            mSocialAIPostTypeAdapter.update(itemIndex)
        }

        val content = SpannableString(SingletonContext.getString(R.string.Edit))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        mRecyclerViewGallery.layoutManager = mGalleryRecyclerViewLayoutManager
        // The gallery decoration count is 22, the most entries updateGalleryAdapter can produce:
        // one leading entry, up to 20 images and one trailing entry.
        mRecyclerViewGallery.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), 22))
        mRecyclerViewGallery.adapter = mSocialAIGelleryAdapter

        // Its updatePresets call runs before initPresets adds the tab listener, so any tab
        // selected there does not reach onTabSelected.
        updatePostTypeAdapter(model)
        updateViewValues(model)

        /** initTabs */
        initPresets(model)
        // Runs after initPresets, so the tab selected here goes through the listener. That is
        // onTabSelected if the selection changes, or onTabReselected if the tab was already
        // selected, which only recolours the tab text.
        updatePresets(model)
    }

    /** preset tab layout */
    private fun initPresets(model: SocialAIFragmentModel) {
        // initTabs receives the custom tab layout; setSelectedTextColor later looks up
        // R.id.tab_text inside each tab's custom view.
        initTabs(mPresetsTabLayout, R.layout.layout_social_tab)
        mPresetsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Tabs are matched by contentDescription against the first_tab and second_tab strings,
            // not by position. The first tab sets the grow-social-presence flag to true and the
            // second sets it to false. Whether the business profile container also changes depends
            // on the post type and quick action, traced below.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setSelectedTextColor(tab)

                // For a chosen type 0 to 5, the first tab hides the business profile container and
                // the second shows it.
                when (model.selectedPostType) {
                    0, 1, 2, 3, 4, 5 -> {
                        when (tab.contentDescription) {
                            SingletonContext.getString(R.string.first_tab) -> {
                                mBussinesProfileContainer.visibility = View.GONE
                                model.setIsGrowMySocialPresence(true)
                            }
                            SingletonContext.getString(R.string.second_tab) -> {
                                mBussinesProfileContainer.visibility = View.VISIBLE
                                model.setIsGrowMySocialPresence(false)
                            }
                            else -> {
                                Timber.d("EMPTY")
                            }
                        }
                    }
                    else -> {
                        // With no type in 0 to 5, for example -1, a quick home action makes the
                        // container follow the tab as above; otherwise only the model flag changes
                        // and the container keeps its visibility.
                        if (model.isHomeActionQuick) {
                            when (tab.contentDescription) {
                                SingletonContext.getString(R.string.first_tab) -> {
                                    mBussinesProfileContainer.visibility = View.GONE
                                    model.setIsGrowMySocialPresence(true)
                                }
                                SingletonContext.getString(R.string.second_tab) -> {
                                    mBussinesProfileContainer.visibility = View.VISIBLE
                                    model.setIsGrowMySocialPresence(false)
                                }
                                else -> {
                                    Timber.d("EMPTY")
                                }
                            }
                        } else {
                            when (tab.contentDescription) {
                                SingletonContext.getString(R.string.first_tab) -> {
                                    model.setIsGrowMySocialPresence(true)
                                }
                                SingletonContext.getString(R.string.second_tab) -> {
                                    model.setIsGrowMySocialPresence(false)
                                }
                                else -> {
                                    Timber.d("EMPTY")
                                }
                            }
                        }
                    }
                }
            }

            // Gives the selected tab's text the colorNowSiteStatic colour and the other tab's text
            // the text_black colour. Only tab positions 0 and 1 are recoloured, and a tab whose
            // contentDescription matches neither string changes nothing.
            private fun setSelectedTextColor(tab: TabLayout.Tab) {
                if (tab.contentDescription == SingletonContext.getString(R.string.first_tab)) {
                    for (i in 0 until mPresetsTabLayout.tabCount) {
                        when (i) {
                            0 -> {
                                val tabs = mPresetsTabLayout.getTabAt(i)
                                val tabCustomView = tabs?.customView
                                val innerTabText = tabCustomView?.findViewById<TextView>(R.id.tab_text)

                                innerTabText?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                            }
                            1 -> {
                                val tabs = mPresetsTabLayout.getTabAt(i)
                                val tabCustomView = tabs?.customView
                                val innerTabText = tabCustomView?.findViewById<TextView>(R.id.tab_text)

                                innerTabText?.setTextColor(SingletonContext.getColor(R.color.text_black))
                            }
                            else -> {
                            }
                        }
                    }
                } else if (tab.contentDescription == SingletonContext.getString(R.string.second_tab)) {
                    for (i in 0 until mPresetsTabLayout.tabCount) {
                        when (i) {
                            0 -> {
                                val tabs = mPresetsTabLayout.getTabAt(i)
                                val tabCustomView = tabs?.customView
                                val innerTabText = tabCustomView?.findViewById<TextView>(R.id.tab_text)

                                innerTabText?.setTextColor(SingletonContext.getColor(R.color.text_black))
                            }
                            1 -> {
                                val tabs = mPresetsTabLayout.getTabAt(i)
                                val tabCustomView = tabs?.customView
                                val innerTabText = tabCustomView?.findViewById<TextView>(R.id.tab_text)

                                innerTabText?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            // Reselecting only recolours, leaving the model flag and the business profile
            // container untouched.
            override fun onTabReselected(tab: TabLayout.Tab) {
                setSelectedTextColor(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Decides which sections show. After a quick home action, the post-type picker and settings
     * preview are hidden and the gallery and description sections are shown. Otherwise the picker
     * is shown, and the sections appear only once mSelectedPostType is 0 or more.
     */
    private fun updatePresets(model: SocialAIFragmentModel) {
        if (model.isHomeActionQuick) {
            // Skips these widgets when ButterKnife has not bound them yet.
            if (::mPostTypesContainer.isInitialized) {
                mEmptySelectedPostTypePreview.visibility = View.GONE
                mPostTypesContainer.visibility = View.GONE
            }

            // isHomeActionQuickGMSP picks tab 0, which hides the business profile, or else tab 1,
            // which shows it. The visibility is also set directly so it holds even when the select
            // call does not reach onTabSelected.
            if (model.isHomeActionQuickGMSP) {
                mPresetsTabLayout.getTabAt(0)?.select()
                mBussinesProfileContainer.visibility = View.GONE
            } else {
                mPresetsTabLayout.getTabAt(1)?.select()
                mBussinesProfileContainer.visibility = View.VISIBLE
            }

            mSettingsContainer.visibility = View.GONE
            mBaseContainerGallery.visibility = View.VISIBLE
            mBaseAboutDescriptionContainer.visibility = View.VISIBLE
        } else {
            if (::mPostTypesContainer.isInitialized) {
                mPostTypesContainer.visibility = View.VISIBLE
                if (::mPostTypesRecyclerView.isInitialized) {
                    // Jumps without animation to the selected type so its item is on screen.
                    mPostTypesRecyclerView.scrollToPosition(model.selectedPostType)
                }
            }

            if (model.isHomeActionQuickGMSP) {
                mPresetsTabLayout.getTabAt(0)?.select()
                mBussinesProfileContainer.visibility = View.GONE
            } else {
                mPresetsTabLayout.getTabAt(1)?.select()
                mBussinesProfileContainer.visibility = View.VISIBLE
            }

            // Example: mSelectedPostType of -1 shows only the empty-selection prompt, while 4
            // hides the prompt and shows the settings, gallery and description containers.
            if (model.mSelectedPostType >= 0) {
                mEmptySelectedPostTypePreview.visibility = View.GONE
                mSettingsContainer.visibility = View.VISIBLE
                mBaseContainerGallery.visibility = View.VISIBLE
                mBaseAboutDescriptionContainer.visibility = View.VISIBLE
            } else {
                mEmptySelectedPostTypePreview.visibility = View.VISIBLE
                mSettingsContainer.visibility = View.GONE
                mBaseContainerGallery.visibility = View.GONE
                mBaseAboutDescriptionContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Turning off nested scrolling stops the scroll view from driving the AppBarLayout, and
     * setExpanded(false, false) collapses the header at once without animation, so the header
     * stays collapsed.
     */
    private fun disableHeaderCollapse() {
        mNestedScrollView.isNestedScrollingEnabled = false
        mActionBar.setExpanded(false, false)
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * INVISIBLE rather than GONE keeps the gallery list's space in the layout while the spinner
     * shows; updateGalleryAdapter later reverses both.
     */
    fun showProgressGallery() {
        if (::mRecyclerViewGallery.isInitialized) {
            mProgressBarGallery.visibility = View.VISIBLE
            mRecyclerViewGallery.visibility = View.INVISIBLE
        }
    }

    /**
     * Every listed id sends its view id into mListener. Subscribers to listener() tell the sources
     * apart by id, and clicks arrive only while someone is subscribed.
     */
    @OnClick(R.id.iv_home, R.id.cl_base, R.id.progress_bar, R.id.tv_title, R.id.nsv_socialNestedScrollView, R.id.tv_settingsPermissions, R.id.cl_postSettingsPreview, R.id.btn_generate, R.id.btn_surprise, R.id.cl_emptySelectedPostTypePreview,
        R.id.cl_businessProfileContainer, R.id.cl_objectiveContainer, R.id.cl_languageContainer, R.id.tv_videoDescriptionClear, R.id.tv_aboutDescriptionClear, R.id.iv_removeImage)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /** helpers */
    fun clearVideoDescription() {
        // Skips setText when the field is already empty, so no text-change callback fires for a
        // blank field.
        if (!RawTextUtils.isEmpty(mVideoEditText.text)) {
            mVideoEditText.setText("")
        }
    }

    fun clearAboutDescription() {
        if (!RawTextUtils.isEmpty(mAboutEditText.text)) {
            mAboutEditText.setText("")
        }
    }

    /**
     * Highlights the model's selectedPostType in the list and smooth-scrolls to it when the index
     * is 0 or more. It then refreshes sections and presets and clears both text fields, so
     * switching type discards any typed description.
     */
    fun updatePostTypeAdapter(model: SocialAIFragmentModel) {
        val index = model.selectedPostType
        mSocialAIPostTypeAdapter.update(index)
        if (index >= 0) {
            mSmoothScroller.targetPosition = index
            mRecyclerViewLayoutManager.startSmoothScroll(mSmoothScroller)
        }

        updateViewVisibility(model)
        updatePresets(model)
        clearVideoDescription()
        clearAboutDescription()
    }

    /**
     * Resets the video, about and business-profile label colours to normal first, so an error
     * shown for the previous type does not carry over; the selfie labels are not reset here.
     */
    private fun updateViewVisibility(model: SocialAIFragmentModel) {
        showVideoError(false)
        showAboutError(false)
        showBusinessProfileError(false)

        // The first pass sets section visibility: the image picker for types 0 to 2, the video
        // description only for type 4, and neither for types 3 and 5. A type outside 0 to 5
        // changes neither section here.
        when (model.selectedPostType) {
            /** SalfieAI */
            0 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
                mVideoDescriptionContainer.visibility = View.GONE
            }
            /** MimoAI */
            1 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
                mVideoDescriptionContainer.visibility = View.GONE
            }
            /** Caption my image */
            2 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
                mVideoDescriptionContainer.visibility = View.GONE
            }
            /** Caption suggest image */
            3 -> {
                mSalfieAIContainer.visibility = View.GONE
                mVideoDescriptionContainer.visibility = View.GONE
            }
            /** Caption my video */
            4 -> {
                mSalfieAIContainer.visibility = View.GONE
                mVideoDescriptionContainer.visibility = View.VISIBLE
            }
            /** Short text only post */
            5 -> {
                mSalfieAIContainer.visibility = View.GONE
                mVideoDescriptionContainer.visibility = View.GONE
            }
        }

        if (::mPostTypesRecyclerView.isInitialized) {
            mPostTypesRecyclerView.scrollToPosition(model.selectedPostType)
        }

        // The second pass fills labels and hints. Type 3 leaves the selfie texts as they were,
        // since its image section is hidden.
        when (model.selectedPostType) {
            /** SalfieAI */
            0 -> {
                mSelfieHeader.text = SingletonContext.getString(R.string.upload_an_image)
                mSelfieHeader.gravity = Gravity.START
                mSelfieDescription.text = SingletonContext.getString(R.string.take_a_selfie_or_pick_from_photo_library)
                mSelfieDescription.gravity = Gravity.START

                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text = SingletonContext.getString(R.string.what_do_you_want_the_post_to_be_about_sai)
                mAboutEditText.hint = SingletonContext.getString(R.string.white_a_post_about_sai)
            }
            /** MimoAI */
            1 -> {
                mSelfieHeader.text = SingletonContext.getString(R.string.upload_a_social_media_post_screenshot)
                mSelfieHeader.gravity = Gravity.START
                mSelfieDescription.text = SingletonContext.getString(R.string.pick_the_post_image_from_the_photo_library)
                mSelfieDescription.gravity = Gravity.START

                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text = SingletonContext.getString(R.string.add_any_additional_instructions_here_optional)
                mAboutEditText.hint = SingletonContext.getString(R.string.white_a_post_about_sai)
            }
            /** Caption my image */
            2 -> {
                mSelfieHeader.text = SingletonContext.getString(R.string.take_a_picture_or_upload_an_image)
                mSelfieHeader.gravity = Gravity.START
                mSelfieDescription.text = SingletonContext.getString(R.string.pick_the_post_image_from_the_photo_library)
                mSelfieDescription.gravity = Gravity.START

                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text = SingletonContext.getString(R.string.cmi_what_do_you_want_the_caption_to_be_about)
                mAboutEditText.hint = SingletonContext.getString(R.string.white_a_post_about_sai)
            }
            /** Caption suggest image */
            3 -> {
                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text = SingletonContext.getString(R.string.what_do_you_want_the_post_to_be_about)
                mAboutEditText.hint = SingletonContext.getString(R.string.white_a_post_about)
            }
            /** Caption my video */
            4 -> {
                mVideoTextView.text = SingletonContext.getString(R.string.describe_your_video_required)
                mVideoEditText.hint = SingletonContext.getString(R.string.video_of_me_playing_in_the_park_with_my_kids)

                mAboutTextView.text = SingletonContext.getString(R.string.what_do_you_want_the_caption_to_be_about)
                mAboutEditText.hint = SingletonContext.getString(R.string.we_had_a_great_afternoon_in_the_sun)
            }
            /** Short text only post */
            5 -> {
                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text = SingletonContext.getString(R.string.what_do_you_want_the_post_to_be_about)
                mAboutEditText.hint = SingletonContext.getString(R.string.white_a_post_about)
            }
            /** EMPTY */
            else -> {
                // With no valid type, a quick home action hides the video section and shows
                // generic instruction texts; otherwise every label and hint is blanked.
                if (model.isHomeActionQuick) {
                    mVideoDescriptionContainer.visibility = View.GONE

                    mVideoTextView.text = ""
                    mVideoEditText.hint = ""

                    mAboutTextView.text = SingletonContext.getString(R.string.add_instructions)
                    mAboutEditText.hint = SingletonContext.getString(R.string.enter_instructions)
                } else {
                    mVideoTextView.text = ""
                    mVideoEditText.hint = ""

                    mAboutTextView.text = ""
                    mAboutEditText.hint = ""
                }
            }
        }
    }

    /**
     * Sets visibility and texts first, then the profile, objective and language values.
     */
    fun updateViewValues(model: SocialAIFragmentModel) {
        updateViewVisibility(model)
        updateView(model)
    }

    fun updateView(model: SocialAIFragmentModel) {
        setBusinessProfile(model.getProfileValue())
        setObjective(model.getObjectiveValue())
        // The language line shows the title the model gives for mLanguageCode, not the code
        // itself.
        setLanguage(model.getAILanguageTitle(model.mLanguageCode))
    }

    fun setObjective(text: String?) {
        mObjectiveValue.text = text
    }

    fun setBusinessProfile(text: String?) {
        mProfileValue.text = text
    }

    fun setLanguage(text: String?) {
        mLanguageValue.text = text
    }

    /**
     * An error shows only as a switch of the label colour between errorText and mainText; the
     * field content is left alone.
     */
    fun showVideoError(isError: Boolean) {
        if (isError) {
            mVideoTextView.setTextColor(SingletonContext.getColor(R.color.errorText))
        } else {
            mVideoTextView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    fun showAboutError(isError: Boolean) {
        if (isError) {
            mAboutTextView.setTextColor(SingletonContext.getColor(R.color.errorText))
        } else {
            mAboutTextView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    fun showBusinessProfileError(isError: Boolean) {
        if (isError) {
            mProfileView.setTextColor(SingletonContext.getColor(R.color.errorText))
        } else {
            mProfileView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    /**
     * Colours both selfie texts together. updateViewVisibility never resets these, so a caller
     * that sets the error must clear it by passing false.
     */
    fun showSelfieError(isError: Boolean) {
        if (isError) {
            mSelfieHeader.setTextColor(SingletonContext.getColor(R.color.errorText))
            mSelfieDescription.setTextColor(SingletonContext.getColor(R.color.errorText))
        } else {
            mSelfieHeader.setTextColor(SingletonContext.getColor(R.color.mainText))
            mSelfieDescription.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    /**
     * Builds the list at once but shows it only after a main-thread delay of
     * AppScope.DURATION_1000. Worked count: 30 input images give 1 leading entry plus 20 images,
     * since the loop stops once the list passes 20, then 1 trailing entry, for 22 in all. An empty
     * input gives 2.
     */
    fun updateGalleryAdapter(dataList: List<GeneralGalleryItem>) {
        if (::mRecyclerViewGallery.isInitialized) {
            val galleryItems = mutableListOf<GeneralGalleryItem>()

            // The leading entry has an empty url and 0 as its second argument; every image entry
            // uses 1 and the trailing entry uses 2.
            galleryItems.add(GeneralGalleryItem("", 0))
            for (item in dataList) {
                // Only imageUrl is copied from each input item; its other value is replaced with
                // 1.
                galleryItems.add(GeneralGalleryItem(item.imageUrl, 1))
                if (galleryItems.size > 20) {
                    break
                }
            }

            // A Handler on the main looper runs the delayed block on the main thread.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The bound check is repeated when the delayed block runs, since the block was
                // posted earlier.
                if (::mRecyclerViewGallery.isInitialized) {
                    galleryItems.add(GeneralGalleryItem("", 2))

                    if (galleryItems.size > 0) {
                        mRecyclerViewGallery.visibility = View.VISIBLE
                    } else {
                        mRecyclerViewGallery.visibility = View.INVISIBLE
                    }

                    // Showing the list also hides the permissions settings button and the gallery
                    // spinner that showProgressGallery made visible.
                    mOpenSettings.visibility = View.GONE
                    mProgressBarGallery.visibility = View.GONE
                    mSocialAIGelleryAdapter.set(galleryItems)
                }
            }, AppScope.DURATION_1000)
        }
    }

    /**
     * Clears the old image first so it does not stay on screen while the url loads, then swaps the
     * gallery for the preview container. ImageUtility receives the application context rather than
     * the fragment's.
     */
    fun showSelectedImageContainer(url: String) {
        mSelectedImage.setImageDrawable(null)
        ImageUtility.load(SingletonContext.getApplicationContext(), url, mSelectedImage)
        mGalleryContainer.visibility = View.GONE
        mSelectedImageContainer.visibility = View.VISIBLE
    }

    /**
     * Same swap as above, but the bitmap is set directly with no loading step.
     */
    fun showSelectedImageContainerBitmap(bitmap: Bitmap) {
        mSelectedImage.setImageDrawable(null)
        mSelectedImage.setImageBitmap(bitmap)
        mGalleryContainer.visibility = View.GONE
        mSelectedImageContainer.visibility = View.VISIBLE
    }

    /**
     * Reverses the swap, bringing back the gallery and hiding the preview; the preview image
     * itself is not cleared.
     */
    fun showImagesContainer() {
        mGalleryContainer.visibility = View.VISIBLE
        mSelectedImageContainer.visibility = View.GONE
    }
}
