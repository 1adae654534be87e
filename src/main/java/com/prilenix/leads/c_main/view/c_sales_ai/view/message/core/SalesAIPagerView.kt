/*
 * Builds and drives the screen for writing an AI sales message: it inflates the pager layout,
 * binds its widgets and fills a ViewPager2 with one text fragment per message channel, chosen by
 * the model's event type. The host must call attachView before initView, because the ButterKnife
 * binding in attachView sets the lateinit widget fields that initView reads. Page selection goes
 * through a page-change callback, which asks the listener to load a message only when the model
 * has no cached text for that channel. Clicks on the bound views are sent as view ids through the
 * subject returned by listener(), and the post button label follows the selected tab.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerAdapter
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils

class SalesAIPagerView(context: SalesAIPagerFragment, model: SalesAIPagerModel) : BaseParamsView(), BaseView,
  View.OnClickListener {

  @BindView(R.id.appBarLayout)
  lateinit var mActionBar: AppBarLayout

  @BindView(R.id.toolbar)
  lateinit var mToolbar: Toolbar

  @BindView(R.id.toolbar_title)
  lateinit var mTitle: TextView

  @BindView(R.id.iv_home)
  lateinit var mHome: AppCompatImageView

  @BindView(R.id.btn_post)
  lateinit var mPost: MaterialButton

  @BindView(R.id.progress_bar)
  lateinit var mProgressBar: ProgressBar

  @BindView(R.id.collapsing_tabs)
  lateinit var mCollapsingToolbarTabsLayout: CollapsingToolbarLayout

  @BindView(R.id.contacts_viewpager)
  lateinit var mSalesMessagesViewPager: ViewPager2

  @BindView(R.id.tab_ContactsTabLayout)
  lateinit var mSalesMessagesTabLayout: TabLayout
  /**
   * Handed to initTabLayout; it stays null unless initViewPager recognises the event type.
   */
  private var mSalesMessagesTabListener: ViewPager2.OnPageChangeCallback? = null

  @BindView(R.id.fl_attachments)
  lateinit var mAttachmentsContainer: FrameLayout

  @BindView(R.id.iv_attachments)
  lateinit var mAttachmentsImage: ImageView

  /**
   * Set by initViewPager to the page count for the event type. It stays 0 for any other type, and
   * that skips the whole pager and tab setup.
   */
  private var mOffscreenPageLimit: Int = 0

  private lateinit var mSalesAIPagerAdapter: SalesAIPagerAdapter

  private var mUnbinder: Unbinder? = null

  /**
   * As a PublishSubject it gives subscribers only the clicks emitted after they subscribe; earlier
   * ids are not replayed.
   */
  private val mListener = PublishSubject.create<Int>()

  fun listener(): Observable<Int> {
    return mListener
  }

  protected lateinit var mView: View

  fun view(): View {
    return mView
  }

  /**
   * On API 23 and above the theme is applied to the model's window first. The layout is inflated
   * with a null root, so the attachToRoot flag has no effect and the returned view has no parent
   * layout params.
   */
  init {
    if (Build.VERSION.SDK_INT >= 23) {
      ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
    }

    mView = LayoutInflater.from(context.getContext())
      .inflate(R.layout.fragment_salesai_message_pager, null, true)
  }

  override fun attachView(view: BaseView) {
    super.attachView(view)
    // Widgets are bound here and not in init, so touching any widget field before attachView
    // throws UninitializedPropertyAccessException.
    mUnbinder = ButterKnife.bind(this, mView)
  }

  override fun detachView() {
    super.detachView()
    // The null-aware call lets detachView run even if attachView never stored an unbinder.
    mUnbinder?.unbind()
  }

  /**
   * The pager and tabs are built before updateBottomValues, because updateSendButton reads the
   * selected tab position from the tab layout.
   */
  fun initView(model: SalesAIPagerModel, listener: SalesAIMessageListener) {

    mTitle.text = SingletonContext.getString(R.string.write_a_message)
    mPost.setEnabled(true)

    toolbarLeftImageActionParams(mHome)

    ImageUtility.loadImageWithTint(
      model.activity,
      mHome,
      model.getActionBarBack(),
      SingletonContext.getColor(R.color.imageTint)
    )

    mCollapsingToolbarTabsLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
    mCollapsingToolbarTabsLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

    setupCollapsingToolbar(mCollapsingToolbarTabsLayout, mActionBar)

    initViewPager(model, listener)

    updateBottomValues(model)

  }

  /**
   * Each event type maps to an ordered list of channel codes for SalesAITextFragment. For type 0
   * the codes are 0, 1, 2, 3, 9, 4, so page 4 holds code 9 and page 5 holds code 4. The offscreen
   * limit equals the page count, so every page stays created once the pager is laid out.
   */
  fun initViewPager(model: SalesAIPagerModel, listener: SalesAIMessageListener) {

    // The cast throws ClassCastException if model.context is not an RxAppCompatActivity.
    mSalesAIPagerAdapter = SalesAIPagerAdapter((model.context as RxAppCompatActivity))
    mSalesAIPagerAdapter.setSalesAIType(model.getEventType())

    when (model.getEventType()) {
      0 -> {
        mSalesAIPagerAdapter.setPages(arrayOf(
          SalesAITextFragment.newInstance(listener, 0),
          SalesAITextFragment.newInstance(listener, 1),
          SalesAITextFragment.newInstance(listener, 2),
          SalesAITextFragment.newInstance(listener, 3),
          SalesAITextFragment.newInstance(listener, 9),
          SalesAITextFragment.newInstance(listener, 4)))

        mOffscreenPageLimit = 6

      }
      1 -> {
        mSalesAIPagerAdapter.setPages(arrayOf(
          SalesAITextFragment.newInstance(listener, 0),
          SalesAITextFragment.newInstance(listener, 1),
          SalesAITextFragment.newInstance(listener, 2),
          SalesAITextFragment.newInstance(listener, 3),
          SalesAITextFragment.newInstance(listener, 4)))

        mOffscreenPageLimit = 5
      }
      2 -> {
        mSalesAIPagerAdapter.setPages(arrayOf(
          SalesAITextFragment.newInstance(listener, 0),
          SalesAITextFragment.newInstance(listener, 1),
          SalesAITextFragment.newInstance(listener, 2),
          SalesAITextFragment.newInstance(listener, 3),
          SalesAITextFragment.newInstance(listener, 5),
          SalesAITextFragment.newInstance(listener, 6),
          SalesAITextFragment.newInstance(listener, 7),
          SalesAITextFragment.newInstance(listener, 8)))

        mOffscreenPageLimit = 8

      }
    }

    if (mOffscreenPageLimit > 0) {
      mSalesMessagesViewPager.adapter = mSalesAIPagerAdapter
      mSalesMessagesViewPager.offscreenPageLimit = mOffscreenPageLimit

      // With swiping off, pages change only through tab selection.
      mSalesMessagesViewPager.isUserInputEnabled = false

      mSalesMessagesTabListener = SalesMessagesOnPageChangeCallback(
        model, listener
      )

      initTabLayout(
        mSalesMessagesTabListener!!, mSalesMessagesViewPager, mSalesMessagesTabLayout,
        SingletonContext.getColor(R.color.transparent)
      )

      // Passing false for autoRefresh and smoothScroll means tab clicks jump straight to the page
      // without animation, and the tabs are not rebuilt when the adapter data changes. Each tab's
      // custom view comes from the adapter's getTabView.
      TabLayoutMediator(
        mSalesMessagesTabLayout,
        mSalesMessagesViewPager,
        false,
        false
      ) { tab, position ->
        tab.customView = mSalesAIPagerAdapter.getTabView(position, model)
      }.attach()

    }
  }

  /**
   * Turns a pager position into a channel code with getPositionByEventType and asks the listener
   * for that channel's message. A code outside 0 to 9 matches no branch and does nothing.
   */
  private class SalesMessagesOnPageChangeCallback(
    private val mModel: SalesAIPagerModel,
    private val listener: SalesAIMessageListener,
  ) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)

      // Each branch checks the cache slot whose number matches its code, so a tab that already has
      // a cached message does not trigger another load when it is selected again.
      when (mModel.getPositionByEventType(position)) {
        0 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(0))) {
            //LoadFacebookMessage
            listener.getLoadFacebookMessage()
          }
        }
        1 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(1))) {
            //LoadInstagramMessage
            listener.getLoadInstagramMessage()
          }
        }
        2 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(2))) {
            //LoadLinkedInMessage
            listener.getLoadLinkedInMessage()
          }
        }
        3 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(3))) {
            //LoadTwitterMessage
            listener.getLoadTwitterMessage()
          }
        }
        4 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(4))) {
            //LoadTikTokMessage
            listener.getLoadTikTokMessage()
          }
        }
        5 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(5))) {
            //LoadWathsappMessage
            listener.getLoadWathsappMessage()
          }
        }
        6 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(6))) {
            //LoadTelegramMessage
            listener.getLoadTelegramMessage()
          }
        }
        7 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(7))) {
            //LoadEmailMessage
            listener.getLoadEmailMessage()
          }
        }
        8 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(8))) {
            //LoadSmsMessage
            listener.getLoadSmsMessage()
          }
        }
        9 -> {
          if (RawTextUtils.isEmpty(mModel.getCashedMessage(9))) {
            //LoadYoutubeMessage
            listener.getLoadYoutubeMessage()
          }
        }
      }
    }
  }

  /**
   * The attachments button is enabled with the drawer tint only when the model has a contact id.
   * Otherwise it is disabled and given the transparent tint, using SRC_IN so the colour replaces
   * the icon's own colours.
   */
  private fun updateBottomValues(model: SalesAIPagerModel) {

    if (model.isContactIDEmpty()) {
      mAttachmentsContainer.setEnabled(false)

      mAttachmentsImage.setColorFilter(SingletonContext.getColor(R.color.imageTintTransparent), android.graphics.PorterDuff.Mode.SRC_IN);
    } else {
      mAttachmentsContainer.setEnabled(true)

      mAttachmentsImage.setColorFilter(SingletonContext.getColor(R.color.imageDrawerTint), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    updateSendButton(model)

  }

  /**
   * For codes 0 to 6 and 9 the label becomes send only when isSendSocialAvailable(true) is true;
   * if it is false the current label is kept. Codes 7 and 8, and any other value, get the
   * copy-to-clipboard label.
   */
  fun updateSendButton(model: SalesAIPagerModel) {

    // The position comes from the tab layout, and TabLayout reports -1 when no tab is selected.
    when (model.getPositionByEventType(getPagePosition())) {
      0, 1,2,3,4,5,6,9 -> if (model.isSendSocialAvailable(true)) {
        mPost.setText(SingletonContext.getString(R.string.send))
      }
      else ->
        mPost.setText(SingletonContext.getString(R.string.copy_to_clipboard))
    }

  }

  override fun showProgress() {
    mProgressBar.setVisibility(View.VISIBLE)
  }

  override fun hideProgress() {
    // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
    mProgressBar.setVisibility(View.INVISIBLE)
  }

  /**
   * All six ids share one handler, and subscribers tell the clicks apart by the emitted id.
   */
  @OnClick(R.id.iv_home, R.id.btn_post, R.id.fl_attachments,R.id.ll_textbar, R.id.upline_card, R.id.empty_card)
  override fun onClick(view: View) {
    mListener.onNext(view.getId())
  }

  /**
   * Reads the tab layout, not the pager. The mediator keeps the two in step once initViewPager has
   * attached it.
   */
  fun getPagePosition(): Int{
    return mSalesMessagesTabLayout.selectedTabPosition
  }

}
