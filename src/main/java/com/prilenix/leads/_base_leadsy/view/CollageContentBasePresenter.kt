/*
 * Builds bottom-sheet preview dialogs for collage team content items, one per kind: email, landing
 * page, file, text, link and image. Each show method follows the same path. It blocks the UI
 * through the model, inflates a kind-specific layout into a new BottomSheetDialog, and fills its
 * title, image and text views from the item and its per-kind metadata. It then wires a close
 * button that dismisses the sheet and a download row that hands the item to the supplied
 * ContentActionListener, shows the sheet and unblocks. No state is kept between calls, since every
 * call creates its own dialog.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContentEmail
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContentFile
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContentLanding
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContentLink
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.ContentActionListener

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.timepicker_kt.utilities.dpToPx

/**
 * Abstract base for presenters that need these preview sheets; it forwards its constructor
 * arguments to BasePresenter and keeps the model as a property so the show methods can call
 * blockUi and unblockUi on it.
 */
abstract class CollageContentBasePresenter(
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,
    view: BaseView,
    val model: BaseModel
) :
    BasePresenter(schedulers, disposable, view, model) {


    /**
     * Previews an email template: the header text and icon are fixed resources, and only the email
     * title comes from the item's email metadata.
     */
    fun showPreviewEmail(
        actionListener: ContentActionListener, context: Context, item: CollageTeamContent
    ) {
        // Paired with unblockUi at the end; Dialog.show returns without waiting for the user, so
        // the UI is unblocked as soon as the sheet appears, not when it closes.
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        // Inflated with no parent, so the root's layout parameters from the XML are not applied at
        // inflation.
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_email_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
        // collapsed state.
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        // findViewById returns null when the inflated layout lacks an id, so every view below is
        // used through safe calls and a missing view is simply left untouched.
        val emailMetaData: CollageTeamContentEmail = item.getEmailMetaData()
        val tv_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        val iv_imagePreview = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        val tv_email_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_email_title)
        val tv_email_description = mBottomSheetDialog.findViewById<TextView>(R.id.tv_email_description)
        tv_title?.text = SingletonContext.getString(R.string.email_template)
        iv_imagePreview?.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_mail))

        tv_email_title?.text = emailMetaData.title
        // The description is a fixed string resource, not taken from the item.
        tv_email_description?.text =
            SingletonContext.getString(R.string.to_use_a_nowsite_email_template)


        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        // Dismisses first, then passes the same item to the listener, so the callback runs with
        // the sheet already closing.
        ll_download?.setOnClickListener { v: View? ->
            mBottomSheetDialog.dismiss()
            actionListener.contentActionCallback(item)
        }
        mBottomSheetDialog.show()
        model.unblockUi()
    }

    /**
     * Previews a landing page; the caller supplies the header title, while the URL, name and
     * description come from the item and its landing metadata.
     */
    fun showPreviewLanding(
        actionListener: ContentActionListener,
        context: Context,
        item: CollageTeamContent,
        title: String?
    ) {
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_landing_page_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        val landingMetaData: CollageTeamContentLanding = item.getLandingMetaData()
        val progress_bar_landing_image =
            mBottomSheetDialog.findViewById<ProgressBar>(R.id.progress_bar)
        val iv_imagePreview_landing = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        val tv_title_landing = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        tv_title_landing?.text = title
        // The thumbnail loads only when the URL is non-empty and starts with "http", which covers
        // both http and https; a value of "/img/a.png" or an empty string takes the else branch.
        // The non-null assertion is reached only after the emptiness check returns false.
        if (!RawTextUtils.isEmpty(landingMetaData.thumbnailUrl) && landingMetaData.thumbnailUrl!!.startsWith("http")) {
            progress_bar_landing_image?.visibility = View.VISIBLE
            // The image area's height becomes the screen width in pixels, for example 1080 px on a
            // 1080-wide screen, and the spinner stays visible while the load runs.
            iv_imagePreview_landing?.layoutParams?.height = SingletonContext.getScreenSize().x
            ImageUtility.load(context, landingMetaData.thumbnailUrl, iv_imagePreview_landing, 0)
        } else {
            // Height 0 collapses the image area entirely, and the spinner is hidden because
            // nothing will load.
            iv_imagePreview_landing?.layoutParams?.height = 0
            progress_bar_landing_image?.visibility = View.GONE
        }
        val tv_url = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url)
        val tv_url_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_title)
        val tv_url_description = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_description)
        tv_url?.text = landingMetaData.landingPageUrl
        tv_url_title?.text = item.name
        tv_url_description?.text = landingMetaData.title

        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        // The download tap acts only when the layout provided a progress bar; without one the tap
        // is ignored. Otherwise it closes the sheet, hides the spinner and passes the item to the
        // listener.
        ll_download?.setOnClickListener { v: View? ->
            if (progress_bar_landing_image != null) {
                mBottomSheetDialog.dismiss()
                progress_bar_landing_image.visibility = View.GONE
                actionListener.contentActionCallback(item)
            }
        }
        mBottomSheetDialog.show()
        model.unblockUi()
    }

    /**
     * Previews a file: the header combines the upper-cased extension with a localized word, and
     * the icon comes from the item's file-type image.
     */
    fun showPreviewFile(
        actionListener: ContentActionListener,
        context: Context,
        item: CollageTeamContent
    ) {
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_file_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        val fileMetaData: CollageTeamContentFile = item.getFileMetaData()
        val tv_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        val iv_imagePreview = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        val tv_file_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_file_title)
        // Locale.ROOT keeps the upper-casing independent of the device language, so "pdf" becomes
        // "PDF" and the header reads "PDF " followed by the _File string.
        tv_title?.text = fileMetaData.extension?.uppercase(Locale.ROOT) + " " + (SingletonContext.getString(R.string._File))

        iv_imagePreview?.setImageDrawable(SingletonContext.getDrawable(item.getFileTypeImage()))

        tv_file_title?.text = fileMetaData.originalFileName

        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        ll_download?.setOnClickListener { v: View? ->
            mBottomSheetDialog.dismiss()
            actionListener.contentActionCallback(item)
        }
        mBottomSheetDialog.show()
        model.unblockUi()
    }

    /**
     * Previews plain text content: the caller's title goes in the header, the item name above the
     * body, and the item's textValue as the body; no metadata object is read.
     */
    fun showPreviewText(
        actionListener: ContentActionListener, context: Context, item: CollageTeamContent, title: String?
    ) {
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_text_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        val tv_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        val tv_url_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_title)
        val tv_url_description = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_description)
        tv_title?.text = title
        tv_url_title?.text = item.name
        tv_url_description?.text = item.textValue

        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        ll_download?.setOnClickListener { v: View? ->
            mBottomSheetDialog.dismiss()
            actionListener.contentActionCallback(item)
        }
        mBottomSheetDialog.show()
        model.unblockUi()
    }

    /**
     * Previews a link; unlike the landing preview, the URL shown is the item's textValue, and the
     * title and description come from the link metadata.
     */
    fun showPreviewLink(
        actionListener: ContentActionListener, context: Context, item: CollageTeamContent, title: String?
    ) {
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_link_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        val linkMetaData: CollageTeamContentLink = item.getLinkMetaData()
        val progress_bar_landing_image =
            mBottomSheetDialog.findViewById<ProgressBar>(R.id.progress_bar)
        val iv_imagePreview_landing = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        val tv_title_landing = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        tv_title_landing?.text = title

        // Uses the same thumbnail rule as the landing preview: only a non-empty value starting
        // with "http" is loaded, otherwise the image area is collapsed to zero height.
        if (!RawTextUtils.isEmpty(linkMetaData.thumbnailUrl) && linkMetaData.thumbnailUrl!!
                .startsWith("http")
        ) {
            progress_bar_landing_image?.visibility = View.VISIBLE
            iv_imagePreview_landing?.layoutParams?.height = SingletonContext.getScreenSize().x
            ImageUtility.load(context, linkMetaData.thumbnailUrl, iv_imagePreview_landing, 0)
        } else {
            iv_imagePreview_landing?.layoutParams?.height = 0
            progress_bar_landing_image?.visibility = View.GONE
        }

        val tv_url = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url)
        val tv_url_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_title)
        val tv_url_description = mBottomSheetDialog.findViewById<TextView>(R.id.tv_url_description)
        tv_url?.text = item.textValue
        tv_url_title?.text = linkMetaData.title
        tv_url_description?.text = linkMetaData.description

        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        ll_download?.setOnClickListener { v: View? ->
            if (progress_bar_landing_image != null) {
                mBottomSheetDialog.dismiss()
                progress_bar_landing_image.visibility = View.GONE
                actionListener.contentActionCallback(item)
            }
        }

        mBottomSheetDialog.show()
        model.unblockUi()
    }

    /**
     * Previews an image: textValue is passed straight to ImageUtility.load as the image source,
     * with no emptiness or scheme check, and the image area is sized to the screen width.
     */
    fun showPreviewImage(
        actionListener: ContentActionListener, context: Context, item: CollageTeamContent, title: String?
    ) {
        model.blockUi()
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        val sheetView =
            mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_collage_preview_image_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(context, SingletonContext.getScreenSize().y)

        val tv_title = mBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
        tv_title?.text = title
        val iv_imagePreview_landing = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        iv_imagePreview_landing?.layoutParams?.height = SingletonContext.getScreenSize().x
        ImageUtility.load(context, item.textValue, iv_imagePreview_landing, 0)

        val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        img_close?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // Looked up after the image load starts but used only by the download tap, which acts only
        // when the layout has this progress bar.
        val progress_bar_landing_image =
            mBottomSheetDialog.findViewById<ProgressBar>(R.id.progress_bar)
        val ll_download = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_download)
        ll_download?.setOnClickListener { v: View? ->
            if (progress_bar_landing_image != null) {
                mBottomSheetDialog.dismiss()
                progress_bar_landing_image.visibility = View.GONE
                actionListener.contentActionCallback(item)
            }
        }
        mBottomSheetDialog.show()
        model.unblockUi()
    }


}
