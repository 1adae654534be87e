/*
 * Edits the text and colour overlay of a social card image and renders the final preview bitmap.
 * The host fragment first hands over a card through setSocialItem, which keeps whatever
 * cloneParsel returns; every later setter writes into that held card, and each one does nothing
 * while no card has been set. The getNext* methods step through fixed lists of fonts, alignments
 * and sizes, and their cursor fields persist between calls. createSocialImage then reads font,
 * size, colour, alignment and overlay back from the card and paints them onto the bitmap.
 * setResultSocialPreview returns the card to whichever of the two known host activities is showing
 * and closes it.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity

import androidx.core.content.res.ResourcesCompat

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialFontParams
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment

import java.io.File

/**
 * Model behind the text editor fragment; error callbacks from BaseModel are forwarded to that
 * fragment.
 */
class PostTextModel(private val mContext: PostTextFragment, rxSharedPreferences: RxSharedPreferences) :
    BaseModel(mContext.activity as RxAppCompatActivity?,
        rxSharedPreferences
    ) {
    /**
     * Stays null until setSocialItem is called; every getter then falls back to a default, and
     * every setter becomes a no-op through its safe calls.
     */
    private var mSocialItemClone: SocialCard? = null

    // Colors
    private var mColorText = 0
    /**
     * Resolved ARGB colour with the overlay alpha already applied, unlike the card, which keeps
     * the colour resource ID and the alpha apart.
     */
    var overlayColor : Int = 0
        private set
    /**
     * Cursor for getNextFontParams; -1 means the next call returns index 0.
     */
    private var mCurrentFontPosition : Int = 0
    private var mCurrentAlingPosition : Int = 0
    /**
     * Cursor for getNextSize, where position n maps to size_(n+1).
     */
    private var mCurrentSizePosition : Int = 0
    /**
     * Compared against 0 in getColorByViewID: 0 routes a colour pick to the text, and any other
     * value routes it to the overlay.
     */
    var menuID : Int = 0
        private set
    var isValidImageSize : Boolean = false
    private var mSocialFontParams: ArrayList<SocialFontParams>? = null

    /**
     * Font and align cursors start at -1, so their first calls return the first entry; the size
     * cursor starts at 4, so the first getNextSize returns size_6.
     */
    init {
        mColorText = SingletonContext.getColor(R.color.color_0)
        overlayColor = SingletonContext.getColor(R.color.color_0)
        mCurrentFontPosition = -1
        mCurrentAlingPosition = -1
        mCurrentSizePosition = 4

        // Must run before getNextFontParams, which indexes the list with !!.
        initFontsList()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setSocialItem(socialCard: SocialCard) {
        this.mSocialItemClone = socialCard.cloneParsel()
    }

    /**
     * Puts the card into the host activity's own launch intent and finishes it with RESULT_OK;
     * with any other host nothing is returned and the screen stays open.
     */
    fun setResultSocialPreview() {
        if(mContext.activity is SocialPostCreatorActivity){
            val socialPostCreatorActivity = mContext.activity as SocialPostCreatorActivity
            val data = socialPostCreatorActivity.intent
            data.putExtra(AppScope.POST_CREATOR_SOCIAL_ITEM, mSocialItemClone as Parcelable?)
            socialPostCreatorActivity.setResult(Activity.RESULT_OK, data)
            socialPostCreatorActivity.finish()
        }
        else if(mContext.activity is SalesAttachmentActivity){
            val salesAttachmentActivity = mContext.activity as SalesAttachmentActivity
            val data = salesAttachmentActivity.intent
            data.putExtra(AppScope.POST_CREATOR_SOCIAL_ITEM, mSocialItemClone as Parcelable?)
            salesAttachmentActivity.setResult(Activity.RESULT_OK, data)
            salesAttachmentActivity.finish()
        }
    }

    /**
     * Falls back to the pixel value of size_5, which matches the entry at the initial size cursor
     * of 4.
     */
    fun getTextSize(): Int {
        return if (mSocialItemClone != null
            && mSocialItemClone!!.socialImageItem != null
            && mSocialItemClone!!.socialImageItem!!.getSizeText() != null)
            mSocialItemClone!!.socialImageItem!!.getSizeText()!!
        else
            SingletonContext.getDimenPixel(R.dimen.size_5)
    }

    /**
     * Returns an empty string when the card has no local image.
     */
    fun getImage(): String {
        return if (mSocialItemClone != null
            && mSocialItemClone!!.socialImageItem != null
            && mSocialItemClone!!.socialImageItem!!.localImage != null)
            mSocialItemClone!!.socialImageItem!!.localImage!!
        else
            ""
    }

    /**
     * Returns a colour resource ID, not a resolved colour; createSocialImage resolves it through
     * SingletonContext.getColor.
     */
    fun getTextColor(): Int {
        return if (mSocialItemClone != null
            && mSocialItemClone!!.socialImageItem != null
            && mSocialItemClone!!.socialImageItem!!.getTextColor() != null)
            mSocialItemClone!!.socialImageItem!!.getTextColor()!!
        else
            R.color.white
    }

    /**
     * The value is a Gravity flag combination, one of the five that getNextAlign produces, or
     * CENTER by default.
     */
    fun getTextAling(): Int {
        return if (mSocialItemClone != null
            && mSocialItemClone!!.socialImageItem!= null
            && mSocialItemClone!!.socialImageItem!!.getAlignText() != null)
            mSocialItemClone!!.socialImageItem!!.getAlignText()!!
        else
            Gravity.CENTER
    }

    /*
    * MENU
    * */
    fun setCurrentEditorID(menuID: Int) {
        this.menuID = menuID
    }

    /**
     * The order matters: getNextFontParams hands these five entries out by index 0 to 4.
     */
    private fun initFontsList() {
        mSocialFontParams = ArrayList()
        mSocialFontParams!!.add(SocialFontParams(SingletonContext.getString(R.string.arial),R.font.arial_bold_italic))
        mSocialFontParams!!.add(SocialFontParams(SingletonContext.getString(R.string.play),R.font.playfair_display_italic))
        mSocialFontParams!!.add(SocialFontParams(SingletonContext.getString(R.string.mark),R.font.permanent_marker))
        mSocialFontParams!!.add(SocialFontParams(SingletonContext.getString(R.string.amat),R.font.amatic_sc))
        mSocialFontParams!!.add(SocialFontParams(SingletonContext.getString(R.string.cour),R.font.courgette))
    }

    /**
     * Cycles 0,1,2,3,4,0,... because reaching index 4 resets the cursor to -1; from the initial
     * -1, six calls return indices 0,1,2,3,4,0.
     */
    fun getNextFontParams(): SocialFontParams {
        return when (mCurrentFontPosition + 1) {
            0 -> {
                mCurrentFontPosition = 0
                mSocialFontParams!![0]
            }
            1 -> {
                mCurrentFontPosition = 1
                mSocialFontParams!![1]
            }
            2 -> {
                mCurrentFontPosition = 2
                mSocialFontParams!![2]
            }
            3 -> {
                mCurrentFontPosition = 3
                mSocialFontParams!![3]
            }
            4 -> {
                mCurrentFontPosition = -1
                mSocialFontParams!![4]
            }
            else -> {
                mCurrentFontPosition = 0
                mSocialFontParams!![0]
            }
        }
    }

    /*
    * SAVE SOCIAL IMAGE ITEM
    * */
    fun saveSocialLocalImage(socialLocalImage: File) {
        // The post creator receives an absolute path, while the sales attachment host receives a
        // file URI string built from the same file.
        if(mContext.activity is SocialPostCreatorActivity) {
            val socialImageItem = mSocialItemClone?.socialImageItem
            socialImageItem?.setLocalImage(socialLocalImage.absolutePath)
        }
        else if(mContext.activity is SalesAttachmentActivity) {
            val socialImageItem = mSocialItemClone?.socialImageItem
            socialImageItem?.setLocalImage(Uri.fromFile(socialLocalImage).toString())
        }
    }

    /**
     * overlay is unwrapped only when the card has image params; a null value then throws
     * NullPointerException.
     */
    fun setImageOverlay(overlay: Int?) {
        val socialImageParams = mSocialItemClone?.socialImageItem?.socialImageParams
        socialImageParams?.setOverlayAlpha(overlay!!)

        val socialImageItem = mSocialItemClone?.socialImageItem
        socialImageItem?.socialImageParams = socialImageParams
    }

    fun setFontText(fontID: Int) {
        val socialFontParams = mSocialItemClone?.socialImageItem?.socialFontParams
        socialFontParams?.fontID = fontID

        val socialImageItem = mSocialItemClone?.socialImageItem
        socialImageItem?.socialFontParams = socialFontParams
    }

    fun setSizeText(nextSize: Int)  {
        val socialImageItem = mSocialItemClone?.socialImageItem
        socialImageItem?.setSizeText(nextSize)
    }

    fun setAlignText(align: Int) {
        val socialImageItem = mSocialItemClone?.socialImageItem
        socialImageItem?.setAlignText(align)
    }

    /**
     * Cycles CENTER, BOTTOM, END, TOP, START and back; these exact flag combinations are the ones
     * getStaticLayoutAlign and translateText match on.
     */
    fun getNextAlign(): Int{
        return when (mCurrentAlingPosition + 1) {
            0 -> {
                mCurrentAlingPosition = 0
                Gravity.CENTER
            }
            1 -> {
                mCurrentAlingPosition = 1
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            2 -> {
                mCurrentAlingPosition = 2
                Gravity.END or Gravity.CENTER_VERTICAL
            }
            3 -> {
                mCurrentAlingPosition = 3
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            4 -> {
                mCurrentAlingPosition = -1
                Gravity.START or Gravity.CENTER_VERTICAL
            }
            else -> {
                mCurrentAlingPosition = 0
                Gravity.CENTER
            }
        }
    }

    /**
     * Eleven sizes from size_1 to size_11; after size_11 the cursor goes to -1, so the next call
     * wraps to size_1.
     */
    fun getNextSize(): Int {
        return when (mCurrentSizePosition + 1) {
            0 -> {
                mCurrentSizePosition = 0
                SingletonContext.getDimenPixel(R.dimen.size_1)
            }
            1 -> {
                mCurrentSizePosition = 1
                SingletonContext.getDimenPixel(R.dimen.size_2)
            }
            2 -> {
                mCurrentSizePosition = 2
                SingletonContext.getDimenPixel(R.dimen.size_3)
            }
            3 -> {
                mCurrentSizePosition = 3
                SingletonContext.getDimenPixel(R.dimen.size_4)
            }
            4 -> {
                mCurrentSizePosition = 4
                SingletonContext.getDimenPixel(R.dimen.size_5)
            }
            5 -> {
                mCurrentSizePosition = 5
                SingletonContext.getDimenPixel(R.dimen.size_6)
            }
            6 -> {
                mCurrentSizePosition = 6
                SingletonContext.getDimenPixel(R.dimen.size_7)
            }
            7 -> {
                mCurrentSizePosition = 7
                SingletonContext.getDimenPixel(R.dimen.size_8)
            }
            8 -> {
                mCurrentSizePosition = 8
                SingletonContext.getDimenPixel(R.dimen.size_9)
            }
            9 -> {
                mCurrentSizePosition = 9
                SingletonContext.getDimenPixel(R.dimen.size_10)
            }
            10 -> {
                mCurrentSizePosition = -1
                SingletonContext.getDimenPixel(R.dimen.size_11)
            }
            else -> {
                mCurrentSizePosition = 0
                SingletonContext.getDimenPixel(R.dimen.size_1)
            }
        }
    }

    /*
    * SET COLOR
    * */
    fun getColorByViewID(menuID: Int, viewColorIDClicked: Int, alpha: Int): Int {
        when (viewColorIDClicked) {
            R.id.cciv_color_overlay_0, R.id.cciv_color_text_0 -> updateColor(menuID == 0, R.color.color_0, alpha)
            R.id.cciv_color_overlay_1, R.id.cciv_color_text_1 -> updateColor(menuID == 0, R.color.color_1, alpha)
            R.id.cciv_color_overlay_2, R.id.cciv_color_text_2 -> updateColor(menuID == 0, R.color.color_2, alpha)
            R.id.cciv_color_overlay_3, R.id.cciv_color_text_3 -> updateColor(menuID == 0, R.color.color_3, alpha)
            R.id.cciv_color_overlay_4, R.id.cciv_color_text_4 -> updateColor(menuID == 0, R.color.color_4, alpha)
            R.id.cciv_color_overlay_5, R.id.cciv_color_text_5 -> updateColor(menuID == 0, R.color.color_5, alpha)
            R.id.cciv_color_overlay_6, R.id.cciv_color_text_6 -> updateColor(menuID == 0, R.color.color_6, alpha)
            R.id.cciv_color_overlay_7, R.id.cciv_color_text_7 -> updateColor(menuID == 0, R.color.color_7, alpha)
            R.id.cciv_color_overlay_8, R.id.cciv_color_text_8 -> updateColor(menuID == 0, R.color.color_8, alpha)
            R.id.cciv_color_overlay_9, R.id.cciv_color_text_9 -> updateColor(menuID == 0, R.color.color_9, alpha)
        }
        return if (menuID == 0)
            mColorText
        else
            overlayColor
    }

    /**
     * The text branch keeps the resolved colour locally but stores the resource ID on the card;
     * the overlay branch does the same with the overlay colour, and the card's alpha is written
     * separately by setImageOverlay.
     */
    private fun updateColor(colorIDText: Boolean, color: Int, alpha: Int) {
        if (colorIDText) {
            mColorText = SingletonContext.getColor(color)

            val socialImageItem = mSocialItemClone?.socialImageItem
            socialImageItem?.setTextColor(color)
        }
        else {
            overlayColor = getOverlayColorWithAlpha(SingletonContext.getColor(color), alpha)

            val socialImageParams = mSocialItemClone?.socialImageItem?.socialImageParams
            socialImageParams?.setOverlayColor(color)

            val socialImageItem = mSocialItemClone?.socialImageItem
            socialImageItem?.socialImageParams = socialImageParams
        }
    }

    /**
     * Keeps the RGB of overlayColor and replaces its alpha with overlay, e.g. 0xFF112233 with 128
     * gives 0x80112233; overlay is expected in 0 to 255, and null throws NullPointerException.
     */
    fun getOverlayColorWithAlpha(overlayColor: Int, overlay: Int?): Int {
        return android.graphics.Color.argb(overlay!!, android.graphics.Color.red(overlayColor), android.graphics.Color.green(overlayColor), android.graphics.Color.blue(overlayColor))
    }

    /*
    * CREATE SOCIAL IMAGE PREVIEW
    * */
    fun createSocialImage(bitmap: Bitmap, text: String): Bitmap? {
        if(mContext.context != null){
            val imageBitmap = bitmap
            val textToPaint: String = text

            val context: Context = mContext.requireContext()
            val typeface = ResourcesCompat.getFont(context, mSocialItemClone?.socialImageItem?.socialFontParams?.fontID!!)

            val textPaint = TextPaint(TextPaint.LINEAR_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG)
            textPaint.typeface = typeface
            val c = Canvas(imageBitmap)
            val textBounds = Rect()
            // The same margin is subtracted on both sides for the layout width and reused as an
            // inset by translateText.
            val textMargin = SingletonContext.getDimenPixel(R.dimen.margin_x4)

            val textColor = mSocialItemClone?.socialImageItem?.getTextColor()
            val textSize = mSocialItemClone?.socialImageItem?.getSizeText()
            val overlayColor = mSocialItemClone?.socialImageItem?.socialImageParams?.getOverlayColor()
            val overlay = mSocialItemClone?.socialImageItem?.socialImageParams?.getOverlayAlpha()

            // set text size
            textPaint.textSize = makeTextSizeFromImageSize(imageBitmap, textSize!!)
            // set text align
            val alignText = mSocialItemClone?.socialImageItem?.getAlignText()
            setAlignPaintByTextAlign(alignText!!, textPaint)

            textPaint.color = SingletonContext.getColor(textColor!!)
            textPaint.style = Paint.Style.FILL
            textPaint.getTextBounds(textToPaint, 0, textToPaint.length, textBounds)

            val fm = textPaint.fontMetrics
            // Full line height, including leading, used as the unit for the vertical offsets in
            // translateText.
            val fontHeight = fm.bottom - fm.top + fm.leading

            val width = imageBitmap.width - (2 * textMargin) // text is with margin

            val staticLayoutAlignment = getStaticLayoutAlign(alignText)

            // Wraps the text to the width inside the margins with a line spacing multiplier of 1,
            // no extra spacing and no font padding.
            val textStaticLayout = StaticLayout(textToPaint, textPaint, width, staticLayoutAlignment, 1f, 0f, false)

            // set tint overlay
            val color = SingletonContext.getColor(overlayColor!!)
            val paint = Paint(TextPaint.LINEAR_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            paint.alpha = overlay!!
            c.drawPaint(paint)

            // The translate only has to shift the text layout, and restore puts the canvas back
            // afterwards.
            c.save()
            val nLines = getLines(imageBitmap, textToPaint, textPaint, textMargin)
            translateText(alignText, imageBitmap, c, fontHeight, textMargin, nLines)

            // draw text to canvas at location
            textStaticLayout.draw(c)
            c.restore()
        }
        return bitmap
    }

    /**
     * Integer division: with a screen width of 1080 and a textSize of 54 the divider is 20, so a
     * 2000 px bitmap gets 100 px text. A textSize of 0 throws ArithmeticException, and a textSize
     * above the screen width gives a divider of 0 and an infinite size.
     */
    private fun makeTextSizeFromImageSize(imageBitmap: Bitmap, textSize: Int): Float {
        val DIVIDER_IMAGE_LARGE_DP = SingletonContext.getScreenSize().x / textSize
        return imageBitmap.width.toFloat() / DIVIDER_IMAGE_LARGE_DP
    }

    /**
     * Returns the estimated line count minus one. Each newline-separated segment adds one line,
     * plus its measured width divided by the usable width, truncated. "a\nb" gives 1, and one
     * segment 2.5 widths long gives 0 + 2 = 2.
     */
    private fun getLines(bitmap: Bitmap, text: String, paintText: TextPaint, textSpace: Int): Int {
        val arraySplitBySN = text.split("\\r?\\n".toRegex()).toTypedArray()
        var countLines = -1
        for (split in arraySplitBySN) {
            countLines++
            val countExtra =
                (paintText.measureText(split) / (bitmap.width - (textSpace * 2))).toInt()
            countLines += countExtra
        }
        return countLines
    }

    /**
     * Only START maps to ALIGN_NORMAL; every other alignment, END included, is centred within the
     * layout width.
     */
    private fun getStaticLayoutAlign(alignText: Int): Layout.Alignment {
        return when (alignText) {
            Gravity.CENTER -> Layout.Alignment.ALIGN_CENTER
            Gravity.TOP or Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.START or Gravity.CENTER_VERTICAL -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END or Gravity.CENTER_VERTICAL -> Layout.Alignment.ALIGN_CENTER
            else -> Layout.Alignment.ALIGN_CENTER
        }
    }

    /**
     * Only END changes the paint's alignment; the others keep the paint default.
     */
    private fun setAlignPaintByTextAlign(alignText: Int, paintText: TextPaint) {
        if (alignText == Gravity.END or Gravity.CENTER_VERTICAL) paintText.textAlign = Paint.Align.CENTER
    }

    /**
     * Moves the canvas origin to the layout's top-left corner. For CENTER with a height of 1000, a
     * fontHeight of 50 and nLines 2, y = 500 - 25*2 = 450; with nLines 0, y = 475.
     */
    private fun translateText(alignText: Int, bitmap: Bitmap, c: Canvas, fontHeight: Float, textMargin: Int, nLines: Int) {
        val halfImageWidth = bitmap.width / 2
        when (alignText) {
            Gravity.CENTER ->
                if (nLines > 0) c.translate(
                    textMargin.toFloat(),
                    (bitmap.height / 2 - fontHeight / 2 * nLines).toInt().toFloat()
                ) else
                    c.translate(textMargin.toFloat(), bitmap.height.toFloat() / 2 - fontHeight / 2)
            Gravity.TOP or Gravity.CENTER_HORIZONTAL ->
                if (nLines > 0) c.translate(textMargin.toFloat(), textMargin.toFloat()) else
                    c.translate(textMargin.toFloat(), textMargin.toFloat())
            // The origin starts at half the bitmap width minus half the margin, and the margin
            // halving is an integer division.
            Gravity.END or Gravity.CENTER_VERTICAL -> if (nLines > 0) c.translate(
                halfImageWidth.toFloat() - textMargin / 2,
                bitmap.height.toFloat() / 2 - fontHeight / 2 * nLines
            ) else
                c.translate(halfImageWidth.toFloat() - textMargin / 2, bitmap.height.toFloat() / 2 - fontHeight / 2)
            // If the centred block would start above the bitmap, the top is clamped to the margin.
            Gravity.START or Gravity.CENTER_VERTICAL ->
                if (nLines > 0) {
                    val top = bitmap.height.toFloat() / 2 - fontHeight / 2 * nLines
                    if (top >= 0) c.translate(
                        textMargin.toFloat(),
                        top
                    ) else c.translate(
                        textMargin.toFloat(),
                        textMargin.toFloat()
                    )
                } else
                    c.translate(textMargin.toFloat(), bitmap.height.toFloat() / 2 - fontHeight / 2)
            // Anchors the block to the bottom edge: a height of 1000, a margin of 40, a fontHeight
            // of 50 and nLines 2 give y = 1000 - (40 + 150) = 810.
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL ->
                if (nLines > 0) {
                    c.translate(
                        textMargin.toFloat(),
                        bitmap.height - (textMargin + fontHeight * (nLines + 1))
                    )
                } else
                    c.translate(
                        textMargin.toFloat(),
                        bitmap.height - (textMargin + fontHeight / 2)
                    )
            else ->
                if (nLines > 0) c.translate(
                    textMargin.toFloat(),
                    (bitmap.height / 2 - fontHeight / 2 * nLines).toInt().toFloat()
                ) else
                    c.translate(textMargin.toFloat(), bitmap.height.toFloat() / 2 - fontHeight / 2)
        }
    }

    /**
     * Same view-to-colour mapping as getColorByViewID, but without touching any state; an unknown
     * ID gives color_0.
     */
    fun getColorResID(viewColorIDClicked: Int): Int {
        return when (viewColorIDClicked) {
            R.id.cciv_color_overlay_0, R.id.cciv_color_text_0 -> R.color.color_0
            R.id.cciv_color_overlay_1, R.id.cciv_color_text_1 -> R.color.color_1
            R.id.cciv_color_overlay_2, R.id.cciv_color_text_2 -> R.color.color_2
            R.id.cciv_color_overlay_3, R.id.cciv_color_text_3 -> R.color.color_3
            R.id.cciv_color_overlay_4, R.id.cciv_color_text_4 -> R.color.color_4
            R.id.cciv_color_overlay_5, R.id.cciv_color_text_5 -> R.color.color_5
            R.id.cciv_color_overlay_6, R.id.cciv_color_text_6 -> R.color.color_6
            R.id.cciv_color_overlay_7, R.id.cciv_color_text_7 -> R.color.color_7
            R.id.cciv_color_overlay_8, R.id.cciv_color_text_8 -> R.color.color_8
            R.id.cciv_color_overlay_9, R.id.cciv_color_text_9 -> R.color.color_9
            else -> R.color.color_0
        }
    }
}
