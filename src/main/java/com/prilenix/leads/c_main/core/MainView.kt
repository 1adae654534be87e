/*
 * Builds and drives the main drawer screen: it inflates one layout, binds its widgets through
 * ButterKnife in attachView, and fills account info, drawer theme, drawer width and the tab bar in
 * initView. initViewPager then builds two index-aligned lists, tab models in mMainTabs and page
 * fragments in mPages, based on the user's permission and teams availability. It picks the
 * starting page and may start a social share action. Tab and view clicks leave through two
 * PublishSubjects, and callers answer with updateMenu. updateMenu resets every tab state, marks
 * the chosen one, calls selectPage to show one container and add its fragment the first time only,
 * and pushes the list back to the adapter.
 */
package com.prilenix.leads.c_main.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.navigation.NavigationView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.sales.UpdateSalesContactID
import com.prilenix.leads._base_leadsy.retrofit.model.share.SocialShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.RawActionBarDrawerToggle
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.list.MainTabModel
import com.prilenix.leads.c_main.view.a_home.HomeFragment
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.c_main.view.c_sales_pro.list.MainTabAdapter
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.abstracts.AbsDrawerListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.WithoutTopPaddingItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the model twice: as the public model used almost everywhere, and as the nullable mModel
 * read only by clearSalesAI.
 */
class MainView(context: MainActivity, model: MainModel) : BaseParamsView(), BaseView {
    private var mActivity: MainActivity = context
    val model: MainModel = model
    /**
     * Inflated once at construction with a null parent, so the attachToRoot flag has nothing to
     * attach to and the layout's own root is returned; view() hands out this same instance.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.test_activity_main_drawer, null, true)

    /**
     * Every lateinit view field is filled by ButterKnife.bind in attachView; reading one before
     * that throws UninitializedPropertyAccessException, which is why selectPage and
     * updateFragmentVisibility check isInitialized first.
     */
    @BindView(R.id.drawer_layout)
    lateinit var mDrawerLayout: DrawerLayout

    @BindView(R.id.tv_organizationIdentity)
    lateinit var mOrganizationIdentity: TextView

    @BindView(R.id.tv_organizationAction)
    lateinit var mOrganizationAction: TextView

    @BindView(R.id.tv_accountName)
    lateinit var mAccountName: TextView

    @BindView(R.id.tv_accountEmail)
    lateinit var mAccountEmail: TextView

    @BindView(R.id.cv_contactInitials)
    lateinit var mBaseContactInitials: CardView

    @BindView(R.id.iv_accountLogoDomain)
    lateinit var mAccountLogoDomain: AppCompatImageView

    @BindView(R.id.iv_accountLogo)
    lateinit var mAccountLogo: AppCompatImageView

    @BindView(R.id.tv_contactInitials)
    lateinit var mTextContactInitials: TextView

    @BindView(R.id.tv_helpAndSupport)
    lateinit var mHelpAndSupport: TextView

    @BindView(R.id.tv_signOut)
    lateinit var mSignOut: TextView

    @BindView(R.id.rl_base)
    lateinit var mBase: ConstraintLayout

    @BindView(R.id.tv_secondAction)
    lateinit var mWebsitesView: TextView

    @BindView(R.id.iv_closeDrawer)
    lateinit var mCloseDrawerView: View

    @BindView(R.id.iv_nav_action)
    lateinit var mNavAction: ImageView

    @BindView(R.id.cl_fabNavActionButton)
    lateinit var mNavActionContainer: ConstraintLayout

    @BindView(R.id.tv_firstAction)
    lateinit var mContentView: TextView

    @BindView(R.id.iv_headerAccountLogo)
    lateinit var mHeaderActionAccountLogo: AppCompatImageView

    @BindView(R.id.tv_headerContactInitials)
    lateinit var mHeaderActionTextContactInitials: TextView

    @BindView(R.id.cv_headerContactInitials)
    lateinit var mHeaderActionContactInitials: CardView

    @BindView(R.id.rl_headerLogoContainer)
    lateinit var mHeaderActionContainer: ConstraintLayout

    @BindView(R.id.rl_logoContainer)
    lateinit var mDrawerLogoContainer: ConstraintLayout

    @BindView(R.id.tv_thirdAction)
    lateinit var mSMSView: TextView

    @BindView(R.id.tv_fourthAction)
    lateinit var mSalesAction: TextView

    @BindView(R.id.nav_view)
    lateinit var mNavigationView: NavigationView

    @BindView(R.id.cl_menuContainer)
    lateinit var mMenuContainer: ConstraintLayout

    @BindView(R.id.tv_mainMenuTitle)
    lateinit var mMenuTitle: TextView

