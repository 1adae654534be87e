/*
 * Drives a text-on-image post editor. On init it restores a SocialCard from the saved bundle, or
 * calls the model's back-press handling when there is none. It then sets view defaults and
 * subscribes to the view's click stream and seek bar. Clicks are routed by view id to the model
 * (alignment, size, font, text and overlay colors), and the view is refreshed from the model's new
 * values. The done action blocks the UI, shows progress, loads the post image in the background,
 * checks its resolution and byte size, draws the text into it through the model, and when valid
 * writes it to a file and asks the model to set the preview result.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.core

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.graphics.BitmapCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding2.widget.RxSeekBar
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.SocialPagerScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import timber.log.Timber

/**
 * The mRxSchedulers and mDisposable used below are not declared here and come from BasePresenter,
 * which also receives the view and model.
 */
class PostTextPresenter
constructor(private val mView: PostTextView,
                     val mModel: PostTextModel,
                     schedulers: RxSchedulers,
                     disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel)
{
    //----------------------------------------------------------------------------------------------
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.activity)
    //----------------------------------------------------------------------------------------------

    override fun init(savedInstanceState: Bundle?)
    {
        super.init(savedInstanceState)

        // A null bundle yields false, so a launch without saved state takes the back-press branch
        // rather than the restore branch.
        val isCompleteRestore = savedInstanceState?.containsKey(AppScope.POST_CREATOR_SOCIAL_ITEM) ?: false

        if(isCompleteRestore)
        {
            // On API 33 (TIRAMISU) and above the class-typed getParcelable overload is used, and
            // below it the older generic form; either way the key was found just above.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                val item = savedInstanceState!!.getParcelable(AppScope.POST_CREATOR_SOCIAL_ITEM, SocialCard::class.java)!!
                mModel.setSocialItem(item)
            }
            else
            {
                val item = savedInstanceState!!.getParcelable<SocialCard>(AppScope.POST_CREATOR_SOCIAL_ITEM)!!
                mModel.setSocialItem(item)
            }
        }
        else
        {
            // Init does not return here; the view setup and subscriptions below still run after
            // the model's back-press handling.
            mModel.onBackPressedActivity()
        }

        // set default views
        mView.initView(mModel)
        // setDefaults runs setFonts, which advances the model to its next font, then applies the
        // model's text color and gravity, after initView has received the model.
        setDefaults()

        // add view listener
        mDisposable.add(respondListener())
        // Both subscriptions live in mDisposable, so they stop when the base presenter's
        // CompositeDisposable is disposed or cleared.
        mDisposable.add(respondSeekBar())
    }
    //----------------------------------------------------------------------------------------------
    private fun respondSeekBar() : Disposable
    {
        // userChanges emits only changes made by the user, and skipInitialValue drops the progress
        // emitted on subscribe, so the programmatic progress = 0 in the overlay branch does not
        // reach this handler.
        return RxSeekBar.userChanges(mView.mSeekBar)
            .skipInitialValue()
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { currentSeekBarValue ->
                    Timber.e("respondSeekBar: %s %s", mModel.overlayColor, currentSeekBarValue)

                    // The progress is stored in the model, and the view gets a color built from
                    // the model's overlayColor and that progress.
                    mModel.setImageOverlay(currentSeekBarValue)
                    val newColor = mModel.getOverlayColorWithAlpha(mModel.overlayColor, currentSeekBarValue)
                    mView.setOverlay(newColor)
                },
                { doError(it) }
            )
    }

    // Each emitted value is a view id; the when below maps it to an action, and ids not listed
    // fall through with nothing done.
    private fun respondListener() : Disposable
    {
        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe ( { id ->

                when(id)
                {
                    R.id.iv_home              ->
                    {
                        mModel.onBackPressedActivity()
                    }
                    //--------------------------------------------------------------------------
                    R.id.tv_done              ->
                    {
                        generateItemHere()
                    }
                    //--------------------------------------------------------------------------
                    R.id.fl_setAlign          ->
                    {
                        // Alignment and size cycle: the model advances to its next value, then the
                        // view reads the stored value back, so the view shows what the model now
                        // holds.
                        mModel.setAlignText(mModel.getNextAlign())
                        mView.setTextAlign(mModel.getTextAling())
                    }
                    //--------------------------------------------------------------------------
                    R.id.fl_setSize           ->
                    {
                        mModel.setSizeText(mModel.getNextSize())
                        mView.setTextSize(mModel.getTextSize())
                    }
                    //--------------------------------------------------------------------------
                    R.id.tv_textBtn ->
                    {
                        // Editor 0 is the text menu and editor 1 the overlay menu; the id is
                        // stored in the model and the view switches to that menu.
                        mModel.setCurrentEditorID(0)
                        mView.showMenuView(0)
                    }
                    //--------------------------------------------------------------------------
                    R.id.tv_overlayBtn ->
                    {
                        mModel.setCurrentEditorID(1)
                        mView.showMenuView(1)
                    }
                    //--------------------------------------------------------------------------
                    R.id.tv_fontChange        ->
                    {
                        setFonts()
                    }
                    //--------------------------------------------------------------------------
                    R.id.cciv_showTextColor,
                    R.id.cciv_showOverlayColor        ->
                    {
                        //show colors
                        val menuID = mModel.menuID
                        // showColorMenuByID toggles the palette for the current menu and returns
                        // whether it is now visible, which hideViews uses for that menu's other
                        // controls.
                        val isColorViewVisible = mView.showColorMenuByID(menuID)
                        mView.hideViews(menuID, isColorViewVisible)
                    }
                    //--------------------------------------------------------------------------
                    R.id.cciv_color_text_0,
                    R.id.cciv_color_text_1,
                    R.id.cciv_color_text_2,
                    R.id.cciv_color_text_3,
                    R.id.cciv_color_text_4,
                    R.id.cciv_color_text_5,
                    R.id.cciv_color_text_6,
                    R.id.cciv_color_text_7,
                    R.id.cciv_color_text_8,
                    R.id.cciv_color_text_9             ->
                    {
                        // A color pick first runs the same palette toggle as the show-color
                        // buttons, then colors the target of the current menu using the seek bar
                        // progress as alpha and moves the marker to the picked swatch.
                        val menuID = mModel.menuID
                        // first turn of the color menu
                        val isColorViewVisible = mView.showColorMenuByID(menuID)
                        mView.hideViews(menuID, isColorViewVisible)
                        // set color
                        val alpha = mView.mSeekBar.progress
                        mView.setColorByMenuID(menuID, mModel.getColorByViewID(menuID, id, alpha))
                        mView.setColorTextMarker(menuID, mModel.getColorResID(id))
                    }
                    //--------------------------------------------------------------------------
                    R.id.cciv_color_overlay_0,
                    R.id.cciv_color_overlay_1,
                    R.id.cciv_color_overlay_2,
                    R.id.cciv_color_overlay_3,
                    R.id.cciv_color_overlay_4,
                    R.id.cciv_color_overlay_5,
                    R.id.cciv_color_overlay_6,
                    R.id.cciv_color_overlay_7,
                    R.id.cciv_color_overlay_8,
                    R.id.cciv_color_overlay_9             ->
                    {
                        // Because progress is reset before being read, getColorByViewID receives 0
                        // as alpha for every overlay pick; the reset is programmatic, so
                        // respondSeekBar is not triggered.
                        mView.mSeekBar.progress = 0 //refresh seekbar

                        val menuID = mModel.menuID
                        // first turn of the color menu
                        val isColorViewVisible = mView.showColorMenuByID(menuID)
                        mView.hideViews(menuID, isColorViewVisible)
                        // set color
                        val alpha = mView.mSeekBar.progress
                        mView.setColorByMenuID(menuID, mModel.getColorByViewID(menuID, id, alpha))
                        mView.setColorTextMarker(menuID, mModel.getColorResID(id))
                    }
                }
            })
    }

    /**
     * Renders the typed text onto the post image, validates it and saves it locally.
     */
    private fun generateItemHere()
    {
        // The text is read on the calling thread before the chain starts, so later edits do not
        // change this render.
        val text = mView.mText.text

        // Order: on the main thread block the UI and show progress, wait DURATION_1000 ms, then on
        // a background scheduler load, check and draw the image, and finally hide progress and
        // unblock on the main thread.
        mDisposable.add(
            Observable.just(text)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    // block interactions
                    mModel.blockUi()
                    // show loading dialog
                    showProgress()
                    // The text passes on unchanged; this flatMap exists only to run the UI side
                    // effects on the main thread.
                    Observable.just(it)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS )
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap {
                    var originalBitmap : Bitmap? = null

                    try
                    {
                        // The bitmap is requested with DiskCacheStrategy.NONE, so a disk-cached
                        // copy is not used.
                        originalBitmap = ImageUtility.loadImageAsBitmapWithStrategy(mModel.activity, mModel.getImage(), DiskCacheStrategy.NONE)
                        if(originalBitmap != null)
                        {
                            // Allocation byte count is the bitmap's in-memory size, not the file
                            // size; an ARGB_8888 bitmap of 1000x600 takes 4 bytes per pixel,
                            // 2,400,000 bytes.
                            val imageBytesCount = BitmapCompat.getAllocationByteCount(originalBitmap)
                            val imgWidth = originalBitmap.width
                            val imgHeight = originalBitmap.height

                            // Limits are 280x150 minimum and MAX_RESOLUTION_SOCIAL_FACTOR times
                            // that maximum; with a factor of 4 the maximum is 1120x600, so
                            // 1000x600 passes and 1200x600 fails on width.
                            val isMinResolutionImage = (imgWidth >= 280 && imgHeight >= 150)
                            val isMaxResolutionImage = (imgWidth <= (AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 280) && imgHeight <= (AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 150))
                            val isValidFileSize = (imageBytesCount <= SocialPagerScope.SOCIAL_MAX_MEGABYTE_FILE_SIZE)

                            if(isMaxResolutionImage && isMinResolutionImage && isValidFileSize)
                            {
                                mModel.isValidImageSize = true
                            }
                            else
                            {
                                // Only one message is reported, checked in order: minimum
                                // resolution, then maximum resolution, then byte size.
                                if(!isMinResolutionImage)
                                {
                                    val message = SingletonContext.getString(R.string.min_resolution_image_social)
                                    doError(message)
                                }
                                else if(!isMaxResolutionImage)
                                {
                                    val message = SingletonContext.getString(R.string.max_resolution_image_social)
                                    doError(message)
                                }
                                else
                                {
                                    doError(errorMessage = SingletonContext.getString(R.string.max_file_size_social_image))
                                }

                                mModel.isValidImageSize = false
                            }

                            // The text is drawn even when validation failed, but the result is
                            // saved only when isValidImageSize is true; empty text still goes
                            // through createSocialImage with an empty string.
                            if(!RawTextUtils.isEmpty(it.toString()))
                            {
                                val textIntoImage = originalBitmap
                                originalBitmap = mModel.createSocialImage(textIntoImage, it.toString())
                            }
                            else
                            {
                                originalBitmap = mModel.createSocialImage(originalBitmap, "")
                            }
                        }
                        else
                        {
                            // A failed load marks the image invalid, so the save step below is
                            // skipped.
                            mModel.isValidImageSize = false
                            originalBitmap = null
                            val message = SingletonContext.getString(R.string.image_upload_failed)
                            doError(message)
                        }
                    }
                    catch (e: ExecutionException)
                    {
                        // Load failures of these two kinds only clear the bitmap and print the
                        // trace; no message is shown to the user.
                        originalBitmap = null
                        e.printStackTrace()
                    }
                    catch (e: InterruptedException)
                    {
                        originalBitmap = null
                        e.printStackTrace()
                    }

                    // save to disk image, ready to be mounted at next activity
                    if(mModel.isValidImageSize)
                        // saveImageLocal starts its own chain, so this flatMap emits true without
                        // waiting for the file write.
                        saveImageLocal(originalBitmap)

                    // response
                    Observable.just(true)
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( {
                    // Progress is hidden and the UI unblocked here; when a save was started,
                    // saveImageLocal does the same again once its write ends.
                    hideProgress()
                    mModel.unblockUi()
                }, {
                    hideProgress()
                    mModel.unblockUi()
                    doError(it)
                })
        )
    }
    //----------------------------------------------------------------------------------------------
    private fun setFonts()
    {
        // Each call advances the model to the next font; a null fontID stores the Arial bold
        // italic resource instead, while the view still receives the full params.
        val pair = mModel.getNextFontParams()
        val fontID = pair.fontID
        mModel.setFontText(fontID ?: R.font.font_arial_bold_italic)
        mView.setSocialFont(mModel.activity, pair)
    }
    //----------------------------------------------------------------------------------------------
    private fun setDefaults()
    {
        setFonts()
        // apply text color and alignment from the model
        mView.mText.setTextColor(SingletonContext.getColor(mModel.getTextColor()))
        mView.mText.setGravity(mModel.getTextAling())
    }
    //----------------------------------------------------------------------------------------------
    /**
     * Writes the bitmap as PNG into the app's pictures directory and passes the file to the model.
     */
    private fun saveImageLocal(bitmap: Bitmap?)
    {
        // add to disposable
        mDisposable.add(
            Observable.just(bitmap)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap {
                    // The bitmap is compressed to PNG in memory at quality 100, which PNG ignores
                    // as it is lossless, and is recycled right after, so it cannot be drawn again;
                    // a null bitmap makes the !! throw, which lands in the error handler.
                    val bos = ByteArrayOutputStream()
                    it!!
                    it.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    val bitmapData = bos.toByteArray()
                    it.recycle()
                    val outStream : FileOutputStream?

                    // Save the image into a specified directory
                    val rawImgDir  = mModel.activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // The same file name is used on each save, so each save overwrites the
                    // previous image in the app-specific pictures directory.
                    val mediaFile = File(rawImgDir, "socialPostImage.jpg")
                    outStream = FileOutputStream(mediaFile)
                    outStream.write(bitmapData)
                    outStream.close()
                    // save result in model
                    mModel.saveSocialLocalImage(mediaFile)

                    // The stream is emitted so the success handler can close it again; a second
                    // close has no effect on an already closed FileOutputStream.
                    Observable.just(outStream)
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( {
                        it?.close()
                        mView.hideProgress()
                        mModel.unblockUi()
                        // The preview result is set only after the file is written and handed to
                        // the model.
                        mModel.setResultSocialPreview()
                    }, {
                        mView.hideProgress()
                        mModel.unblockUi()
                        // Any failure in the write step, including the null check and file errors,
                        // is reported with its throwable text.
                        val message = "Cannot write image: $it"
                        doError(errorMessage = message)
                    }
                )

        )
    }

    // COMMON TASK //////////////////////////////////////////////////////////////////////////////////
    private fun hideProgress() {
        // Dismiss runs only while the dialog shows, and any throwable is printed and swallowed so
        // the cleanup after it still runs.
        try {
            if(mProgressDialog.isShowing)
                mProgressDialog.dismiss()
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
    //----------------------------------------------------------------------------------------------
    private fun showProgress() {
        // Show runs only when the dialog is not already showing, so repeated calls do not stack
        // it, and any throwable is printed and swallowed.
        try {
            if(!mProgressDialog.isShowing)
                mProgressDialog.show()
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
