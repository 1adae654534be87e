/*
 * Wraps Glide image loading for views and for worker threads. The view loaders build a request
 * with disk caching, error and fallback placeholders, an optional size override and a crop mode,
 * then let Glide deliver the image into an ImageView. The preset overloads of load pass defaults
 * down to one six-argument overload that picks the crop mode. The blocking helpers end in
 * submit(...).get() and must run off the main thread. The executor and Rx methods do that work in
 * the background and return to the UI thread before touching views, while cleanUp empties Glide's
 * memory cache.
 */
package kom.raw.base_app.utilits

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target

import io.reactivex.Observable

import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kom.raw.base_app.R
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.rounded_image_view_with_child.RoundedImageViewWithChild
import kom.raw.base_app.view.custom.RoundedImageWithTextView

import kotlin.annotation.AnnotationRetention

object ImageUtility {
    /**
     * Passed to submit by the loadImageAsBitmap family, so those bitmaps are requested for a 1080
     * by 720 target rather than at the view's size.
     */
    private const val ASPECT_X: Int = 1080
    private const val ASPECT_Y: Int = 720

    const val MAX_RESOLUTION_SQUARE_FACTOR: Int = 3


    const val SOCIAL_MAX_ASPECT_X: Int = 280
    const val SOCIAL_MAX_ASPECT_Y: Int = 150

    const val ADGEM_LAND_ASPECT_X: Int = 1200
    const val ADGEM_LAND_ASPECT_Y: Int = 628

    const val ADGEM_SQUARE_MIN_ASPECT_X: Int = 600
    const val ADGEM_SQUARE_MIN_ASPECT_Y = ADGEM_SQUARE_MIN_ASPECT_X

    const val MAX_RESOLUTION_LAND_FACTOR: Int = 3

    /**
     * Used as both the override and the submit size in the two Rx rounded loaders, so their
     * drawables are requested for a 200 by 200 box.
     */
    private const val QUALITY_IMAGE: Int = 200
    /**
     * Square request size for loadAsBitmap, loadAsDrawable and cacheStrategyloadAsDrawable, so
     * each asks Glide for a 500 by 500 target.
     */
    private const val AVATAR_IMAGE_SIZE: Int = 500

    /**
     * Glide shows the error drawable when a load fails and the fallback drawable when the model is
     * null, so a null url shows this holder without starting a request; both point at the same
     * resource.
     */
    private val ERROR_IMAGE: Int = R.mipmap.ic_empty_holder
    private val FALLBACK_IMAGE: Int = R.mipmap.ic_empty_holder

