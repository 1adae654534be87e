/*
 * Builds and drives the screen for editing text and a color overlay on a post image: it inflates
 * the layout, binds its widgets and offers setters that a presenter calls to change the text's
 * font, color, size and alignment and the overlay's color. Each click registered below is pushed
 * as the clicked view's id into a PublishSubject that callers observe through listener(), so this
 * class reports input and leaves deciding what it means to the subscriber. Widgets are bound in
 * attachView and released in detachView, so initView and the setters work only between those two
 * calls. initView makes the image area a square as wide as the screen, then resizes the image,
 * overlay and text to the picture's proportions.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.core

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialFontParams
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.d_social_editor.social_edit.text.dagger.PostTextScope.TypeSocialEditortId

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.CustomCircleImageView
import kom.raw.translucent_statusbar.TranslucentBarManager

class PostTextView(context: PostTextFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.tv_imageText) lateinit var mText: EditText

    @BindView(R.id.iv_image) lateinit var mImage: AppCompatImageView
    @BindView(R.id.iv_imageContainer) lateinit var mImageContainer: FrameLayout

    @BindView(R.id.tv_textBtn) lateinit var mTextTab: CheckedTextView
    @BindView(R.id.tv_overlayBtn) lateinit var mOverlayTab: CheckedTextView

    @BindView(R.id.cl_textContainer) lateinit var mTextContainer: ConstraintLayout
    @BindView(R.id.cl_overlayContainer) lateinit var mOverlayContainer: ConstraintLayout

    @BindView(R.id.tv_fontChange) lateinit var mActionChangeFont: TextView

    @BindView(R.id.fl_setAlign) lateinit var mAlignAction: FrameLayout
    @BindView(R.id.fl_setSize) lateinit var mSizeAction: FrameLayout

    @BindView(R.id.cciv_showTextColor) lateinit var mActionShowTextColors: CustomCircleImageView
    @BindView(R.id.cciv_showOverlayColor) lateinit var mActionShowOverlayColor: CustomCircleImageView
    @BindView(R.id.ll_colorOverlayContainer) lateinit var mOverlayColorsContainer: LinearLayout
    @BindView(R.id.ll_colorTextContainer) lateinit var mTextColorsContainer: LinearLayout

    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.iv_setSize) lateinit var mSizeImage: AppCompatImageView
    @BindView(R.id.cciv_setSize) lateinit var mSizeBackground: CustomCircleImageView
    @BindView(R.id.iv_setAlign) lateinit var mAlingImage: AppCompatImageView
    @BindView(R.id.cciv_setAlign) lateinit var mAlingBackground: CustomCircleImageView

    @BindView(R.id.v_overlayResult) lateinit var mOverlayResult: View
    @BindView(R.id.cciv_color_overlay_0) lateinit var mColorOverlay_0: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_1) lateinit var mColorOverlay_1: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_2) lateinit var mColorOverlay_2: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_3) lateinit var mColorOverlay_3: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_4) lateinit var mColorOverlay_4: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_5) lateinit var mColorOverlay_5: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_6) lateinit var mColorOverlay_6: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_7) lateinit var mColorOverlay_7: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_8) lateinit var mColorOverlay_8: CustomCircleImageView
    @BindView(R.id.cciv_color_overlay_9) lateinit var mColorOverlay_9: CustomCircleImageView

    @BindView(R.id.cciv_color_text_0) lateinit var mColorText_0: CustomCircleImageView
    @BindView(R.id.cciv_color_text_1) lateinit var mColorText_1: CustomCircleImageView
    @BindView(R.id.cciv_color_text_2) lateinit var mColorText_2: CustomCircleImageView
    @BindView(R.id.cciv_color_text_3) lateinit var mColorText_3: CustomCircleImageView
    @BindView(R.id.cciv_color_text_4) lateinit var mColorText_4: CustomCircleImageView
    @BindView(R.id.cciv_color_text_5) lateinit var mColorText_5: CustomCircleImageView
    @BindView(R.id.cciv_color_text_6) lateinit var mColorText_6: CustomCircleImageView
    @BindView(R.id.cciv_color_text_7) lateinit var mColorText_7: CustomCircleImageView
    @BindView(R.id.cciv_color_text_8) lateinit var mColorText_8: CustomCircleImageView
    @BindView(R.id.cciv_color_text_9) lateinit var mColorText_9: CustomCircleImageView

    @BindView(R.id.sb_overlayProgress) lateinit var mSeekBar: SeekBar
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the clicks that happen after it
     * subscribes.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Built once in init and never replaced, so every bind, unbind and view() call works on the
     * same inflated tree.
     */
    protected var mView: View
    /**
     * Null until attachView runs; the safe call in detachView means detaching without a prior
     * attach does nothing.
     */
    private var mUnbinder: Unbinder? = null

    init {
        // With a null root the attachToRoot flag has no effect, and the inflated layout is
        // returned without being attached to any parent.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_post_text, null, true)
        // The translucent status bar is set up only on API 23 and above; on older devices the
        // layout is used unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
        }
    }

    fun view(): View = this.mView

    fun listener(): Observable<Int> = mListener

    /**
     * Binding must follow super.attachView and must happen before initView or any setter, since
     * those all read bound widgets.
     */
    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Unbinding lets go of the widget references, but the lateinit fields keep their values,
        // so calls after detach still reach the old views.
        mUnbinder?.unbind()
    }

    fun initView(model: PostTextModel) {
        // The screen width is used as the height, so the image container starts out as a square as
        // wide as the screen before initIMGSize resizes its children.
        val height = SingletonContext.getScreenSize().x
        mImageContainer.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height)
        ImageUtility.loadImageWithTint(model.activity as Activity, mHome, model.getActionBarBack(),
                SingletonContext.getColor(R.color.layout_background))
        ImageUtility.load(model.activity as Context, model.getImage(), mImage)
        // The two markers are set to the model's current overlay and text colors so that they
        // match the saved state when the screen opens.
        setColorTextMarker(TypeSocialEditortId.MENU_OVERLAY, model.getColorResID(TypeSocialEditortId.MENU_OVERLAY))
        setColorTextMarker(TypeSocialEditortId.MENU_TEXT, model.getColorResID(TypeSocialEditortId.MENU_TEXT))
        // The image string is parsed as a Uri and only its path part is decoded later, so it must
        // name a local file for the resize to happen.
        initIMGSize(Uri.parse(model.getImage()))
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Toggles one color palette and returns true only when this call made it visible; an unknown
     * id changes nothing and returns false.
     */
    fun showColorMenuByID(menuID: Int): Boolean {
        var retValue = false
        when (menuID) {
            TypeSocialEditortId.MENU_TEXT -> {
                if (mTextColorsContainer.visibility != View.VISIBLE) {
                    mTextColorsContainer.visibility = View.VISIBLE
                    retValue = true
                } else {
                    mTextColorsContainer.visibility = View.GONE
                }
            }
            TypeSocialEditortId.MENU_OVERLAY -> {
                if (mOverlayColorsContainer.visibility != View.VISIBLE) {
                    mOverlayColorsContainer.visibility = View.VISIBLE
                    retValue = true
                } else {
                    mOverlayColorsContainer.visibility = View.GONE
                }
            }
        }

        return retValue
    }

    /**
     * - Установить цвет в пояснении
     *
     * if menuID == TypeSocialEditortId.MENU_TEXT -> mText.setTextColor(colorResID)
     * if menuID == TypeSocialEditortId.MENU_OVERLAY -> set color on Overlay mask
     * @param menuID - id popupMenu в которой была нажата кнопка
     * @param colorResID - выбранный цвет
     * */
    fun setColorByMenuID(menuID: Int, colorResID: Int) {
        // colorResID is applied directly as an ARGB color int, not looked up as a resource, so
        // callers must pass an already resolved color.
        when (menuID) {
            TypeSocialEditortId.MENU_TEXT -> mText.setTextColor(colorResID)
            TypeSocialEditortId.MENU_OVERLAY -> mOverlayResult.setBackgroundColor(colorResID)
        }
    }

    /**
     * Shows one tab's panel and hides the other, keeping the two tab checks opposite; the
     * visibility checks skip setting a value that is already in place.
     */
    fun showMenuView(menuID: Int) {
        when (menuID) {
            TypeSocialEditortId.MENU_TEXT -> {
                if (mOverlayContainer.visibility != View.GONE) mOverlayContainer.visibility = View.GONE
                if (mTextContainer.visibility != View.VISIBLE) mTextContainer.visibility = View.VISIBLE
                mTextTab.isChecked = true
                mOverlayTab.isChecked = false
            }
            TypeSocialEditortId.MENU_OVERLAY -> {
                if (mTextContainer.visibility != View.GONE) mTextContainer.visibility = View.GONE
                if (mOverlayContainer.visibility != View.VISIBLE) mOverlayContainer.visibility = View.VISIBLE
                mTextTab.isChecked = false
                mOverlayTab.isChecked = true
            }
        }
    }

    /**
     * For the overlay menu only the seek bar is toggled; for the text menu the font, align and
     * size actions change together; any other id is ignored.
     */
    fun hideViews(menuID: Int, hideViews: Boolean) {
        val retValue = if (hideViews) View.GONE else View.VISIBLE
        when (menuID) {
            TypeSocialEditortId.MENU_OVERLAY -> mSeekBar.visibility = retValue
            TypeSocialEditortId.MENU_TEXT -> {
                mActionChangeFont.visibility = retValue
                mAlignAction.visibility = retValue
                mSizeAction.visibility = retValue
            }
        }
    }

    // forwards the id of the clicked view to the listener
    @OnClick(2131363230, 2131364309, 2131364591, 2131364468, 2131362172, 2131364345, 2131362883, 2131362884,
            2131362171, 2131362159, 2131362160, 2131362161, 2131362162, 2131362163, 2131362164, 2131362165, 2131362166,
            2131362167, 2131362168, 2131362149, 2131362150, 2131362151, 2131362152, 2131362153, 2131362154, 2131362155,
            2131362156, 2131362157, 2131362158)
    /**
     * The subject carries only the id, so subscribers must compare it with the resource ids of the
     * views listed in the annotation.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * When fontID is null both views fall back to the Arial bold italic font, so the font button
     * always shows its label in the font it names.
     */
    fun setSocialFont(context: Context?, nextFontParams: SocialFontParams) {
        mActionChangeFont.text = nextFontParams.fontName
        RawTextUtils.setFont(context, mText, nextFontParams.fontID ?: R.font.font_arial_bold_italic)
        RawTextUtils.setFont(context, mActionChangeFont, nextFontParams.fontID ?: R.font.font_arial_bold_italic); }

    fun setTextAlign(gravity: Int) {
        mText.gravity = gravity
    }

    fun setTextSize(nextSize: Int) {
        // The size is taken as raw pixels, not scaled pixels, so the caller's value is not
        // adjusted for the user's font scale setting.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, nextSize.toFloat())
    }

    fun setOverlay(overlay: Int) {
        mOverlayResult.setBackgroundColor(overlay)
    }

    /**
     * Unlike setColorByMenuID, colorRes here is handed to setImageResource, so it must be a
     * drawable or color resource id.
     */
    fun setColorTextMarker(menuID: Int, colorRes: Int) {
        when (menuID) {
            TypeSocialEditortId.MENU_TEXT -> mActionShowTextColors.setImageResource(colorRes)
            TypeSocialEditortId.MENU_OVERLAY -> mActionShowOverlayColor.setImageResource(colorRes)
        }
    }

    private fun initIMGSize(image: Uri) {
        // A Uri without a path leaves every view at its layout size.
        image.path ?: return

        val bmOptions = BitmapFactory.Options()
        // Only the bounds are decoded, so outWidth and outHeight are filled in without loading the
        // bitmap into memory; if decoding fails BitmapFactory sets both to -1.
        bmOptions.inJustDecodeBounds = true
        val photoW: Float
        val photoH: Float
        val targetW: Float

        val photoPath = image.path!!
        BitmapFactory.decodeFile(File(photoPath).absolutePath, bmOptions)
        // photoW holds the decoded height and photoH the decoded width; the arithmetic below
        // relies on this order.
        photoW = bmOptions.outHeight.toFloat()
        photoH = bmOptions.outWidth.toFloat()
        targetW = SingletonContext.getScreenSize().x.toFloat()

        // Stays null for a square picture or a failed decode, where both bounds are equal, and the
        // views then keep their sizes.
        var layoutParams: FrameLayout.LayoutParams? = null

        // REAL in % px width/height
        if (photoH != photoW) {
            // is horizontal picture
            if (photoH > photoW) {
                val val100 = targetW / 100
                // Width 2000 and height 1000 give percent = 1000 / 20 = 50, so on a 1080 px screen
                // result = 1080 - 10.8 * 50 = 540, and the box becomes 1080 by 540, which is
                // targetW times height over width.
                val percent = (photoH - photoW) / (photoH / 100)
                val result: Float = targetW - (val100 * percent)
                layoutParams = FrameLayout.LayoutParams(targetW.toInt(), result.toInt())
            }
            // is vertical picture
            else {
                val val100 = targetW / 100
                // Height 2000 and width 1000 give percent = 50, so the box becomes 540 wide and
                // 1080 high on a 1080 px screen, keeping the width-to-height ratio.
                val percent = (photoW - photoH) / (photoW / 100)
                val result: Float = targetW - (val100 * percent)
                layoutParams = FrameLayout.LayoutParams(result.toInt(), targetW.toInt())
            }
        }

        if (layoutParams != null) {
            // Centering places the resized box in the middle of the square container, leaving even
            // space on the two short sides.
            layoutParams.gravity = Gravity.CENTER
            val imagePadding = SingletonContext.getDimenPixel(R.dimen.margin_x4)

            //        set size for all items
            mText.layoutParams = layoutParams
            mText.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

            mOverlayResult.layoutParams = layoutParams

            mImage.layoutParams = layoutParams
            // CENTER_CROP fills the box even if the loaded image's ratio differs slightly, and the
            // translucent background shows only where the image has not drawn.
            mImage.scaleType = ImageView.ScaleType.CENTER_CROP
            mImage.setBackgroundColor(SingletonContext.getColor(R.color.white_trans40))
        }
    }
}
