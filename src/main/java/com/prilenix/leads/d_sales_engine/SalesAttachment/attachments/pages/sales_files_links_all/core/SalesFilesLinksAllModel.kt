/*
 * Holds the state and network calls behind a paged list of sales files or links and turns the
 * user's choices into activity results or delete dialogs. The tab id decides the content type sent
 * to the server, the flag in the returned result and which delete texts are shown. Pages build up
 * in an in-memory list: the presenter fetches with getContentByType, then calls setData and
 * updatePagingData after each good response, and calls clearData before a refresh.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.f_image.view.collage_chooser.dagger.CollageImagesScope

import io.reactivex.Observable

import retrofit2.Response

/**
 * Error display is passed to the fragment, and the base model gets the fragment's activity, which
 * may be null before it is attached.
 */
class SalesFilesLinksAllModel(private val mContext      : SalesFilesLinksAllFragment,
                           apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * The page number read here sets the request offset; clearData replaces this object so paging
     * starts again at page 0.
     */
    var mPagingModel : PagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)

    /**
     * Stays -1 until the presenter reads the tab from the arguments; 0 means files and 1 means
     * links.
     */
    var tabID                   = -1
    /**
     * Nullable, but setData recreates it when null, so pages can always be appended.
     */
    var mSalesMyImages          : ArrayList<SalesContentItem>? = ArrayList()
    private var mApiEastus      : EastusApi = apiHolder.apiEastus()!!

    override fun showErrorDialog(throwable: Throwable) { mContext.showErrorDialog(throwable) }

    override fun showErrorDialog(throwable: Throwable, action: Int) { mContext.showErrorDialog(throwable, action) }

    override fun showErrorMessage(errorMessage: String) { mContext.showErrorMessage(errorMessage)  }

    /**
     * Sends the chosen item back to the activity that opened this screen, then closes it.
     */
    fun setResult(item: SalesContentItem){
        val returnIntent = Intent().apply{
            this.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, item.value)
            this.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_ID, item.id)
            this.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_NAME, item.params?.name)
            // The type flag is true only for the links tab; files and any other tab send false.
            if(tabID==1) this.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, true)
            else this.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, false)
        }
        // Throws if the fragment is no longer attached to an activity.
        activity!!.setResult(Activity.RESULT_OK, returnIntent)
        finishActivity()
    }

    /**
     * The offset is the page number times the page size, so page 0 starts at 0 and page 2 starts
     * at twice the page size; results are sorted by CreatedOn.
     */
    fun getContentByType() : Observable<Response<ArrayList<SalesContentItem>>> {
        return mApiEastus.getSalesContent("Bearer " + getTokenAccountInstance(), getAccountEmailTimestampInstance(),
            mPagingModel.pageNo * AppScope.LIST_ITEMS_SIZE, AppScope.LIST_ITEMS_SIZE, "CreatedOn", false, getContentType())
    }

    /**
     * Resets paging and empties the stored items in place, so the list object itself is kept.
     */
    fun clearData(){
        mPagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)
        this.mSalesMyImages?.clear()
    }

    /**
     * Appends rather than replaces, so each loaded page adds to earlier ones.
     */
    fun setData(salesContentItems: ArrayList<SalesContentItem>) {
        if(mSalesMyImages==null){
            mSalesMyImages = ArrayList()
        }
        this.mSalesMyImages?.addAll(salesContentItems)
    }

    /**
     * Called only after a page loads with a body, so a failed request retries the same page.
     */
    fun updatePagingData(){
        mPagingModel.incrementPage()
    }


    /**
     * Maps the tab to the server's content type; any tab other than 0 or 1 gives an empty type.
     */
    private fun getContentType(): String {
        return when(tabID){
            0 -> "File" // my files
            1 -> "Link" // my links
            else -> {""}
        }
    }

    /**
     * Deletes on the server by id only and returns the raw response so the caller can check its
     * code.
     */
    fun getDeleteContent(contentID: Int) : Observable<Response<Void>> {
        return mApiEastus.deleteSalesContent("Bearer " + getTokenAccountInstance(), contentID)
    }

    /**
     * Shows a dialog only for tabs 0 and 1; any other tab shows nothing. Color.parseColor throws
     * if the stored primary color is not a valid color string.
     */
    fun showDeleteDialogByTabID(item: SalesContentActionModel){
        if(tabID == 0 ) // delete file
            mContext.showDeleteDialog(item,
            SingletonContext.getString(R.string.file_deleted_title) ,
            SingletonContext.getString(R.string.file_deleted_description),
            Color.parseColor(colorPrimary.get())
        )
        else if(tabID == 1 ) // delete link
            mContext.showDeleteDialog(item,
            SingletonContext.getString(R.string.link_deleted_title),
            SingletonContext.getString(R.string.link_deleted_description),
            Color.parseColor(colorPrimary.get()))
    }
}
