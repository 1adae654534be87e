/*
 * Shows a PDF bundled as an app asset, whose file name arrives either as an intent extra built by
 * newInstance or from saved state after recreation. onCreate binds views, injects dependencies
 * through PDFComponent, resolves the name and passes it to display. display configures the viewer
 * and registers the activity as its page-change, load and page-error listener. The viewer then
 * calls back: onPageChanged tracks the page and title, loadComplete logs metadata and bookmarks,
 * and onPageError logs failed pages.
 */
package com.prilenix.leads.e_prem_pdf

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.shockwave.pdfium.PdfDocument
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.view.BaseActivity
import javax.inject.Inject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.pdfreader.PDFView
import kom.raw.pdfreader.listener.OnLoadCompleteListener
import kom.raw.pdfreader.listener.OnPageChangeListener
import kom.raw.pdfreader.listener.OnPageErrorListener
import kom.raw.pdfreader.scroll.DefaultScrollHandle
import kom.raw.pdfreader.util.FitPolicy
import timber.log.Timber

class PDFWithScaleActivity : BaseActivity(), OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @Inject
    lateinit var mRxSharedPreferences: RxSharedPreferences

    @Inject
    lateinit var mThemeModel: PDFModel

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    private var mUnbinder: Unbinder? = null

    @BindView(R.id.pdfView)
    lateinit var pdfView: PDFView

    /**
     * Starts at 1 and is passed to defaultPage when the document loads; onPageChanged later
     * overwrites it with the page the viewer reports.
     */
    var pageNumber = 1

    var mPDFName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_reader)

        // Binding must run before display, which uses the lateinit pdfView; calling display first
        // would throw an uninitialized property error.
        mUnbinder = ButterKnife.bind(this)

        // Injection must finish before the mThemeModel read further down in onCreate.
        DaggerPDFComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .pDFModule(PDFModule())
            .build()
            .inject(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(window, R.color.layout_background, null, null)
        }

        // Saved state takes priority over intent extras, and only one source is read; if the key
        // is missing there, mPDFName stays null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PDF_NAME)) {
                mPDFName = savedInstanceState.getString(PDF_NAME)
            }
        } else if (intent.extras != null) {
            val bundle: Bundle = intent.extras!!
            if (bundle.containsKey(PDF_NAME)) {
                mPDFName = bundle.getString(PDF_NAME)
            }
        }

        display(mPDFName)

        ImageUtility.loadImageWithTint(this, mHome, mThemeModel.getActionBarBack(), resources.getColor(R.color.imageTint))

        mToolbar.setTitle(R.string.enhance_title)
        mToolbar.setTitleTextColor(resources.getColor(R.color.mainText))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PDF_NAME, mPDFName)
    }

    override fun onDestroy() {
        // mUnbinder is null only if onCreate never reached the ButterKnife bind call.
        mUnbinder?.unbind()

        super.onDestroy()
    }

    @OnClick(R.id.iv_home)
    fun onClick(view: View){
        when(view.id){
            R.id.iv_home -> finish()
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
        // Example: name "guide.pdf" on page 2 of 10 gives the title "guide.pdf 2 / 10"; a null
        // name is formatted as "null".
        title = String.format("%s %s / %s", mPDFName, page, pageCount)
    }

    private fun display(assetFileName: String?) {
        mPDFName = assetFileName

        title = assetFileName

        // A null name becomes an empty string, so fromAsset is still called with a value.
        pdfView.fromAsset(mPDFName ?: "")
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .pageFitPolicy(FitPolicy.WIDTH)
            .enableMenu(false)
            .load()
    }

    override fun loadComplete(nbPages: Int) {
        val meta = pdfView.documentMeta
        meta?.let{
            Timber.e("title = %s", meta.title)
            Timber.e("author = %s", meta.author)
            Timber.e("subject = %s", meta.subject)
            Timber.e("keywords = %s", meta.keywords)
            Timber.e("creator = %s", meta.creator)
            Timber.e("producer = %s", meta.producer)
            Timber.e("creationDate = %s", meta.creationDate)
            Timber.e("modDate = %s", meta.modDate)
        }

        // Logging starts with a single dash for top-level bookmarks.
        printBookmarksTree(pdfView.tableOfContents, "-")
    }

    /**
     * Walks the bookmark tree depth first, adding one dash per level: top-level entries get "-",
     * their children "--", and so on. Null entries and their subtrees are skipped.
     */
    fun printBookmarksTree(tree: List<PdfDocument.Bookmark?>, sep: String) {
        for (b in tree) {
            b?.let{
                Timber.e("%s %s, p %d", sep, b.title, b.pageIdx)
                if (b.hasChildren()) {
                    printBookmarksTree(b.children, "$sep-")
                }
            }

        }
    }

    override fun onPageError(page: Int, t: Throwable?) {
        Timber.e("Cannot load page %s", page)
    }

    companion object {
        private const val PDF_NAME = "PDF_NAME"

        /**
         * Builds the launch intent under the same key that onCreate reads and onSaveInstanceState
         * writes; a null file name is stored as null.
         */
        @JvmStatic
        fun newInstance(context: Context?, fileName: String?): Intent {
            val intent = Intent(context, PDFWithScaleActivity::class.java)
            intent.putExtra(PDF_NAME, fileName)
            return intent
        }
    }
}
