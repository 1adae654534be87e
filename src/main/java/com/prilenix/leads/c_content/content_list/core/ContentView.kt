/*
 * Builds and drives the content-list screen. It inflates one layout, binds its widgets with
 * ButterKnife in attachView, and exposes three PublishSubjects as Observables: header clicks,
 * bottom-sheet menu actions and clicks inside list items. initView writes to bound widgets, so it
 * needs attachView to have run first. It styles the header, shows a placeholder skeleton list and
 * sets up the real list, which stays hidden until hideSkeleton; its data arrives through
 * initContentList. initBottomSheetMenu builds a fresh dialog for one item and wires only the
 * action rows that item has data for; nothing here shows the dialog.
 */
package com.prilenix.leads.c_content.content_list.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_content.content_list.ContentFragment
import com.prilenix.leads.c_content.content_list.dagger.ContentScope
import com.prilenix.leads.c_content.content_list.list.DragDropContentAdapter
import com.prilenix.leads.c_content.content_list.list.SendContentListItemModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.inlineheader.LayoutManager

/**
 * The fragment is only read for its context during inflation; it is not stored as a property.
 */
class ContentView(context: ContentFragment) : BaseParamsView(), kom.raw.base_app.rxlifecycle.BaseView {

  /**
   * With a null root, inflate ignores attachToRoot and returns the layout's root unattached, so
   * the caller decides where it goes.
   */
  private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_content_list, null, true)
  /**
   * Carries the view id of whichever header control was tapped, fed by onClick.
   */
  private val mClicks: PublishSubject<Int> = PublishSubject.create()
  /**
   * One subject serves every bottom sheet this view builds. Subscribers tell the rows apart by the
   * id inside MenuActionModel.
   */
  private val mMenuClicks: PublishSubject<MenuActionModel> = PublishSubject.create()
  /**
   * Handed to both adapters, the skeleton one included, so both feed the same item-click stream.
   */
  private val mItemInsideClicks: PublishSubject<SendContentListItemModel> = PublishSubject.create()

  @BindView(R.id.header_avatar)
  lateinit var mHeaderAvatar: AppCompatImageView

  @BindView(R.id.header_title)
  lateinit var mHeaderTitle: TextView

  @BindView(R.id.iv_home)
  lateinit var mHome: AppCompatImageView

  @BindView(R.id.iv_action_card)
  lateinit var mSave: AppCompatImageView

  @BindView(R.id.nsv_nestedScrollView)
  lateinit var mNestedScrollView: NestedScrollView

  @BindView(R.id.progress_bar)
  lateinit var mProgressBar: ProgressBar

  @BindView(R.id.recycler_view)
  lateinit var mRecyclerView: RecyclerView

  @BindView(R.id.recycler_view_content_skeleton)
  lateinit var mRecyclerViewSkeleton: RecyclerView

  /**
   * The skeleton list uses this LayoutManager type, while the real list uses a plain
   * LinearLayoutManager.
   */
  private lateinit var mLinearLayoutManagerSkeleton: LayoutManager
  private lateinit var mDragDropContentAdapterSkeleton: DragDropContentAdapter
  private lateinit var mLinearLayoutManager: LinearLayoutManager
  /**
   * Stays null until initContentSkeleton runs. Until then showSkeleton and hideSkeleton do
   * nothing.
   */
  private var mSkeleton: Skeleton? = null

  /**
   * Created in initSectionList. initContentList checks it for null, so data sent before initView
   * is dropped.
   */
  private var mDragDropContentAdapter: DragDropContentAdapter? = null
  private var mUnbinder: Unbinder? = null

  /**
   * Replaced on every initBottomSheetMenu call. A previous instance is not dismissed here.
   */
  var mBottomSheetDialog: BottomSheetDialog? = null

  /**
   * The bottom-sheet view references below are overwritten each time a sheet is built.
   * mItemMenuCopy ends up holding the last action row that was wired.
   */
  private var mItemMenuAvatar: AppCompatImageView? = null
  private var mItemMenuTitle: TextView? = null
  private lateinit var mItemMenuCopy: View
  private lateinit var mMenuView: View

  fun view(): View {
    return mView
  }

  fun onClicks(): Observable<Int> = mClicks

  fun onMenuClicks(): Observable<MenuActionModel> = mMenuClicks

  fun itemInsideClicks(): Observable<SendContentListItemModel> = mItemInsideClicks

  /**
   * Order matters. initContentSkeleton shows the skeleton and hides mRecyclerView, and
   * initContentContainer leaves visibility alone, so the real list stays hidden until
   * hideSkeleton. model.activity and model.context must be non-null, because both are cast or
   * force-unwrapped further down.
   */
  fun initView(model: ContentModel) {
    // The full-screen light theme helper runs only on API 23 and above. Older devices keep the
    // default window styling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
    }

    ImageUtility.loadImageWithTint(model.activity as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

    // A null organization leaves the header title and avatar as the layout defines them.
    model.organization?.let {

      // Shared content gets a fixed title and the account avatar. A null avatar is passed as an
      // empty string, which getImage swaps for the fallback link.
      if (it.sharedContent) {
        mHeaderTitle.text = SingletonContext.getString(R.string.shared_with_me)

        loadImage(mHeaderAvatar, model, getImage(model.accountAvatar ?: ""), 1.5)

      } else if (!RawTextUtils.isEmpty(it.name)) {
        mHeaderTitle.text = it.name

        // init icon image
        it.imageUrl?.let {

          val image = getImage(it)

          loadImage(mHeaderAvatar, model, image, 1.5)

        } ?: mHeaderAvatar.setImageResource(R.drawable.ic_chat_team)
      }

    }

    initAvailableActions()

    initContentSkeleton(model)

    initContentContainer(model)
  }

  /**
   * Both methods only toggle which of the two RecyclerViews is visible, and they do so only once a
   * skeleton exists.
   */
  fun showSkeleton() {
    mSkeleton?.let {
      it.showSkeleton()
      mRecyclerView.visibility = View.GONE
      mRecyclerViewSkeleton.visibility = View.VISIBLE
    }
  }

  fun hideSkeleton() {
    mSkeleton?.let {
      it.showOriginal()
      mRecyclerView.visibility = View.VISIBLE
      mRecyclerViewSkeleton.visibility = View.GONE
    }
  }

  /**
   * An empty URL, or one containing the configured marker string (case-sensitive, since ignoreCase
   * is false), is replaced by the fallback link. Any other URL is returned unchanged.
   */
  private fun getImage(imageURL: String): String {
    return if (RawTextUtils.isEmpty(imageURL) || imageURL.contains(SingletonContext.getString(R.string.image_circle_identity), false)) {
      SingletonContext.getString(R.string.empty_team_image_link)
    } else
      imageURL
  }

  /**
   * INVISIBLE keeps the icon's space in the header, so the layout around it does not shift.
   */
  private fun initAvailableActions() {

    mSave.visibility = View.INVISIBLE
  }

  /**
   * initSectionList must run first, because it creates the adapter and assigns the lateinit layout
   * manager used on the next line.
   */
  private fun initContentContainer(model: ContentModel) {
    initSectionList(model)
    mRecyclerView.layoutManager = mLinearLayoutManager
    // Item heights can vary, so fixed size is left off for the real list.
    mRecyclerView.setHasFixedSize(false)

    mRecyclerView.adapter = mDragDropContentAdapter
    // With nested scrolling turned off on the list, the outer NestedScrollView scrolls the whole
    // page as one unit.
    mRecyclerView.isNestedScrollingEnabled = false

    mNestedScrollView.isNestedScrollingEnabled = true
  }

  /**
   * Passes a fixed 100 where initSectionList passes a computed size. No data is ever set on this
   * adapter here.
   */
  private fun initContentSkeleton(model: ContentModel) {
    val size =  100
    mDragDropContentAdapterSkeleton = DragDropContentAdapter(mItemInsideClicks, model, size)

    // Throws if model.context is null.
    mLinearLayoutManagerSkeleton = LayoutManager(model.context!!)
    mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
    mRecyclerViewSkeleton.setHasFixedSize(true)
    mRecyclerViewSkeleton.adapter = mDragDropContentAdapterSkeleton

    // The library renders the given placeholder layout as one masked item and returns the Skeleton
    // that show/hideSkeleton toggle.
    mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.layout_list_content_skeleton, 1)
    // Showing the skeleton right away keeps the empty real list hidden from the start.
    showSkeleton()
  }

  private fun initSectionList(model: ContentModel) {
    // Example: with a 1080 px wide screen and margin_x2 of 32 px, margin is 96 and availableWidth
    // is 984. That value and the span count then go to getSuperItemSize.
    val margin = SingletonContext.getDimenPixel(R.dimen.margin_x2) * 3
    val availableWidth = SingletonContext.screenSize.x - margin
    val size = getSuperItemSize(availableWidth, ContentScope.SPAN_COUNT)
    mDragDropContentAdapter = DragDropContentAdapter(mItemInsideClicks, model, size)
    mLinearLayoutManager = LinearLayoutManager(model.context)
  }

  /**
   * Copies the content into a new mutable list before handing it over, so the adapter does not
   * share the model's list. The call is skipped if the adapter or the content is null.
   */
  fun initContentList(model: ContentModel) {
    if (null != mDragDropContentAdapter && model.content != null) {
      mDragDropContentAdapter!!.setData(model.content!!.toMutableList())
    }
  }

  /**
   * An empty URL loads nothing and leaves the view's current image in place.
   */
  private fun loadImage(imageView: AppCompatImageView, model: ContentModel, pictureURL: String, factor: Double) {
    if (!RawTextUtils.isEmpty(pictureURL)) {
      // The dimension's pixel value goes through dpToPx, then integer division by 3.
      var corners = SingletonContext.dpToPx(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6)).toInt() / 3
      // The side is the action bar height divided by factor, truncated. Example: 168 px gives 112
      // with factor 1.5 and 152 with factor 1.1.
      val side = (SingletonContext.getDimenPixel(R.dimen.action_bar) / factor).toInt()
      val params = LinearLayout.LayoutParams(side, side)
      ImageUtility.load(model.activity as Context, pictureURL, imageView, params, corners)
    }
  }

  /**
   * A sheet opened from chat always gets the share-to-chat menu, whatever the item type. Otherwise
   * the menu is chosen by the type string.
   */
  fun initBottomSheetMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {

    if(model.isFromChat){

      initShareToChatMenu(model, sendContentListItemModel)

    } else {

      // The match is on exact strings, case included. "Any" and every unlisted type both get the
      // menu with no action rows.
      when (sendContentListItemModel.contentSectionItem.getType()) {
        "Website" -> {
          initWebsiteMenu(model, sendContentListItemModel)
        }
        "SocialMarketing" -> {
          initSocialMenu(model, sendContentListItemModel)
        }
        "Email" -> {
          initEmailMenu(model, sendContentListItemModel)
        }
        "ExternalContent" -> {

          // content without a file extension is a link rather than a file
          when (sendContentListItemModel.contentSectionItem.getExtension()) {

            "", "EMPTY_EXTENSION" -> initExternalVideoURLMenu(model, sendContentListItemModel)
            else -> initExternalFileMenu(model, sendContentListItemModel)
          }
        }
        "Any" -> {
          initAnyMenu(model, sendContentListItemModel)
        }
        else -> {
          initAnyMenu(model, sendContentListItemModel)
        }
      }

    }

  }

  /**
   * Each menu builder follows the same steps. It inflates a new sheet layout, creates a new dialog
   * that can be closed with back or an outside tap, fills the thumbnail and title, and then wires
   * its action rows. Throws if model.context is null.
   */
  private fun initShareToChatMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_chat_share_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // The chat share row needs only a non-empty type. No template or URL is required.
    initShareToChat(sendContentListItemModel)
  }

  private fun initSocialMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_social_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // The share-or-post row appears only when the item has template JSON.
    initShareOrPost(sendContentListItemModel)
  }

  private fun initEmailMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_email_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // The add-email row depends on a template id, not on template JSON.
    initAddEmailLink(sendContentListItemModel)
  }

  private fun initWebsiteMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_website_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // The add-to-websites row depends on template JSON.
    initAddToWebsites(sendContentListItemModel)
  }

  private fun initExternalVideoURLMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_external_url_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // Link-style external content offers only the copy row.
    initCopyLink(sendContentListItemModel)
  }

  private fun initExternalFileMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_external_file_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()

    // Both rows are wired. initSaveFile uses a local, so mItemMenuCopy keeps pointing at the copy
    // row.
    initCopyLink(sendContentListItemModel)
    initSaveFile(sendContentListItemModel)
  }

  /**
   * No action row is wired, so this sheet shows only the thumbnail and title.
   */
  private fun initAnyMenu(model: ContentModel, sendContentListItemModel: SendContentListItemModel) {
    mMenuView = LayoutInflater.from(model.context).inflate(R.layout.layout_btm_sheet_any_menu, null)
    mBottomSheetDialog = BottomSheetDialog(model.context!!)
    mBottomSheetDialog!!.setContentView(mMenuView)
    mBottomSheetDialog!!.setCanceledOnTouchOutside(true)
    mBottomSheetDialog!!.setCancelable(true)

    mItemMenuAvatar = mMenuView.findViewById(R.id.iv_item_thumbnail)
    loadImageContent(model, mItemMenuAvatar!!, sendContentListItemModel.contentSectionItem)

    mItemMenuTitle = mMenuView.findViewById(R.id.tv_item_title)
    mItemMenuTitle!!.text = sendContentListItemModel.contentSectionItem.getTitle()
  }

  /**
   * There are three outcomes. An empty type hides the row. Non-empty template JSON wires it and
   * shows it. Otherwise its visibility is left as the layout sets it.
   */
  private fun initAddToWebsites(sendContentListItemModel: SendContentListItemModel) {
    val type = sendContentListItemModel.contentSectionItem.getType()

    mItemMenuCopy = mMenuView.findViewById(R.id.ll_item_add_to_websites_base)
    when {
      "" == type -> mItemMenuCopy.visibility = View.GONE
      !RawTextUtils.isEmpty(sendContentListItemModel.contentSectionItem.getTemplateJson()) -> {
        mItemMenuCopy.setOnClickListener {

          // it.id is the clicked row's id, which is how subscribers of onMenuClicks recognise this
          // action.
          mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel))
        }

        mItemMenuCopy.visibility = View.VISIBLE
      }
    }
  }

  /**
   * The else branch has no data check, so any non-empty type shows the row.
   */
  private fun initShareToChat(sendContentListItemModel: SendContentListItemModel) {
    val type = sendContentListItemModel.contentSectionItem.getType()

    mItemMenuCopy = mMenuView.findViewById(R.id.ll_item_share_to_chat_base)
    when {
      "" == type -> mItemMenuCopy.visibility = View.GONE
      else -> {
        mItemMenuCopy.setOnClickListener {

          mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel))
        }

        mItemMenuCopy.visibility = View.VISIBLE
      }
    }
  }

  private fun initShareOrPost(sendContentListItemModel: SendContentListItemModel) {
    val type = sendContentListItemModel.contentSectionItem.getType()

    mItemMenuCopy = mMenuView.findViewById(R.id.ll_item_share_or_post_base)
    when {
      "" == type -> mItemMenuCopy.visibility = View.GONE
      !RawTextUtils.isEmpty(sendContentListItemModel.contentSectionItem.getTemplateJson()) -> {
        mItemMenuCopy.setOnClickListener { mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel)) }

        mItemMenuCopy.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Same pattern as initAddToWebsites, but gated on getTemplateId.
   */
  private fun initAddEmailLink(sendContentListItemModel: SendContentListItemModel) {
    val type = sendContentListItemModel.contentSectionItem.getType()

    mItemMenuCopy = mMenuView.findViewById(R.id.ll_item_add_email_base)
    when {
      "" == type -> mItemMenuCopy.visibility = View.GONE
      !RawTextUtils.isEmpty(sendContentListItemModel.contentSectionItem.getTemplateId()) -> {
        mItemMenuCopy.setOnClickListener { mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel)) }

        mItemMenuCopy.visibility = View.VISIBLE
      }
    }
  }

  /**
   * The copy row is shown only when the item has a content URL.
   */
  private fun initCopyLink(sendContentListItemModel: SendContentListItemModel) {
    val type = sendContentListItemModel.contentSectionItem.getType()

    mItemMenuCopy = mMenuView.findViewById(R.id.ll_item_copy_base)
    when {
      "" == type -> mItemMenuCopy.visibility = View.GONE
      !RawTextUtils.isEmpty(sendContentListItemModel.contentSectionItem.getContentUrl()) -> {
        mItemMenuCopy.setOnClickListener {
          mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel))
        }
        mItemMenuCopy.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Keyed on the extension, not the type. An empty extension hides the download row. Otherwise the
   * row is wired when RawTextUtils does not report the extension empty.
   */
  private fun initSaveFile(sendContentListItemModel: SendContentListItemModel) {
    val ext = sendContentListItemModel.contentSectionItem.getExtension()

    val url = mMenuView.findViewById<View>(R.id.ll_item_download_base)

    when {
      "" == ext -> url.visibility = View.GONE
      !RawTextUtils.isEmpty(sendContentListItemModel.contentSectionItem.getExtension()) -> {
        url.setOnClickListener {
          mMenuClicks.onNext(MenuActionModel(it.id, sendContentListItemModel))
        }

        url.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Items without an extension show their thumbnail at action bar height divided by 1.1. Any
   * extension gets the generic document drawable. An empty thumbnail URL leaves the layout's
   * default image.
   */
  private fun loadImageContent(model: ContentModel, itemMenuAvatar: AppCompatImageView, contentSectionItem: TeamContent) {

    if ("" == contentSectionItem.getExtension()) {
      loadImage(itemMenuAvatar, model, contentSectionItem.getThumbnailUrl(), 1.1)

    } else {
      itemMenuAvatar.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_document))
    }
  }

  override fun attachView(view: BaseView) {
    super.attachView(view)

    mUnbinder = ButterKnife.bind(this, mView)
  }

  /**
   * The Unbinder stays set after unbind.
   */
  override fun detachView() {
    super.detachView()

    if (mUnbinder != null) mUnbinder!!.unbind()
  }

  /**
   * One handler serves the back row, the home icon and the action icon. Subscribers switch on the
   * emitted view id.
   */
  @OnClick(R.id.rl_back, R.id.iv_home, R.id.iv_action_card)
  override fun onClick(view: View) {
    mClicks.onNext(view.id)
  }

  /**
   * The progress bar is separate from the skeleton, and neither method touches skeleton state.
   */
  override fun showProgress() {
    mProgressBar.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    mProgressBar.visibility = View.GONE
  }

}