    /**
     * Source-only marker that groups the preset codes; the preset parameter is a plain Int, so a
     * value outside 0 to 3 is not rejected and falls through to the untransformed else branch of
     * load.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageLoaderPreset {
        companion object {
            const val CENTER_CROP: Int = 0
            const val FIT_CENTER: Int = 1
            const val CIRCLE: Int = 2
            const val TOP_CORNERS: Int = 3
        }
    }


    /**
     * Loads the url as a bitmap decoded at params.width by params.height, then shows it with
     * rounded corners of radius pixels, e.g. radius 16 gives 16 px corners; a null context or view
     * makes the call do nothing.
     */
    @JvmStatic
    fun load(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        params: ViewGroup.LayoutParams,
        radius: Int
    ) {
        if (context == null || imageView == null) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .override(params.width, params.height)
            .listener(object : RequestListener<Bitmap> {
                // Returning true tells Glide the result was handled here, so Glide does not put
                // the plain bitmap into the view and the rounded drawable set below is what stays
                // visible.
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The factory wraps the decoded bitmap with the context's resources, and
                    // cornerRadius takes a float in pixels, hence the conversion from the Int
                    // radius.
                    val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    drawable.cornerRadius = radius.toFloat()
                    imageView.setImageDrawable(drawable)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to show ERROR_IMAGE in the view.
                    return false
                }

            })
            .into(imageView)

    }


    /**
     * Skips the memory cache on every call, so the image always comes from disk or the network as
     * the given strategy allows; with DiskCacheStrategy.NONE each call downloads again.
     */
    fun loadWithStrategy(
        context: Context?,
        url: String?,
        imageView: ImageView,
        diskCacheStrategy: DiskCacheStrategy
    ) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .skipMemoryCache(true)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .into(imageView)
    }


    /**
     * Decodes at the size in params and scales the image to fit inside that box, keeping its
     * aspect ratio, so empty bands may remain.
     */
    fun loadWithParams(context: Context?, url: String?, imageView: ImageView, params: ViewGroup.LayoutParams) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .override(params.width, params.height)
            .fitCenter()
            .into(imageView)
    }

    /**
     * Decodes at the size in params and scales the image to fill that box, cropping whatever
     * overflows on one axis.
     */
    @JvmStatic
    fun loadWithParamsCenterCrop(context: Context?, url: String?, imageView: ImageView, params: ViewGroup.LayoutParams) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .override(params.width, params.height)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Uses the caller's resource for both the error and the null-url case instead of the shared
     * holder.
     */
    fun loadWithFallback(context: Context?, url: String?, imageView: ImageView, fallbackImage: Int) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(fallbackImage)
            .fallback(fallbackImage)
            .into(imageView)
    }

    /**
     * No override or crop mode is set, so Glide sizes the request from the ImageView's own layout.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .into(imageView)
    }

    fun loadWithParamsFitCenter(context: Context?, url: String?, imageView: ImageView, params: ViewGroup.LayoutParams) {
        if (context == null) return
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(ERROR_IMAGE)
            .fallback(FALLBACK_IMAGE)
            .override(params.width, params.height)
            .fitCenter()
            .into(imageView)
    }

    /**
     * Two-step chain of defaults: this overload adds FALLBACK_IMAGE, the next adds ERROR_IMAGE,
     * and both end in the six-argument load.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, preset: Int) {
        load(context, url, imageView, preset, FALLBACK_IMAGE)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, preset: Int, fallback_image: Int) {
        load(context, url, imageView, preset, fallback_image, ERROR_IMAGE)
    }

    @JvmStatic
    fun load(
            context: Context?,
            url: String?,
            imageView: ImageView?,
            preset: Int,
            fallback_image: Int,
            error_image: Int
    ) {
        // A null context or view ends the call quietly, so callers can pass a view that may
        // already be gone.
        if (context == null || imageView == null) return
        when (preset) {
            // Fills the view and crops the overflow.
            ImageLoaderPreset.CENTER_CROP -> Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(error_image)
                    .fallback(fallback_image)
                    .centerCrop()
                    .into(imageView)

            // Fits the whole image inside the view and keeps its aspect ratio.
            ImageLoaderPreset.FIT_CENTER -> Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(error_image)
                    .fallback(fallback_image)
                    .fitCenter()
                    .into(imageView)

            // The bitmap is center-cropped first, and a custom target then replaces Glide's
            // default way of setting the bitmap so the view receives a circular drawable.
            ImageLoaderPreset.CIRCLE -> kotlin.run {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .error(error_image)
                        .fallback(fallback_image)
                        .into(object : BitmapImageViewTarget(imageView) {
                            // Glide calls setResource with the decoded bitmap; wrapping it in a
                            // RoundedBitmapDrawable with isCircular set draws it clipped to a
                            // circle.
                            override fun setResource(resource: Bitmap?) {
                                val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                                drawable.isCircular = true
                                imageView.setImageDrawable(drawable)
                            }
                        })
            }
            else -> Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(error_image)
                .fallback(fallback_image)
                .into(imageView)
        }
    }

    /**
     * Loads the url off the main thread, then sets it into the view and tints it with tint. If
     * loading or setting fails, ic_default_home_btn is tried next and ic_home last, each with the
     * same tint.
     */
    @JvmStatic
    fun loadImageWithTint(
        activity: Activity?,
        imageView: ImageView,
        url: String?,
        tint: Int
    ) {
        if (activity == null) return

        // Each call creates its own single-thread executor, so concurrent calls do not wait on one
        // another.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        // the blocking Glide call must run off the main thread
        executor.execute {
            // Checked once on the worker thread before loading; an activity that starts finishing
            // later still gets the UI update posted.
            if (!activity.isFinishing) {
                try {
                    // Blocks this worker thread until Glide returns a 500 px bitmap; any failure
                    // skips to the outer catch, which sets the default icon instead.
                    val drawable = loadAsDrawable(activity, url)
                    // View and drawable work is posted to the UI thread, since views must only be
                    // touched there.
                    activity.runOnUiThread {
                        try {
                            imageView.setImageDrawable(drawable)
                            ThemeViewUtils.setDrawableColorTint(imageView.drawable, tint)
                        } catch (t: Throwable) {
                            // First fallback when setting or tinting the loaded drawable throws on
                            // the UI thread.
                            try {
                                imageView.setImageDrawable(
                                    AppCompatResources.getDrawable(activity, R.drawable.ic_default_home_btn)
                                )
                                ThemeViewUtils.setDrawableColorTint(imageView.drawable,tint)
                            } catch (t: Throwable) {
                                // Last fallback if even the default icon could not be set or
                                // tinted.
                                imageView.setImageDrawable(
                                    AppCompatResources.getDrawable(activity, R.drawable.ic_home)
                                )
                                ThemeViewUtils.setDrawableColorTint(imageView.drawable, tint)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Reached when the background load itself failed; the same two-step icon
                    // fallback runs on the UI thread.
                    activity.runOnUiThread {
                        try {
                            imageView.setImageDrawable(
                                AppCompatResources.getDrawable(activity, R.drawable.ic_default_home_btn)
                            )
                            ThemeViewUtils.setDrawableColorTint(imageView.drawable, tint)
                        } catch (t: Throwable) {
                            imageView.setImageDrawable(
                                AppCompatResources.getDrawable(activity, R.drawable.ic_home)
                            )
                            ThemeViewUtils.setDrawableColorTint(imageView.drawable, tint)
                        }
                    }
                }

            }
        }
    }

    /**
     * Loads the url in the background with the caller's disk cache strategy and sets the result as
     * a plain BitmapDrawable. Every failure is swallowed, so on error the view keeps whatever it
     * showed before.
     */
    fun circleLoadImage(
        activity: Activity?,
        imageView: ImageView,
        url: String?,
        strategy: DiskCacheStrategy
    ) {
        if (activity == null) return
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        executor.execute {
            if (!activity.isFinishing) {
                try {
                    val drawable = cacheStrategyloadAsDrawable(activity, url, strategy)
                    activity.runOnUiThread {
                        try {
                            imageView.setImageDrawable(drawable)
                        } catch (t: Throwable) {
                        }
                    }
                } catch (t: Throwable) {
                }

            }
        }
    }

    /**
     * Loads the url at 500 px in the background, scales it to big_avatar_size square and sets it
     * as the text view's left compound drawable, clearing the other three. The scale ignores
     * aspect ratio, e.g. a 500 by 333 bitmap with size 48 becomes 48 by 48, stretched vertically.
     */
    fun loadImageWithIntrinsicBounds(
        activity: Activity?,
        big_avatar_size: Int,
        textView: TextView,
        url: String?
    ) {
        if (activity == null) return

        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        executor.execute {
            if (!activity.isFinishing) {

                try {

                    // Blocking load; an exception here skips the scaling and the UI update and is
                    // only printed.
                    val bitmap = loadAsBitmap(activity, url)
                    val drawable: Drawable =
                        BitmapDrawable(
                            activity.resources,
                            Bitmap.createScaledBitmap(bitmap, big_avatar_size, big_avatar_size, true)
                        )
                    activity.runOnUiThread {
                        try {
                            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

            }
        }

    }

    /**
     * Glide.with(context) is evaluated on the calling thread when just() is built. The blocking
     * get() inside flatMap runs on the scheduler given by rxSchedulers.internet(), and the result
     * is delivered through androidThread(). Errors reach the empty error handler, so a failed load
     * leaves the view unchanged.
     */
    @JvmStatic
    fun rxLoadRoundedImageViewWithText(
        rxSchedulers: RxSchedulers,
        context: Context,
        viewById: RoundedImageWithTextView,
        url: String?,
        text: String?
    ) {

        Observable
            .just(Glide.with(context))
            .flatMap { glide ->
                Observable.just(
                    glide.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(ERROR_IMAGE)
                        .fallback(FALLBACK_IMAGE)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(CenterCrop()))
                        .apply(RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(context,
                            100,
                            0,
                            0)))
                        .override(QUALITY_IMAGE, QUALITY_IMAGE)
                        .submit(QUALITY_IMAGE, QUALITY_IMAGE)
                        .get()
                )
            }
            .subscribeOn(rxSchedulers.internet())
            .observeOn(rxSchedulers.androidThread())
            .subscribe(
                { drawable ->
                    if (text != null && text.isNotEmpty()) {
                        // A non-null, non-empty text picks the two-argument setData; null or ""
                        // uses the image-only form.
                        viewById.setData(drawable, text)
                    } else {
                        viewById.setData(drawable)
                    }
                },
                { err ->
                })
    }

    /**
     * Loads the picture at url rounded, like rxLoadRoundedImageViewWithText, into the view: as its
     * main image for imageType 0, as its child image otherwise.
     */
    @JvmStatic
    fun rxLoadRoundedImageViewWithChild(
        rxSchedulers: RxSchedulers,
        context: Context,
        url: String?,
        imageType: Int,
        view: RoundedImageViewWithChild
    ) {
        // Same background pipeline as rxLoadRoundedImageViewWithText, without the cross-fade and
        // without text; errors are ignored by the empty handler.
        Observable
            .just(Glide.with(context))
            .flatMap { glide ->
                Observable.just(
                    glide.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(ERROR_IMAGE)
                        .fallback(FALLBACK_IMAGE)
                        .apply(RequestOptions.bitmapTransform(CenterCrop()))
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context, 100, 0, 0)))
                        .override(QUALITY_IMAGE, QUALITY_IMAGE)
                        .submit(QUALITY_IMAGE, QUALITY_IMAGE)
                        .get()
                )
            }
            .subscribeOn(rxSchedulers.internet())
            .observeOn(rxSchedulers.androidThread())
            .subscribe(
                { drawable -> if (imageType == 0) view.setImage(drawable) else view.setChildImage(drawable) },
                { _ -> })
    }

    /**
     * Blocking load of a 500 px bitmap using the caller's disk cache strategy, wrapped in a
     * BitmapDrawable built from the context's resources. Glide rejects get() on the main thread,
     * and load failures surface as the declared exceptions.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun cacheStrategyloadAsDrawable(
        context: Context,
        url: String?,
        strategy: DiskCacheStrategy
    ): Drawable {
        return BitmapDrawable(context.resources, Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(strategy)
            .skipMemoryCache(false)
            .submit(AVATAR_IMAGE_SIZE, AVATAR_IMAGE_SIZE)
            .get())
    }

    /**
     * Same as cacheStrategyloadAsDrawable, with DiskCacheStrategy.ALL fixed; used by
     * loadImageWithTint on its worker thread.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadAsDrawable(context: Context, url: String?): Drawable {

        return BitmapDrawable(context.resources, Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .submit(AVATAR_IMAGE_SIZE, AVATAR_IMAGE_SIZE)
            .get())
    }


    /**
     * Blocking load of a Uri at a w by h target; a null context returns null without touching
     * Glide, and otherwise a failed load is thrown rather than returned as null.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadAsBitmapSquareWithParams(
            context: Context?,
            url: Uri?,
            w: Int,
            h: Int
    ): Bitmap? {
        if (context == null) return null
        val bm: Bitmap? = Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .submit(w, h)
                .get()

        return bm
    }

    /**
     * Blocking 500 px bitmap load for callers that always have a context; used by
     * loadImageWithIntrinsicBounds before scaling.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadAsBitmap(context: Context, url: String?): Bitmap {
        val bm: Bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .submit(AVATAR_IMAGE_SIZE, AVATAR_IMAGE_SIZE)
                .get()

        return bm
    }

    /**
     * Blocking load of a String url for a 1080 by 720 target; null context gives null.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    @JvmStatic
    fun loadImageAsBitmap(
            context: Context?,
            url: String?
    ): Bitmap? {
        if (context == null) return null
        val bm: Bitmap? = Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .submit(ASPECT_X, ASPECT_Y)
                .get()

        return bm
    }

    /**
     * String-url form that lets the caller choose the disk cache strategy; the request size is
     * again 1080 by 720.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadImageAsBitmapWithStrategy(
        context: Context?,
        url: String?,
        strategy: DiskCacheStrategy
    ): Bitmap?{
        if (context == null) return null
        val bm: Bitmap? = Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(strategy)
            .skipMemoryCache(false)
            .submit(ASPECT_X, ASPECT_Y)
            .get()
        return bm
    }

    /**
     * Uri form of the overload above, with the same size and null handling.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadImageAsBitmapWithStrategy(
        context: Context?,
        url: Uri?,
        strategy: DiskCacheStrategy
    ): Bitmap?{
        if (context == null) return null
        val bm: Bitmap? = Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(strategy)
            .skipMemoryCache(false)
            .submit(ASPECT_X, ASPECT_Y)
            .get()
        return bm
    }

    /**
     * Despite the declared exceptions, nothing here blocks: submit() with no size starts an
     * asynchronous load at the image's original size. The outcome reaches the caller only through
     * the listener, and a null callback is allowed because both calls use safe calls.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    @JvmStatic
    fun loadImageAsBitmap(
            context: Context?,
            url: Uri?,
            callback: OnLoadImageCallback?
    ){
        if (context == null) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.imageLoadedFailed()
                    // Returning false in both listener methods leaves Glide's normal completion of
                    // the returned future in place, though nothing here reads that future.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.imageLoaded(resource)
                    return false
                }

            })
            .submit()
    }

    /**
     * Drops Glide's in-memory caches, not its disk cache; Glide requires clearMemory to be called
     * on the main thread.
     */
    fun cleanUp(context: Context){
        Glide.get(context).clearMemory()
    }

}