    @BindView(R.id.ll_notification)
    lateinit var mNotificationMenu: LinearLayout

    @BindView(R.id.rv_tabLayout)
    lateinit var mMainTabContainer: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.fl_fragmentHome)
    lateinit var mMainFragmentHome: FrameLayout

    @BindView(R.id.fl_fragmentSocial)
    lateinit var mMainFragmentSocial: FrameLayout

    @BindView(R.id.fl_fragmentContacts)
    lateinit var mMainFragmentContacts: FrameLayout

    @BindView(R.id.fl_fragmentTeams)
    lateinit var mMainFragmentTeams: FrameLayout
    /**
     * These two flags are set only by the drawer open and close callbacks, and are read only when
     * the drawer settles to idle, to decide whether to swap colours.
     */
    private var mIsNeedLightTheme = true
    private var mIsNeedDarkTheme = false
    /**
     * 1 while the drawer and navigation bar use R.color.background, 2 once they are switched to
     * R.color.layout_background; starting at 1 matches the colour initView sets.
     */
    private var mDrawerState = 1

    @BindView(R.id.cl_ericContainer)
    lateinit var mNavActivitiesContainer: ConstraintLayout

    @BindView(R.id.tv_navActivitiesCount)
    lateinit var mNavActivitiesCount: TextView

    @BindView(R.id.tv_refresh)
    lateinit var mRefresh: LinearLayout

    @BindView(R.id.tv_refreshData)
    lateinit var mRefreshData: TextView

    @BindView(R.id.tv_refreshImage)
    lateinit var mRefreshImage: TextView

    @BindView(R.id.tv_version)
    lateinit var mVersion: LinearLayout

    @BindView(R.id.tv_versionText)
    lateinit var mVersionData: TextView

    @BindView(R.id.tv_versionImage)
    lateinit var mVersionImage: TextView
    /**
     * Handed to MainTabAdapter in initTabLayout; this class never emits on it itself, and callers
     * subscribe through menuItemClicks.
     */
    private val mMenuItemClicks = PublishSubject.create<MainTabModel>()
    /**
     * Receives the id of every view routed to onClick, so subscribers must tell the views apart by
     * id.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    fun menuItemClicks(): Observable<MainTabModel> = mMenuItemClicks

    fun itemClicks(): Observable<Int> = mItemClicks

    fun view(): View = mView

    // region Views initializer
    private var mUpdateViewListener: UpdateViewListener? = null
    /**
     * Filled by initViewPager together with mPages, one entry each per page, so a position from
     * model.getFindPageByID is valid in both lists; updateMenu and selectPage before initViewPager
     * throw.
     */
    private lateinit var mMainTabs: ArrayList<MainTabModel>
    private lateinit var mPages: ArrayList<Fragment>
    /**
     * Created in initTabLayout (called from initView) and first given data in initViewPager.
     */
    private lateinit var mMainTabAdapter: MainTabAdapter
    /**
     * Set from the constructor argument and never reassigned in this class, so clearSalesAI's null
     * check only matters if the model passed in was null.
     */
    private var mModel: MainModel? = model
    private var mUnbinder: Unbinder? = null
    /**
     * Must run before initView, because initView writes to bound views right away.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // bind views
        mUnbinder = ButterKnife.bind(this, mView)
    } // end of method

    override fun detachView() {
        super.detachView()
        // unbind views
        if (null != mUnbinder) {
            // The unbinder is kept after unbinding, so the null check only guards against
            // detachView being called before attachView.
            mUnbinder!!.unbind()
        }
    } // end of method

    /**
     * Requires attachView first. It runs its steps in this order: window colours, account texts,
     * drawer toggle, drawer theme listener, both avatars, drawer width, tab bar, the optional
     * reminder, and then the sales action.
     */
    fun initView(updateViewListener: UpdateViewListener) {
        // view elements init
        mNotificationMenu.visibility = View.GONE
        // Same colour the drawer listener restores when the drawer closes (state 1), so the bar
        // starts in the closed-drawer look.
        model.window.navigationBarColor = SingletonContext.getColor(R.color.background)
        val windowInsetsController =
            WindowCompat.getInsetsController(model.window, model.window.decorView)
        // Light appearance asks the system for dark status and navigation bar icons over the light
        // background colour.
        windowInsetsController?.isAppearanceLightStatusBars = true
        windowInsetsController?.isAppearanceLightNavigationBars = true

        // Stored here, but none of the code shown reads it back.
        mUpdateViewListener = updateViewListener
        mAccountName.text = model.accountUserFullName
        mAccountEmail.text = model.accountEmailInstance
        addDrawerToggle(mToolbar, model)
        // about
        mVersionData.text = "2.8.4 (184)"
        val refreshData = model.refreshData
        mRefreshData.text = refreshData

        // Installs the listener that swaps the drawer and navigation bar colours as the drawer
        // opens and closes.
        initDrawerTheme(model)

        // logo
        initHeaderCustomerAvatar(model)

        // logo
        initCustomerAvatar(model)

        // init drawer
        initDrawer()
        // init tab layout
        initTabLayout(model)

        // init input layout reminder
        initInputLayout(model)

        // init view
        initSocialTabMenu(model)
    } // end of method

    private fun initSocialTabMenu(model: MainModel) {
        // Shown and enabled for every account; the model argument does not change this.
        mSalesAction.visibility = View.VISIBLE
        mSalesAction.isEnabled = true
    } // end of method

    private fun initInputLayout(model: MainModel) {
        // Shows the reminder only when the model flag asks for it; otherwise nothing happens.
        if (model.isInputModeMainReminder) {
            model.showInputModeReminder()
        }
    } // end of method

    private fun initTabLayout(model: MainModel) {
        // The adapter gets the model and the click subject; it has no items until initViewPager
        // calls setData.
        mMainTabAdapter = MainTabAdapter(model, mMenuItemClicks)
        // horizontal tab bar that does not scroll
        val layoutManager: LinearLayoutManager =
                object : LinearLayoutManager(model.getContext(), RecyclerView.HORIZONTAL, false) {
                    // Returning false fixes the tabs in place: the row never scrolls sideways,
                    // even if the tabs overflow.
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
        mMainTabContainer.layoutManager = layoutManager
        // Spacing between tabs comes from the small_padding dimension; the decoration also
        // receives the gallery size constant from HelpMeReplyScope.
        mMainTabContainer.addItemDecoration(
            WithoutTopPaddingItemDecoration(
                SingletonContext.getDimenPixel(R.dimen.small_padding),
                HelpMeReplyScope.MAX_GALLERY_SIZE
            )
        )
        mMainTabContainer.adapter = mMainTabAdapter
    } // end of method
    // endregion

    fun initHeaderCustomerAvatar(model: MainModel) {
        // when the account avatar is default, show the initials, else load the avatar
        if (!model.isDefaultAvatar) {
            // With a real avatar, the initials card and text are hidden and the image is loaded
            // into the header logo; INVISIBLE rather than GONE keeps their space, so the header
            // does not shift.
            mHeaderActionContactInitials.visibility = View.INVISIBLE
            mHeaderActionTextContactInitials.visibility = View.INVISIBLE
            mHeaderActionAccountLogo.visibility = View.VISIBLE
            ImageUtility.load(
                model.getContext(),
                model.accountAvatar,
                mHeaderActionAccountLogo,
                0
            )
        } else {
            // With the default avatar, the header shows the model's initials and the image view is
            // hidden.
            mHeaderActionContactInitials.visibility = View.VISIBLE
            mHeaderActionTextContactInitials.visibility = View.VISIBLE
            mHeaderActionAccountLogo.visibility = View.INVISIBLE
            mHeaderActionTextContactInitials.text = model.initials
        }
    } // end of method

    /**
     * Same switch as initHeaderCustomerAvatar, but for the account block inside the drawer; both
     * are public, so callers can re-run them when the avatar changes.
     */
    fun initCustomerAvatar(model: MainModel) {
        // when the account avatar is default, show the initials, else load the avatar
        if (!model.isDefaultAvatar) {
            mBaseContactInitials.visibility = View.INVISIBLE
            mTextContactInitials.visibility = View.INVISIBLE
            mAccountLogo.visibility = View.VISIBLE
            ImageUtility.load(
                model.getContext(),
                model.accountAvatar,
                mAccountLogo,
                0
            )
        } else {
            mBaseContactInitials.visibility = View.VISIBLE
            mTextContactInitials.visibility = View.VISIBLE
            mAccountLogo.visibility = View.INVISIBLE
            mTextContactInitials.text = model.initials
        }
    } // end of method

    private fun initDrawer() {
        val layoutParams = mNavigationView.layoutParams
        // set drawer width to 90% of the screen width
        layoutParams.width = SingletonContext.getScreenSize().x / 100 * 90
        mNavigationView.layoutParams = layoutParams
    } // end of method

    // region Views listener
    // clicks on these views are forwarded by view id
    @OnClick(
        2131363171,
        2131364555,
        2131364374,
        2131364485,
        2131364466,
        2131364496,
        2131364674,
        2131363489,
        2131363159,
        2131363266,
        2131364344,
        2131364517,
        2131364607,
        2131364350,
        2131364771,
        2131363271
    )
    /**
     * Only forwards the clicked view's id to mItemClicks; all handling is left to subscribers of
     * itemClicks.
     */
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    } // end of method
    // endregion

    // region custom methods
    fun initViewPager(
        model: MainModel,
        currentPage: Int,
        notificationContactEmail: String?,
        notificationContactId: String?,
        isNotificationNewEricMessage: Boolean,
        notificationNewMessageTeamId: Int?,
        courseRoute: ArrayList<CourseRoute>,
        socialShareObject: SocialShareObject?
    ) {
        // Free users get no home, social or contacts entries, so both lists hold only the teams
        // entry at position 0. Other users get four entries in order: home, social, contacts,
        // teams.
        val permissionFreeUser = model.isPermissionFreeUser
        mMainTabs = ArrayList()
        mPages = ArrayList()
        // home
        if (!permissionFreeUser) {
            // Home is the only non-free tab built with 1 as the last argument; the others pass 0.
            mPages.add(HomeFragment.newInstance(isNotificationNewEricMessage))
            mMainTabs.add(
                MainTabModel(
                    0,
                    SingletonContext.getString(R.string.home),
                    R.drawable.home_tab_icon,
                    R.drawable.home_tab_icon_unselected,
                    1
                )
            )
        }

        // social
        if (!permissionFreeUser) {
            // The social page is a plain empty Fragment; selectPage's social branch never places
            // it in a container.
            mPages.add(Fragment())
            mMainTabs.add(
                MainTabModel(
                    1,
                    SingletonContext.getString(R.string.social),
                    R.drawable.social_tab_icon,
                    R.drawable.social_tab_icon_unselected,
                    0
                )
            )
        }

        // contacts
        if (!permissionFreeUser) {
            // The notification contact id and email, either of which may be null, go to the
            // contacts page.
            mPages.add(SingleContactsFragment.newInstance(notificationContactId, notificationContactEmail))
            mMainTabs.add(
                MainTabModel(
                    2,
                    SingletonContext.getString(R.string.contacts_tab),
                    R.drawable.contacts_tab_icon,
                    R.drawable.contacts_tab_icon_unselected,
                    0
                )
            )
        }

        // teams
        if (model.isTeamsEnabledInstance) {
            // A non-empty course route opens the teams page on that route; otherwise the page gets
            // the notification team id (possibly null), -1 and false.
            if (courseRoute.size > 0) {
                mPages.add(TeamsFragment.newInstance(courseRoute))
            } else {
                mPages.add(TeamsFragment.newInstance(notificationNewMessageTeamId, -1, false))
            }
            // The two tab models differ only in their last argument: 1 for free users, for whom
            // teams is the only tab, and 0 otherwise.
            if (permissionFreeUser) {
                mMainTabs.add(
                    MainTabModel(
                        3,
                        SingletonContext.getString(R.string.title_teams),
                        R.drawable.team_tab_icon,
                        R.drawable.team_tab_icon_unselected,
                        1
                    )
                )
            } else {
                mMainTabs.add(
                    MainTabModel(
                        3,
                        SingletonContext.getString(R.string.title_teams),
                        R.drawable.team_tab_icon,
                        R.drawable.team_tab_icon_unselected,
                        0
                    )
                )
            }
        } else {
            // With teams disabled, the teams slot still holds a page, a placeholder fragment, and
            // the same tab model, so list positions stay the same.
            mPages.add(TeamsNotAvailableFragment.newInstance())
            if (permissionFreeUser) {
                mMainTabs.add(
                    MainTabModel(
                        3,
                        SingletonContext.getString(R.string.title_teams),
                        R.drawable.team_tab_icon,
                        R.drawable.team_tab_icon_unselected,
                        1
                    )
                )
            } else {
                mMainTabs.add(
                    MainTabModel(
                        3,
                        SingletonContext.getString(R.string.title_teams),
                        R.drawable.team_tab_icon,
                        R.drawable.team_tab_icon_unselected,
                        0
                    )
                )
            }
        }

        // init tab container
        mMainTabAdapter.setData(mMainTabs)

        // a course route was given: open the teams page
        if (courseRoute.size > 0) {
            // For a free user this passes the teams id (3) to selectPage.
            if (permissionFreeUser) {
                // Free user with a route: the current page is set to 0, then selectPage(3) shows
                // teams and stores 3 itself. updateMenu is not called, so the teams tab keeps the
                // state it was built with.
                model.setCurrentSelectedPage(0)
                selectPage(model, 3)
            } else {
                // Non-free user with a route: first selects the page found for id 0, then switches
                // to teams after a delay.
                model.setCurrentSelectedPage(0)
                selectPage(model, model.getFindPageByID(0))
                // Posted on the main looper 100 ms later. Any Throwable inside is swallowed, so if
                // the lists or views are not usable then, the switch to teams silently does not
                // happen.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        // The stored current page is set back to currentPage here, but
                        // selectPage(3) overwrites it with 3. The later updateMenu calls
                        // selectPage(3) again, which is harmless because isFragmentTeamsExist
                        // blocks a second fragment add.
                        model.setCurrentSelectedPage(currentPage)
                        selectPage(model, 3)
                        val item = mMainTabs[model.getFindPageByID(3)]
                        updateMenu(item)
                    } catch (e: Throwable) {
                        // ignored
                    }
                }, 100.toLong())
            }
        } else if (permissionFreeUser) {
            // Free user without a route: teams is the only page, so it is shown directly.
            model.setCurrentSelectedPage(0)
            selectPage(model, 3)
        } else {
            // unexpected page values fall back to index 0
            var previouslySelectedPage = 0
            // Turns the requested page id into a list position. Ids outside 0 to 3 keep position
            // 0; for example, currentPage 7 opens whatever tab sits first.
            when (currentPage) {
                0 -> {
                    previouslySelectedPage = model.getFindPageByID(0)
                }
                1 -> {
                    previouslySelectedPage = model.getFindPageByID(1)
                }
                2 -> {
                    previouslySelectedPage = model.getFindPageByID(2)
                }
                3 -> {
                    previouslySelectedPage = model.getFindPageByID(3)
                }
                else -> {
                }
            }
            // a notification contact opens the contacts page
            if (RawTextUtils.isEmpty(notificationContactId)) {
                model.setCurrentSelectedPage(previouslySelectedPage)
                val item = mMainTabs[previouslySelectedPage]
                updateMenu(item)
            } else {
                val contactsPage = model.getFindPageByID(2)
                model.setCurrentSelectedPage(contactsPage)
                val item = mMainTabs[contactsPage]
                updateMenu(item)
            }
        }
        // Runs after the page choice in every branch. Ids 0, 1 and 2 start the social AI activity
        // with modes 1, 0 and 2 respectively; 6 opens help-me-reply; 7 goes to the social-to-lead
        // flow; any other id is ignored.
        if (socialShareObject != null) {
            when (socialShareObject.shareSocialId) {
                1 -> {
                    val url = socialShareObject.shareSocialImageUrl
                    // A null image URL becomes an empty string here and for ids 0, 2 and 6; id 7
                    // passes the URL through unchanged.
                    model.startSocialAiActivity(false, 0, false, url ?: "")
                }
                0 -> {
                    val url = socialShareObject.shareSocialImageUrl
                    model.startSocialAiActivity(false, 1, false, url ?: "")
                }
                2 -> {
                    val url = socialShareObject.shareSocialImageUrl
                    model.startSocialAiActivity(false, 2, false, url ?: "")
                }
                6 -> {
                    val urlHelp = socialShareObject.shareSocialImageUrl
                    model.showHelpMeReply(urlHelp ?: "")
                }
                7 -> model.gotoSocial2Lead(socialShareObject.shareSocialImageUrl)
            }
        }
    } // end of method

    fun selectPage(model: MainModel, currentPage: Int) {
        // Does nothing at all when the model has no fragment manager. Otherwise it turns the page
        // id into a list position and uses it to pick the fragment from mPages.
        if (model.getSupportFragmentManager() != null) {
            val index = model.getFindPageByID(currentPage)
            when (currentPage) {
                0 -> {
                    if (this::mHeaderActionContainer.isInitialized) {
                        // Home shows the header logo and toolbar; the isInitialized checks skip
                        // views that ButterKnife has not bound yet.
                        mHeaderActionContainer.visibility = View.VISIBLE
                    }
                    if (this::mToolbar.isInitialized) {
                        mToolbar.visibility = View.VISIBLE
                    }
                    updateFragmentVisibility(true, false, false, false)
                    // The model flag makes the fragment get added only on the first visit. Later
                    // visits only toggle container visibility, so the existing fragment instance,
                    // with its state, is reused.
                    if (!model.isFragmentHomeExist) {
                        model.isFragmentHomeExist = true
                        FragmentRouter.startFragment(
                            R.id.fl_fragmentHome,
                            model.getSupportFragmentManager()!!,
                            mPages[index],
                            false
                        )
                    }
                    initNavAction(model, true)
                    // The stored current page is the page id, not the list position.
                    model.setCurrentSelectedPage(currentPage)
                } // end of branch

                1 -> {
                    // Social only marks the flag and hides the nav action. No container is shown,
                    // no fragment is added, and the stored current page stays unchanged, so the
                    // previous container stays visible.
                    model.isFragmentSocialExist = true
                    initNavAction(model, false)
                } // end of branch

                2 -> {
                    // Contacts hides both the header logo and the toolbar.
                    if (this::mHeaderActionContainer.isInitialized) {
                        mHeaderActionContainer.visibility = View.GONE
                    }
                    if (this::mToolbar.isInitialized) {
                        mToolbar.visibility = View.GONE
                    }
                    updateFragmentVisibility(false, false, true, false)
                    if (!model.isFragmentContactsExist) {
                        model.isFragmentContactsExist = true
                        FragmentRouter.startFragment(
                            R.id.fl_fragmentContacts,
                            model.getSupportFragmentManager()!!,
                            mPages[index],
                            false
                        )
                    }
                    initNavAction(model, true)
                    model.setCurrentSelectedPage(currentPage)
                } // end of branch

                3 -> {
                    // Free users keep the header and toolbar on teams; everyone else gets them
                    // hidden, as on contacts.
                    if (model.isPermissionFreeUser) {
                        if (this::mHeaderActionContainer.isInitialized) {
                            mHeaderActionContainer.visibility = View.VISIBLE
                        }
                        if (this::mToolbar.isInitialized) {
                            mToolbar.visibility = View.VISIBLE
                        }
                    } else {
                        if (this::mHeaderActionContainer.isInitialized) {
                            mHeaderActionContainer.visibility = View.GONE
                        }
                        if (this::mToolbar.isInitialized) {
                            mToolbar.visibility = View.GONE
                        }
                    }
                    updateFragmentVisibility(false, false, false, true)
                    if (!model.isFragmentTeamsExist) {
                        model.isFragmentTeamsExist = true
                        // Adds whichever teams page mPages holds when this first runs, either a
                        // TeamsFragment or the placeholder.
                        FragmentRouter.startFragment(
                            R.id.fl_fragmentTeams,
                            model.getSupportFragmentManager()!!,
                            mPages[index],
                            false
                        )
                    }
                    initNavAction(model, false)
                    model.setCurrentSelectedPage(currentPage)
                }
            }
        }
    } // end of method

    private fun initNavAction(model: BaseModel, isExist: Boolean) {
        // The nav action container is shown only when the model allows the AI action and the
        // caller passes true; home and contacts pass true, while social and teams pass false.
        if (model.isNavAIAvailableInstance) {
            if (isExist) {
                mNavActionContainer.visibility = View.VISIBLE
            } else {
                mNavActionContainer.visibility = View.GONE
            }
        } else {
            mNavActionContainer.visibility = View.GONE
        }
    } // end of method

    /**
     * Shows the container whose flag is true and hides the rest. Every call in this class passes
     * false for social, so that container always ends up hidden.
     */
    private fun updateFragmentVisibility(
        isHome: Boolean,
        isSocial: Boolean,
        isContacts: Boolean,
        isTeams: Boolean
    ) {
        if (this::mMainFragmentHome.isInitialized) {
            mMainFragmentHome.visibility = if (isHome) View.VISIBLE else View.GONE
        }
        if (this::mMainFragmentSocial.isInitialized) {
            mMainFragmentSocial.visibility = if (isSocial) View.VISIBLE else View.GONE
        }
        if (this::mMainFragmentContacts.isInitialized) {
            mMainFragmentContacts.visibility = if (isContacts) View.VISIBLE else View.GONE
        }
        if (this::mMainFragmentTeams.isInitialized) {
            mMainFragmentTeams.visibility = if (isTeams) View.VISIBLE else View.GONE
        }
    }

    /**
     * Posts an UpdateSalesContactID with two empty strings when home's index equals tabID.
     */
    private fun clearSalesAI(tabID: Int) {
        // Compares a tab id with the list position the model returns for home. The event fires
        // only when those two numbers are equal.
        val isHomeFragmentActive =
            if (mModel != null) mModel!!.getFindPageByID(0) else null
        if (null != isHomeFragmentActive && isHomeFragmentActive == tabID) {
            EventBus.getDefault().post(UpdateSalesContactID("", ""))
        }
    }

    private fun addDrawerToggle(toolbar: Toolbar, model: MainModel) {
        // The toggle is held only in this local variable; syncState aligns its indicator with the
        // drawer's current open or closed state.
        val rawActionBarDrawerToggle = RawActionBarDrawerToggle(
            false,
            model.activity,
            mDrawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        rawActionBarDrawerToggle.syncState()
    }

    fun openDrawer() {
        // Opens only the drawer on the start edge; closeDrawer closes every drawer in the layout.
        mDrawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        mDrawerLayout.closeDrawers()
    }

    fun updateMenu(item: MainTabModel) {
        // Clears every tab state and hides the social menu first, so exactly one tab ends up
        // marked: 1 for a normal tab, 2 for social.
        unselectAllMenuButtons()
        when (item.tabID) {
            0 -> {
                val indexHome = model.getFindPageByID(0)
                val tabHome = mMainTabs[indexHome]
                tabHome.tabState = 1
                mMainTabs[indexHome] = tabHome
                selectPage(model, 0)
            } // end of branch

            1 -> {
                // Social also shows the menu container that unselectAllMenuButtons just hid.
                setSelectMenuItem()
                mMenuContainer.visibility = View.VISIBLE
                val indexSocial = model.getFindPageByID(1)
                val tabSocial = mMainTabs[indexSocial]
                tabSocial.tabState = 2
                mMainTabs[indexSocial] = tabSocial
                selectPage(model, 1)
            } // end of branch

            2 -> {
                val indexContacts = model.getFindPageByID(2)
                val tabContacts = mMainTabs[indexContacts]
                tabContacts.tabState = 1
                mMainTabs[indexContacts] = tabContacts
                selectPage(model, 2)
            } // end of branch

            3 -> {
                val indexTeams = model.getFindPageByID(3)
                val tabTeams = mMainTabs[indexTeams]
                tabTeams.tabState = 1
                mMainTabs[indexTeams] = tabTeams
                selectPage(model, 3)
            } // end of branch
        }
        // The adapter only sees the new states once this runs, after selectPage has switched the
        // containers.
        mMainTabAdapter.setData(mMainTabs)

        // reset the sales contact for the home tab
        clearSalesAI(item.tabID)
    } // end of method

    /**
     * Same as the MainTabModel variant, but it starts from a page id. For example, pageID 2 finds
     * the contacts position, marks that tab 1 and calls selectPage(2). Its social branch marks the
     * tab and shows the menu but does not call selectPage.
     */
    fun updateMenu(pageID: Int) {
        unselectAllMenuButtons()
        val index = model.getFindPageByID(pageID)
        val tab = mMainTabs[index]
        when (tab.tabID) {
            0 -> {
                tab.tabState = 1
                mMainTabs[index] = tab
                selectPage(model, 0)
            } // end of branch

            1 -> {
                setSelectMenuItem()
                mMenuContainer.visibility = View.VISIBLE
                val indexSocial = model.getFindPageByID(1)
                val tabSocial = mMainTabs[indexSocial]
                tabSocial.tabState = 2
                mMainTabs[indexSocial] = tabSocial
            } // end of branch

            2 -> {
                tab.tabState = 1
                mMainTabs[index] = tab
                selectPage(model, 2)
            } // end of branch

            3 -> {
                tab.tabState = 1
                mMainTabs[index] = tab
                selectPage(model, 3)
            } // end of branch
        }
        mMainTabAdapter.setData(mMainTabs)

        // reset the sales contact for the home tab
        clearSalesAI(tab.tabID)
    } // end of method

    private fun unselectAllMenuButtons() {
        // Hides the social menu container and sets every tab state to 0. It does not call setData,
        // so callers must push the list to the adapter themselves.
        mMenuContainer.visibility = View.GONE
        for (position in mMainTabs.indices) {
            val tab = mMainTabs[position]
            tab.tabState = 0
            mMainTabs[position] = tab
        }
    } // end of method

    fun setInitialStateMenu() {
        // Treats the model's previously selected page as a page id and converts it to a position,
        // which updateMenu then uses to re-select that tab.
        val previouslySelectedMenuItem = model.getPreviouslySelectedPage()
        val indexSelectedMenuItem = model.getFindPageByID(previouslySelectedMenuItem)
        updateMenu(mMainTabs[indexSelectedMenuItem])
    } // end of method

    /*
      The method for Home button selection
     */
    fun selectHome() {
        // The position found for home is stored as the current page and also passed to selectPage
        // as a page id. updateMenu then calls selectPage again with the tab's own id.
        val indexHome = model.getFindPageByID(0)
        model.setCurrentSelectedPage(indexHome)
        selectPage(model, indexHome)
        updateMenu(mMainTabs[indexHome])
    }

    private fun initDrawerTheme(model: MainModel) {
        val window = model.window
        // The listener is registered only on API 23 and above; older devices never get the colour
        // swap or the "Menu Window" statistic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDrawerLayout.addDrawerListener(object : AbsDrawerListener() {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // When the drawer starts to open (offset at least 0 and below 0.5) while still
                    // in state 1, this logs the statistic once and switches to the dark colours.
                    // State 2 then blocks repeats, including the slide events sent while the
                    // drawer closes.
                    if (slideOffset >= 0 && slideOffset < 0.5) {
                        if (mDrawerState == 1) {
                            // track opening of the navigation (drawer) menu
                            model.addStatisticList("Menu Window")
                            mDrawerState = 2
                            mDrawerLayout.setBackgroundColor(
                                SingletonContext.getColor(
                                    R.color.layout_background
                                )
                            )
                            window.navigationBarColor =
                                SingletonContext.getColor(R.color.layout_background)
                        }
                    }
                }

                override fun onDrawerOpened(drawerView: View) {
                    // Only the flags are set here; the colours change later, in
                    // onDrawerStateChanged, once the drawer is idle.
                    mIsNeedDarkTheme = true
                    mIsNeedLightTheme = false
                }

                override fun onDrawerClosed(drawerView: View) {
                    mIsNeedDarkTheme = false
                    mIsNeedLightTheme = true
                }

                override fun onDrawerStateChanged(newState: Int) {
                    // Acts only on STATE_IDLE. Trace of one cycle: a slide moves to state 2;
                    // opening sets the dark flag, so idle changes nothing; closing sets the light
                    // flag, and idle returns to state 1 with the original colours, so the next
                    // opening logs again.
                    if (newState == DrawerLayout.STATE_IDLE) {
                        if (mDrawerState == 1) {
                            // Switches colours if the drawer ended open without the slide branch
                            // having switched them already.
                            if (mIsNeedDarkTheme) {
                                mDrawerState = 2
                                mDrawerLayout.setBackgroundColor(
                                    SingletonContext.getColor(
                                        R.color.layout_background
                                    )
                                )
                                window.navigationBarColor =
                                    SingletonContext.getColor(R.color.layout_background)
                            }
                        } else if (mDrawerState == 2) {
                            if (mIsNeedLightTheme) {
                                mDrawerState = 1
                                mDrawerLayout.setBackgroundColor(
                                    SingletonContext.getColor(
                                        R.color.background
                                    )
                                )
                                window.navigationBarColor =
                                    SingletonContext.getColor(R.color.background)
                            }
                        }
                    }
                }
            })
        }
    } // end of method

    fun hideContainer() {
        // INVISIBLE hides the whole screen but keeps its layout, so showContainer brings it back
        // without a re-measure.
        mDrawerLayout.visibility = View.INVISIBLE
    }

    fun showContainer() {
        mDrawerLayout.visibility = View.VISIBLE
    }

    fun isTeamsIsNotSelected(): Boolean {
        // Compares the model's stored page with the list position of teams. It returns true
        // whenever they differ, including before any page has been stored.
        val tag = model.getFindPageByID(3)
        return model.getPreviouslySelectedPage() != tag
    } // end of method

    fun setNavActivitiesSize(activitiesSize: Int) {
        // Zero or a negative count hides the badge. Above 999, the _999 string is shown instead:
        // 1500 shows that string, while 42 shows "42".
        if (activitiesSize > 0) {
            mNavActivitiesContainer.visibility = View.VISIBLE
            if (activitiesSize > 999) {
                mNavActivitiesCount.text = SingletonContext.getString(R.string._999)
            } else {
                mNavActivitiesCount.text = activitiesSize.toString()
            }
        } else {
            mNavActivitiesContainer.visibility = View.GONE
        }
    } // end of method

    fun updateTeamPage(pageID: Int, selectedTeamID: Int, isExpert: Boolean, isNotificationEvent: Boolean) {
        // Resets every tab state but does not call setData or selectPage, so the tab bar shows no
        // change until something updates the adapter.
        unselectAllMenuButtons()
        val indexTeams = model.getFindPageByID(pageID)
        val prevPage = mPages[indexTeams]
        val tab = mMainTabs[indexTeams]
        if (tab.tabID == 3) {
            // Replaces the page only when the teams slot holds a real TeamsFragment, not the
            // placeholder. selectPage adds a teams fragment only while isFragmentTeamsExist is
            // false, so the new instance is shown only if teams was never opened before.
            if (prevPage is TeamsFragment) {
                if (isNotificationEvent) {
                    // A notification event passes the team id both as the notification team and as
                    // the selected team, with true; otherwise the first argument is -1 and the
                    // flag is false.
                    mPages[indexTeams] = TeamsFragment.newInstance(selectedTeamID, selectedTeamID, true, isExpert)
                } else {
                    mPages[indexTeams] = TeamsFragment.newInstance(-1, selectedTeamID, false, isExpert)
                }
            }
        }
    } // end of method

    private fun setSelectMenuItem() {
    } // end of method

    /**
     * Progress hooks required by BaseView; this view shows no progress indicator, so both are
     * empty.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

} // end of class
