/*
 * Drives the paged files-or-links screen by connecting view events to the model and to network
 * requests. On init it reads the tab from the saved bundle, sets up the view and the two click
 * streams, and loads the first page. Page loads, refreshes and deletes all run on the io
 * scheduler, and their results are handled on the Android main thread. Every subscription goes
 * into the shared CompositeDisposable, and a successful delete posts an EventBus event so other
 * screens can refresh their attachments.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateAttachmentEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

class SalesFilesLinksAllPresenter(private val mView: SalesFilesLinksAllView,
                               private val mModel : SalesFilesLinksAllModel,
                               schedulers: RxSchedulers,
                               disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Built once from the model's activity with an empty message and reused for every delete.
     */
    private var mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity, "")

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Without the tab key the screen is closed by a back press, yet the setup below still runs
        // with tabID left at -1.
        if (savedInstanceState?.containsKey(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE) == true){
            mModel.tabID = savedInstanceState.getInt(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE)
            // Clearing the bundle means later reads of it no longer find the tab key.
            savedInstanceState.clear()
        } else mModel.onBackPressedActivity()
        mView.initView(mModel)
        respondToClick()
        clickMyImagesItemClickListener()
        getContent()
    }

    /**
     * Handles toolbar, refresh and load-more events from one stream of ids.
     */
    private fun respondToClick() {
        mDisposable.add(mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { onNext ->
                when (onNext) {
                    R.id.iv_home ->{
                        mModel.onBackPressedActivity()
                    }
                    // A refresh resets paging and stored items before loading, so the new request
                    // starts again from offset 0.
                    AppScope.SWIPE_REFRESH_ID ->{
                        mModel.clearData()
                        mView.clearAdapter()
                        getContent()
                        // The swipe indicator is hidden right after the request starts, while the
                        // request shows its own progress.
                        mView.hideRefresh()
                    }
                    // Load-more fetches whatever page the model currently points to.
                    AppScope.LOAD_MORE -> getContent()
                    else -> {}
                }
            }
        )
    }

    /*** file and link item actions  **/
    private fun clickMyImagesItemClickListener() {
        // Each item event carries an action code and the content item it applies to.
        mDisposable.add(mView.onMyImagesItemClick()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { response: SalesContentActionModel ->
                when(response.action){
                    0 -> { mModel.showDeleteDialogByTabID(response) } // delete
                    1 -> { // copy to clipboard
                        // Copies the item's value text; the confirmation is shown through doError
                        // as a plain message.
                        ClipboardUtility.copyToClipboard(mModel.activity, response.value.value)
                        doError(SingletonContext.getString(R.string.copied_to_clipboard))
                    }
                    // Ends the screen with the item as its result.
                    2 -> mModel.setResult(response.value) // pick and go back with result to message presentView
                    else -> {}
                }
            }
        )
    }

    // loads the next page of files or links for the current tab
    private fun getContent(){
        // The load flag is cleared only on a response with a body, so after a null body or a
        // network error it stays set.
        mView.setIsLoaded(true) // enter load mode
        mView.showProgress()
        mDisposable.add(mModel.getContentByType()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                val mData = response.body()
                // A response with no body, such as an error status, is passed to doError and the
                // page is not advanced.
                if (mData == null) {
                    doError(response)
                } else {
                    mModel.setData(mData)
                    // The model is updated before the view gets the new page.
                    mModel.updatePagingData() // increment page number for future request
                    mView.initMyImages(mData)
                    mView.setIsLoaded(false) // release load mode
                }
                mView.hideProgress()
            }, { error ->
                mView.hideProgress()
                doError(error)
            })
        )
    }


    /**
     * Blocks the UI and shows the full-screen dialog until the delete succeeds or fails; both
     * paths unblock it and dismiss the dialog.
     */
    fun getDeleteContent(item: SalesContentActionModel?) {
        mModel.blockUi()
        mFullScreenProgressDialogLoad.show()
        // A null item sends id -1.
        mDisposable.add(mModel.getDeleteContent(item?.value?.id ?: -1)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // passed to doError.
                if (response.code() == 200) {
                    when(mModel.tabID){
                        // No message appears for tabs other than 0 or 1, but the event is still
                        // posted and the item is still removed.
                        0 -> doError(SingletonContext.getString(R.string.file_link_deleted)) // file
                        1 -> doError(SingletonContext.getString(R.string.link_deleted)) // link
                    }
                    // Posted before the row is removed so that listeners learn the attachments
                    // changed.
                    EventBus.getDefault().post(SalesUpdateAttachmentEvent())
                    mView.deleteItem(item)
                } else doError(response)
            }, { error ->
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                doError(error)
            }))
    }

}
