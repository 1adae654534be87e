/*
 * Builds and runs the contact editor screen. The constructor inflates the layout. attachView binds
 * the views with ButterKnife. initView styles the header, toolbar and input fields and shows a
 * loading skeleton. initEditContact then fills the fields and two recycler lists from the model's
 * contact. Every @BindView field is lateinit, so attachView must run before the other two setup
 * calls. User actions leave the class as ids pushed onto two PublishSubjects, read through
 * itemClicks and hideKeyClicks. Validation feedback depends on any view in the scroll hierarchy
 * tagged TAG_EDITOR_VALUE_ERROR, which showErrorView scrolls to and isExistError detects.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.core

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.DataFactory
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.ElementGroupsAdapter
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.ElementSocialGroupsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ScrollViewUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.view.custom.CustomCircleImageView
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout
import kom.raw.day_picker.TypefaceHelper
import kom.raw.translucent_statusbar.TranslucentBarManager

import timber.log.Timber

class EditContactView(context: EditContactFragment)
  : BaseParamsView(), BaseView, EditorCallBack {

  /**
   * Both adapters get this view as their EditorCallBack and start from DataFactory's group
   * templates. initEditContact later passes them the contact's own entries through initData.
   */
  private val mEditProfileContactSocialGroupAdapter: ElementSocialGroupsAdapter = ElementSocialGroupsAdapter(this, DataFactory.makeSocialGroup())
  private val mEditProfileContactGroupAdapter: ElementGroupsAdapter = ElementGroupsAdapter(this, DataFactory.makeContactGroup())
  /**
   * Carries the id of the tapped save, avatar-edit or home view. As a PublishSubject it delivers
   * only to subscribers already present at the time of the tap.
   */
  private val mItemClicks = PublishSubject.create<Int>()
  /**
   * Receives AppScope.HIDE_KEY_ID each time hideKey is called.
   */
  private val mHideKeyClicks = PublishSubject.create<Int>()
  /**
   * Root of the inflated editor layout, created once in init and returned by view() for the
   * fragment to display.
   */
  private val mView: View

  @BindView(R.id.et_contactFirstName) lateinit var mFirstName: EditText
  @BindView(R.id.et_contactLastName) lateinit var mLastName: EditText
  @BindView(R.id.et_contactHighlights) lateinit var mHighlights: EditText
  @BindView(R.id.et_contactCompany) lateinit var mCompany: EditText
  @BindView(R.id.et_contactAddress) lateinit var mAddress: EditText

  @BindView(R.id.nsv_editorScroll) lateinit var mScrollView: NestedScrollView
  @BindView(R.id.avatar) lateinit var avatar: CustomCircleImageView
  @BindView(R.id.app_bar_layout) lateinit var mAppBarLayout: AppBarLayout
  @BindView(R.id.tv_contactInitials) lateinit var mInitials: TextView
  @BindView(R.id.tv_avatarEdit) lateinit var mAvatarEdit: TextView
  @BindView(R.id.rv_profileElementsGroup) lateinit var mCardGroup: RecyclerView
  @BindView(R.id.rv_cardSocialGroup) lateinit var mCardSocialGroup: RecyclerView

  @BindView(R.id.tv_action_second) lateinit var mSave: TextView
  @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
  @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar

  @BindView(R.id.til_contactFirstName) lateinit var mTilContactFirstName: RoundedBorderedTextInputLayout
  @BindView(R.id.til_contactLastName) lateinit var mTilContactLastName: RoundedBorderedTextInputLayout
  @BindView(R.id.til_contactHighlights) lateinit var mTilContactHighlights: RoundedBorderedTextInputLayout
  @BindView(R.id.til_contactAddress) lateinit var mTilContactAddress: RoundedBorderedTextInputLayout
  @BindView(R.id.til_contactCompany) lateinit var mTilContactCompany: RoundedBorderedTextInputLayout

  private val mLinearLayoutManager: LinearLayoutManager
  private val mSocialLinearLayoutManager: LinearLayoutManager
  /**
   * Set by attachView and used by detachView to release the bindings.
   */
  private var mUnbinder: Unbinder? = null
  /**
   * Stays null until initView creates it, so showSkeleton and hideSkeleton do nothing before that.
   */
  private var mSkeleton: Skeleton? = null

  init {
    mLinearLayoutManager = LinearLayoutManager(context.context)
    mSocialLinearLayoutManager = LinearLayoutManager(context.context)
    // Inflated without a parent, so the caller must add the returned view to its own hierarchy.
    mView = LayoutInflater.from(context.context)
      .inflate(R.layout.fragment_edit_contact_nowsite, null, true)

    // The translucent status bar is applied only on API 23 and above; older devices keep the
    // default bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      TranslucentBarManager((context as Fragment)).transparent(context, mView,
        R.color.transparent)
    }
  }


  fun itemClicks(): Observable<Int> = mItemClicks
  /**
   * Returns the subject itself rather than an Observable, so callers can also push values into it.
   */
  fun hideKeyClicks(): PublishSubject<Int> = mHideKeyClicks

  fun view(): View = mView

  /**
   * Horizontal inset for both card lists, read from a dimension resource in attachView.
   */
  private var mCardGroupPadding: Int = 0

  override fun attachView(view: BaseView) {
    super.attachView(view)
    // Must run before initView or initEditContact, because those touch the lateinit @BindView
    // fields.
    mUnbinder = ButterKnife.bind(this@EditContactView, mView)

    mCardGroupPadding = SingletonContext
      .getDimenPixel(R.dimen.drawer_item_icon_right_padding)
    // The padding is applied once, on the first layout pass, and then the listener removes itself.
    // The isInitialized checks keep the callback from touching the fields if they are no longer
    // set.
    mCardGroup.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (::mCardGroup.isInitialized) {
            UiUtils.removeOnGlobalLayoutListener(mCardGroup, this)
            if (::mCardGroup.isInitialized) {
              // The right inset is a quarter of the left one, using integer division. For example,
              // 18 px gives left 18 and right 4.
              mCardGroup.setPadding(mCardGroupPadding, 0, mCardGroupPadding / 4, 0)
              mCardSocialGroup.setPadding(mCardGroupPadding, 0, mCardGroupPadding / 4, 0)
            }
          }
        }
      })
  }

  fun initView(model: EditContactModel) {

    // Color.parseColor throws IllegalArgumentException if colorHeader does not hold a parsable
    // color string.
    mAppBarLayout.setBackgroundColor(Color.parseColor(model.colorHeader.get()))

    val colorEnabled = SingletonContext.getColor(R.color.colorNowSiteStatic)
    val colorDisable = SingletonContext.getColor(R.color.colorTextDisabled)

    // The selector shows colorEnabled or colorDisable according to the view's enabled state, so
    // checkSaveBtnEnable also changes the Save colour.
    mSave.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorEnabled, colorDisable))
    mAvatarEdit.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorEnabled, colorDisable))

    mAvatarEdit.setBackgroundColor(Color.TRANSPARENT)

    initializeToolbar(model)
    // Replaces any filters already on the field with the single RawTextUtils.filterCharDigit
    // filter.
    mFirstName.filters = arrayOf(RawTextUtils.filterCharDigit)
    mFirstName.hint = SingletonContext.getString(R.string.first_name_field)
    // When the model has no context, Typeface.create(null, BOLD) falls back to the platform's
    // default bold face. The same pattern repeats for each input layout below.
    mTilContactFirstName.typeface = Typeface.create(
      if (model.getContext() != null)
        TypefaceHelper.get(model.getContext(), "poppins")
      else
        null, Typeface.BOLD
    )
    mLastName.filters = arrayOf(RawTextUtils.filterCharDigit)
    mLastName.hint = SingletonContext.getString(R.string.last_name_field)
    mTilContactLastName.typeface = Typeface.create(
      if (model.getContext() != null)
        TypefaceHelper.get(model.getContext(), "poppins")
      else
        null, Typeface.BOLD
    )
    mTilContactHighlights.typeface = Typeface.create(
      if (model.getContext() != null)
        TypefaceHelper.get(model.getContext(), "poppins")
      else
        null, Typeface.BOLD
    )

    mTilContactAddress.typeface = Typeface.create(
      if (model.getContext() != null)
        TypefaceHelper.get(model.getContext(), "poppins")
      else
        null, Typeface.BOLD
    )

    mTilContactCompany.typeface = Typeface.create(
      if (model.getContext() != null)
        TypefaceHelper.get(model.getContext(), "poppins")
      else
        null, Typeface.BOLD
    )

    // The skeleton covers the whole scroll view until hideSkeleton restores the original content.
    mSkeleton = mScrollView.createSkeleton()
    showSkeleton()
  }

  fun showSkeleton() {
    mSkeleton?.showSkeleton()
  }

  fun hideSkeleton() {
    mSkeleton?.showOriginal()
  }

  /**
   * Loads imageUrl into the avatar when it is non-null and there is either no contact or the URL
   * is not the contact's default avatar. In every other case it shows a tinted placeholder with
   * the initials.
   */
  fun loadNewAvatar(model: EditContactModel, imageUrl: String?) {

    if (imageUrl != null) {
      if (model.contact == null) {
        ImageUtility.load(model.activity, imageUrl, avatar, 2)
        return@loadNewAvatar
      } else if (!model.contact!!.isDefaultAvatar(imageUrl)) {
        ImageUtility.load(model.activity, imageUrl, avatar, 2)
        return@loadNewAvatar
      }
    }

    // The placeholder path reads model.contact, so a contact must be set whenever imageUrl is null
    // or is the default avatar.
    avatar.setImageDrawable(
      ColorDrawable(SingletonContext.getColor(R.color.imageDefaultTint)))
    mInitials.visibility = View.VISIBLE
    mInitials.text = model.contact!!.getInitials()
  }

  private fun initializeToolbar(model: BaseModel) {
    toolbarLeftImageActionParams(mHome)

    ImageUtility.loadImageWithTint(model.activity, mHome,
      model.getActionBarBack(), SingletonContext.getColor(android.R.color.black))

    // Save starts disabled and is enabled only through checkSaveBtnEnable.
    mSave.isEnabled = false
    mSave.text = SingletonContext.getString(R.string.button_save)
    // OR-ing in the underline flag keeps any paint flags the view already has.
    mSave.paintFlags = Paint.UNDERLINE_TEXT_FLAG or mSave.paintFlags

    mAvatarEdit.isEnabled = true
    mAvatarEdit.text = SingletonContext.getString(R.string.preview_contact_edit)
    mAvatarEdit.paintFlags = Paint.UNDERLINE_TEXT_FLAG or mAvatarEdit.paintFlags
  }

  fun initEditContact(model: EditContactModel) {

    // Without a contact, nothing here runs and the scroll view keeps its current visibility.
    val contact = model.contact ?: return

    mScrollView.visibility = View.VISIBLE

    loadNewAvatar(model, contact.basicInfo?.pictureUrl)

    val firstNameString = contact.basicInfo?.firstName
    if (!RawTextUtils.isEmpty(firstNameString)) {
      mFirstName.setText(firstNameString)
      // Places the cursor after the loaded text. The same pattern is used for each field filled
      // below.
      mFirstName.setSelection(firstNameString!!.length)
    }

    val lastNameString = contact.basicInfo?.lastName
    if (!RawTextUtils.isEmpty(lastNameString)) {
      mLastName.setText(lastNameString)
      mLastName.setSelection(lastNameString!!.length)
    }

    mCardGroup.layoutManager = mLinearLayoutManager
    mCardGroup.adapter = mEditProfileContactGroupAdapter
    mCardGroup.isNestedScrollingEnabled = false
    val itemAnimator = mCardGroup.itemAnimator
    if (itemAnimator is DefaultItemAnimator) {
      itemAnimator.supportsChangeAnimations = false
    }

    mCardSocialGroup.layoutManager = mSocialLinearLayoutManager
    mCardSocialGroup.adapter = mEditProfileContactSocialGroupAdapter
    mCardSocialGroup.isNestedScrollingEnabled = false
    val itemSocialAnimator = mCardSocialGroup.itemAnimator
    if (itemSocialAnimator is DefaultItemAnimator) {
      itemSocialAnimator.supportsChangeAnimations = false
    }

    // Must come before the adapters are filled, because getBasicElements and getSocialElements
    // dereference basicInfo with !!.
    if (contact.basicInfo == null) {
      contact.basicInfo = BasicInfo()
    }

    // The lists are built only from non-empty values, so an adapter may receive an empty array.
    mEditProfileContactGroupAdapter.initData(model.rxSchedulers, getBasicElements(contact))
    mEditProfileContactSocialGroupAdapter.initData(model.rxSchedulers, getSocialElements(contact))
    val highlightsString: String? = contact.details?.highlights
    if (!RawTextUtils.isEmpty(highlightsString)) {
      mHighlights.setText(highlightsString!!)
      mHighlights.setSelection(highlightsString.length)
    }

    val details = contact.details

    // Only the first address is shown. It is used only when the list is non-empty and that first
    // entry is not empty.
    val addresses: List<String?>? = details?.addresses
    if (!addresses.isNullOrEmpty() && !RawTextUtils.isEmpty(addresses[0])) {
      mAddress.setText(addresses[0])
      mAddress.setSelection(addresses[0]!!.length)
    }

    val company = details?.currentCompany

    if (!RawTextUtils.isEmpty(company)) {
      mCompany.setText(company!!)
      mCompany.setSelection(company.length)
    }

  }

  /**
   * Adds Phone, Email and URL in that fixed order and skips empty values. For example, a phone and
   * a website with an empty email give [Phone, URL]; all three empty give an empty array.
   */
  private fun getBasicElements(contact: EastusContact): Array<Element> {
    val info = contact.basicInfo

    val phoneString: String? = info!!.phone
    val emailString: String? = info.email
    val urlString: String? = info.website

    val list = ArrayList<Element>()
    if (!RawTextUtils.isEmpty(phoneString)) {
      list.add(Element("Phone", phoneString))
    }
    if (!RawTextUtils.isEmpty(emailString)) {
      list.add(Element("Email", emailString))
    }
    if (!RawTextUtils.isEmpty(urlString)) {
      list.add(Element("URL", urlString))
    }
    return list.toTypedArray()
  }

  /**
   * Reads the fields in one order but emits them as Facebook, Twitter, LinkedIn, Instagram. For
   * example, only instagram and twitter set gives [Twitter, Instagram].
   */
  private fun getSocialElements(contact: EastusContact): Array<Element> {

    val info = contact.basicInfo
    val fbString: String? = info!!.facebook
    val liString: String? = info.linkedIn
    val igString: String? = info.instagram
    val twString: String? = info.twitter

    val list = ArrayList<Element>()
    if (!RawTextUtils.isEmpty(fbString))
      list.add(Element("Facebook", fbString))
    if (!RawTextUtils.isEmpty(twString))
      list.add(Element("Twitter", twString))
    if (!RawTextUtils.isEmpty(liString))
      list.add(Element("LinkedIn", liString))
    if (!RawTextUtils.isEmpty(igString))
      list.add(Element("Instagram", igString))
    return list.toTypedArray()
  }

  /**
   * Releases the ButterKnife bindings made in attachView; the bound views should not be used after
   * this.
   */
  override fun detachView() {
    super.detachView()
    mUnbinder?.unbind()
  }

  /**
   * One handler serves all three views. Subscribers tell them apart by the emitted view id.
   */
  @OnClick(R.id.tv_action_second, R.id.tv_avatarEdit, R.id.iv_home)
  override fun onClick(view: View) {
    mItemClicks.onNext(view.id)
  }

  /**
   * Also switches the Save text colour, through the selector set in initView.
   */
  fun checkSaveBtnEnable(saveEnable: Boolean) {
    mSave.isEnabled = saveEnable
  }

  override fun showProgress() {

  }

  override fun hideProgress() {

  }

  /**
   * Does not hide the keyboard itself; it only signals subscribers of hideKeyClicks.
   */
  override fun hideKey() {
    hideKeyClicks().onNext(AppScope.HIDE_KEY_ID)
  }

  /**
   * Scrolls to and focuses the first view in the scroll hierarchy carrying the error tag. Does
   * nothing if no such view exists.
   */
  fun showErrorView() {
    val errorView: View? = mScrollView.findViewWithTag("TAG_EDITOR_VALUE_ERROR")
    if (errorView != null) {
      Timber.d("scrollVisibilityErrorView---------------------------- %s", errorView.tag)
      ScrollViewUtils.scrollToView(mScrollView, errorView)
      // An IllegalStateException from requestFocus is ignored, so the scroll still happens even if
      // focusing fails.
      try {
        errorView.requestFocus()
      } catch (ise: IllegalStateException) {
      }
    }
  }

  /**
   * Returns true only when some view under the scroll view carries the TAG_EDITOR_VALUE_ERROR tag.
   */
  fun isExistError(): Boolean {
    var  result: View?
    try {
      result = mScrollView.findViewWithTag("TAG_EDITOR_VALUE_ERROR")
      if (result != null) {
        Timber.d("isExistError---------------------------- %s", false)
      } else {
        Timber.d("isExistError---------------------------- %s", true)
      }
    } catch (npe: NullPointerException) {
      // A NullPointerException during the lookup is treated as "no error", so the method returns
      // false.
      result = null
    }

    return result != null
  }

}
