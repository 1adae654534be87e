package com.prilenix.leads

import android.graphics.Bitmap
import com.shockwave.pdfium.PdfiumCore
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.Color
import java.awt.image.BufferedImage

/**
 * The host's stand-in for pdfium's native part, whose libraries are Android's and do not load on the host: the
 * native calls of PdfiumCore that PDFView reaches go to pdfbox, which opens the document from its bytes and draws
 * a page into the bitmap PDFView made. The pointers PdfiumCore keeps number the objects held here.
 * Registered for every test in robolectric.properties, which instruments pdfium's package.
 */
@Implements(value = PdfiumCore::class, isInAndroidSdk = false)
class HostPdfium {

    private val held = HashMap<Long, Any>()
    private var last = 0L

    private fun hold(thing: Any): Long {
        held[++last] = thing
        return last
    }

    private fun document(ptr: Long) = held[ptr] as PDDocument

    @Suppress("UNCHECKED_CAST")
    private fun page(ptr: Long) = held[ptr] as Pair<PDDocument, Int>

    private fun box(ptr: Long) = page(ptr).let { (document, index) -> document.getPage(index).cropBox }

    @Implementation
    protected fun nativeOpenMemDocument(data: ByteArray, password: String?): Long = hold(Loader.loadPDF(data))

    @Implementation
    protected fun nativeGetPageCount(docPtr: Long): Int = document(docPtr).numberOfPages

    @Implementation
    protected fun nativeLoadPage(docPtr: Long, index: Int): Long = hold(document(docPtr) to index)

    @Implementation
    protected fun nativeClosePage(pagePtr: Long) {
        held.remove(pagePtr)
    }

    @Implementation
    protected fun nativeGetPageWidthPoint(pagePtr: Long): Int = box(pagePtr).width.toInt()

    @Implementation
    protected fun nativeGetPageHeightPoint(pagePtr: Long): Int = box(pagePtr).height.toInt()

    /** Draws the page, on white, into the bitmap's [drawWidth] x [drawHeight] area at [startX], [startY]. */
    @Implementation
    protected fun nativeRenderPageBitmap(pagePtr: Long, bitmap: Bitmap, dpi: Int, startX: Int, startY: Int,
                                         drawWidth: Int, drawHeight: Int, annotations: Boolean) {
        val (document, index) = page(pagePtr)
        val (w, h) = bitmap.width to bitmap.height
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, pixels, 0, w) }
        val graphics = image.createGraphics()
        graphics.background = Color.WHITE // pdfbox clears the page's area with it
        graphics.translate(startX, startY)
        val box = box(pagePtr)
        PDFRenderer(document).renderPageToGraphics(index, graphics, drawWidth / box.width, drawHeight / box.height)
        graphics.dispose()
        bitmap.setPixels(image.getRGB(0, 0, w, h, pixels, 0, w), 0, w, 0, 0, w, h)
    }

    /** The document information's [tag] entry, or "" as pdfium gives for one it lacks. */
    @Implementation
    protected fun nativeGetDocumentMetaText(docPtr: Long, tag: String): String =
        document(docPtr).documentInformation.cosObject.getString(tag) ?: ""

    /** The first item of the outline, or of the item [bookmarkPtr]; null when there is none. */
    @Implementation
    protected fun nativeGetFirstChildBookmark(docPtr: Long, bookmarkPtr: Long?): Long? {
        val node = if (bookmarkPtr == null) document(docPtr).documentCatalog.documentOutline else held[bookmarkPtr] as PDOutlineNode
        return node?.firstChild?.let { hold(it) }
    }

    @Implementation
    protected fun nativeCloseDocument(docPtr: Long) {
        (held.remove(docPtr) as PDDocument).close()
    }
}
