/*
 * Renders a PDF from the app's assets as a vertical RecyclerView of page images, one ImageView per
 * page. A Configurator collects the options. load reads and opens the file on one background
 * thread. Then onLoaded, on the main thread, installs the document and a PageAdapter, but only if
 * that Configurator is still the current one. Each bound row renders its page into a new bitmap
 * sized by the fit policy. Scrolling reports the first visible page, counting from 1, to the
 * scroll handle and the page change listener. recycle and detaching close the document and reset
 * the page state.
 */
package kom.raw.pdfreader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import kom.raw.pdfreader.listener.OnLoadCompleteListener
import kom.raw.pdfreader.listener.OnPageChangeListener
import kom.raw.pdfreader.listener.OnPageErrorListener
import kom.raw.pdfreader.scroll.DefaultScrollHandle
import kom.raw.pdfreader.util.FitPolicy
import java.util.concurrent.Executors

/**
 * Shows the pages of a PDF document one under the other, drawn with pdfium. Loading goes through
 * a [Configurator]: `pdfView.fromAsset(name)...load()`.
 */
class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mRecyclerView = RecyclerView(context)
    private val mLayoutManager = LinearLayoutManager(context)
    private val mMainThread = Handler(Looper.getMainLooper())
    private var mPdfiumCore: PdfiumCore? = null
    private var mDocument: PdfDocument? = null
    /**
     * This is 0 whenever no document is open, so the adapter then has no rows and showPage reports
     * nothing.
     */
    private var mPageCount = 0
    /**
     * -1 means no page has been shown yet. No real page index equals it, so the first showPage
     * always reports.
     */
    private var mCurrentPage = -1
    /**
     * This is the Configurator of the latest load. Background results are compared with it by
     * identity, and those from older loads are dropped.
     */
    private var mConfigurator: Configurator? = null

    /** Title, author and the other metadata of the open document, or null before it is open. */
    val documentMeta: PdfDocument.Meta?
        get() {
            val document = mDocument ?: return null
            return mPdfiumCore?.getDocumentMeta(document)
        }

    /** The bookmarks of the open document (empty before it is open). */
    val tableOfContents: List<PdfDocument.Bookmark>
        get() {
            val document = mDocument ?: return emptyList()
            return mPdfiumCore?.getTableOfContents(document) ?: emptyList()
        }

    init {
        setBackgroundColor(Color.LTGRAY)
        mRecyclerView.layoutManager = mLayoutManager
        addView(mRecyclerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Each scroll step checks the first visible page again; showPage filters out repeats.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateCurrentPage()
        })
    }

    /** Starts configuring the loading of a PDF file from the app's assets. */
    fun fromAsset(assetName: String): Configurator = Configurator(assetName)

    inner class Configurator internal constructor(internal val assetName: String) {
        // Stored counting from 0, so defaultPage(3) stores 2.
        internal var defaultPage = 0
        internal var annotationRendering = false
        // Converted to pixels when set and truncated toward zero; 8 dp at density 2.0 gives 16 px.
        internal var spacingPx = 0
        internal var fitPolicy = FitPolicy.WIDTH
        internal var scrollHandle: DefaultScrollHandle? = null
        internal var onPageChangeListener: OnPageChangeListener? = null
        internal var onLoadCompleteListener: OnLoadCompleteListener? = null
        internal var onPageErrorListener: OnPageErrorListener? = null

        /** The page to open first, counting from 1. */
        fun defaultPage(page: Int) = apply { defaultPage = page - 1 }

        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChangeListener = listener }

        fun enableAnnotationRendering(enable: Boolean) = apply { annotationRendering = enable }

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoadCompleteListener = listener }

        fun scrollHandle(handle: DefaultScrollHandle) = apply { scrollHandle = handle }

        /** Space between pages, in dp. */
        fun spacing(spacing: Int) = apply { spacingPx = (spacing * resources.displayMetrics.density).toInt() }

        fun onPageError(listener: OnPageErrorListener) = apply { onPageErrorListener = listener }

        fun pageFitPolicy(policy: FitPolicy) = apply { fitPolicy = policy }

        /** Pages are images here, so there is no text menu to turn on or off. */
        fun enableMenu(enable: Boolean) = this

        /** Opens the document in the background and shows it once it is open. */
        fun load() = this@PDFView.load(this)
    }

    private fun load(configurator: Configurator) {
        // Any open document is closed and the list emptied before the new load starts.
        // mConfigurator is replaced right after, so a load still running is discarded when it
        // finishes.
        recycle()
        mConfigurator = configurator
        // The handle is added only if it has no parent, so loading again with the same handle does
        // not add it twice.
        configurator.scrollHandle?.let { if (it.parent == null) it.setupLayout(this) }
        val appContext = context.applicationContext
        LOADER.execute {
            try {
                // The whole file is read into memory and given to pdfium as a byte array.
                val bytes = appContext.assets.open(configurator.assetName).use { it.readBytes() }
                val core = PdfiumCore(appContext)
                val document = core.newDocument(bytes)
                val count = core.getPageCount(document)
                // Results are posted back to the main thread, because the view, the adapter and
                // the listeners are only touched there.
                mMainThread.post { onLoaded(configurator, core, document, count) }
            } catch (t: Throwable) {
                // Open errors are reported as page -1, and only if no newer load or detach has
                // replaced this configurator.
                mMainThread.post { if (mConfigurator === configurator) configurator.onPageErrorListener?.onPageError(-1, t) }
            }
        }
    }

    private fun onLoaded(configurator: Configurator, core: PdfiumCore, document: PdfDocument, count: Int) {
        // A stale result, from a load replaced by another load or by detaching, has its document
        // closed here so it is not left open.
        if (mConfigurator !== configurator) {
            core.closeDocument(document)
            return
        }
        mPdfiumCore = core
        mDocument = document
        mPageCount = count
        mRecyclerView.adapter = PageAdapter(configurator, core, document)
        // The default page is clamped to the document: asking for page 10 of a 4-page document
        // opens index 3, and an empty document gives 0.
        val page = configurator.defaultPage.coerceIn(0, maxOf(0, count - 1))
        mLayoutManager.scrollToPositionWithOffset(page, 0)
        // loadComplete runs before the first page change is reported.
        configurator.onLoadCompleteListener?.loadComplete(count)
        showPage(page)
    }

    private fun updateCurrentPage() {
        // The first visible row counts as the current page, even if only a sliver of it shows.
        val page = mLayoutManager.findFirstVisibleItemPosition()
        if (page != RecyclerView.NO_POSITION) showPage(page)
    }

    private fun showPage(page: Int) {
        // Skips repeats and empty documents; a page count of 0 also covers calls made after
        // recycle.
        if (page == mCurrentPage || mPageCount == 0) return
        mCurrentPage = page
        mConfigurator?.scrollHandle?.setPageNum(page + 1)
        mConfigurator?.onPageChangeListener?.onPageChanged(page + 1, mPageCount)
    }

    /** Closes the open document. */
    fun recycle() {
        // Dropping the adapter first removes the rows that render from this document before the
        // document is closed.
        mRecyclerView.adapter = null
        val document = mDocument
        if (document != null) mPdfiumCore?.closeDocument(document)
        mDocument = null
        mPdfiumCore = null
        mPageCount = 0
        mCurrentPage = -1
    }

    override fun onDetachedFromWindow() {
        recycle()
        // Clearing the configurator makes any load still running in the background discard its
        // result.
        mConfigurator = null
        super.onDetachedFromWindow()
    }

    private inner class PageAdapter(
        private val configurator: Configurator,
        private val core: PdfiumCore,
        private val document: PdfDocument
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.setBackgroundColor(Color.WHITE)
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount(): Int = mPageCount

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            // The image is cleared first, so a reused row does not keep showing its old page if
            // rendering fails.
            image.setImageBitmap(null)
            try {
                core.openPage(document, position)
                val pageWidth = core.getPageWidthPoint(document, position).toFloat()
                val pageHeight = core.getPageHeightPoint(document, position).toFloat()
                // Using at least 1 px means a view that has not been laid out yet still gives
                // non-zero sizes below.
                val viewWidth = maxOf(1, this@PDFView.width)
                val viewHeight = maxOf(1, this@PDFView.height)
                // The scale turns PDF points into pixels. With WIDTH, a 612 by 792 pt page in a
                // 1080 px wide view gets a scale of about 1.76 and is drawn at 1080 by 1397 px.
                // BOTH takes the smaller of the two scales, so the whole page fits.
                val scale = when (configurator.fitPolicy) {
                    FitPolicy.WIDTH -> viewWidth / pageWidth
                    FitPolicy.HEIGHT -> viewHeight / pageHeight
                    FitPolicy.BOTH -> minOf(viewWidth / pageWidth, viewHeight / pageHeight)
                }
                val width = maxOf(1, (pageWidth * scale).toInt())
                val height = maxOf(1, (pageHeight * scale).toInt())
                val params = image.layoutParams as RecyclerView.LayoutParams
                params.width = width
                params.height = height
                params.bottomMargin = configurator.spacingPx
                image.layoutParams = params
                // A new bitmap is made on every bind, at the full displayed size. RGB_565 uses 2
                // bytes per pixel, so the page in the example above takes about 3 MB.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                core.renderPageBitmap(document, bitmap, position, 0, 0, width, height, configurator.annotationRendering)
                image.setImageBitmap(bitmap)
            } catch (t: Throwable) {
                // Render errors go to the listener with the position counted from 0, unlike page
                // changes, and the row stays blank.
                configurator.onPageErrorListener?.onPageError(position, t)
            }
        }
    }

    companion object {
        /**
         * One thread shared by every PDFView, so documents are opened one at a time, in the order
         * load was called.
         */
        private val LOADER = Executors.newSingleThreadExecutor()
    }
}
