package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.timepicker_kt.utilities.dpToPx

/**
 * Presenter for the help-me-reply screen. It connects mView and mModel and handles the threads
 * sheet, image previews and objective selection. Every subscription it creates is collected in
 * mDisposable.
 */
class HelpMeReplyPresenter(
    @JvmField internal val mView: HelpMeReplyView,
    private val mModel: HelpMeReplyModel,
) : UploadPresenter(), OnLoadMoreListener, OnClickHelpMeReplyListener,
    AdapterSearchListener, OnLoadImageCallback {
    /**
     * Assigned only inside showThreadsBottomSheetsDialog. Reading it before that dialog has been
     * opened once throws UninitializedPropertyAccessException. Each later opening replaces it with
     * a new adapter.
     */
    private lateinit var mEricThreadsAdapter: TeamExpertAIThreadsAdapter

    fun hideSkeleton() {
        // Keeps the skeleton on screen for two seconds. The timer runs off the main thread and the
        // view call is observed on the main thread, because views may only be touched there. The
        // timer is held in mDisposable, so clearing it cancels a pending hide.
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mView.hideSkeleton() },
                { e: Throwable -> doError(e) }
            )
        )
    }

    fun showThreadsBottomSheetsDialog() {
        val context = mModel.context ?: return

        // A new dialog is built on every call. Nothing from a previous opening is reused, apart
        // from the adapter field, which is overwritten.
        val menuDialog = BottomSheetDialog(context, R.style.SheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_threads_layout, null))
        menuDialog.setCancelable(true)
        // Asks for the soft keyboard to be shown whenever this dialog's window gains focus. This
        // is skipped when the dialog has no window.
        if (menuDialog.getWindow() != null) menuDialog.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // With skipCollapsed the sheet moves straight between expanded and hidden, with no
        // half-height stop when dragged down.
        menuDialog.getBehavior().setSkipCollapsed(true)
        // The peek height is derived from the screen height through dpToPx, so the sheet opens at
        // full height rather than partly collapsed.
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.context, SingletonContext.screenSize.y))
        // The `!!` means sf_threads_layout must contain recycler_view. If it does not, this throws
        // NullPointerException before the dialog is shown.
        val mMenuList = menuDialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // This runs before threadsSize and threadsArray are read below. Whatever it changes is
        // therefore reflected in both the list height and the adapter data.
        mModel.initArchiveChat()
        initMenuHeight(mMenuList, mModel.threadsSize)
        val mIntentSubject = PublishSubject.create<TeamExpertAIThreadActionModel>()
        mEricThreadsAdapter = TeamExpertAIThreadsAdapter(mIntentSubject)
        mMenuList.setLayoutManager(LinearLayoutManager(mModel.context))
        mMenuList.setAdapter(mEricThreadsAdapter)
        // This subscription goes into mDisposable, not into the dialog. It lives until the
        // presenter's disposables are cleared, even after the sheet is dismissed. The subject is
        // created fresh for each dialog, so taps from an old sheet never reach a new one.
        mDisposable.add(mIntentSubject.subscribe { m: TeamExpertAIThreadActionModel ->
            mView.showSkeleton()
            // Clears the previous thread's messages, images and cached data before the new thread
            // is applied. Otherwise old content would remain mixed into the list that messages()
            // fills.
            initNewThread()
            // A thread counts as the archive only when its userState.threadId equals the
            // chat_archive_id string resource. A null thread or null userState makes the
            // comparison null == string, which is false, so it is handled as a normal dialog.
            val isArchive = (m.thread?.userState
                ?.threadId == SingletonContext.getString(R.string.chat_archive_id))
            if (isArchive) {
                mModel.addStatisticList("HMR/Chats History/Archive")
            } else {
                mModel.addStatisticList("HMR/Chats History/Dialog")
            }
            // The archive flag and currentThread must be set before messages() runs, so that
            // messages are loaded for the thread that was just tapped and not the previous one.
            mModel.setIsArchiveChat(isArchive)
            mModel.currentThread = m.thread
            messages()
            // The sheet closes only after the DURATION_500 delay, and the dismiss is delivered on
            // the Android main thread. Observable.just(mView) serves only as a timed trigger; its
            // value is ignored.
            mDisposable.add(Observable.just(mView).delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { v: HelpMeReplyView? -> menuDialog.dismiss() },
                    { e: Throwable -> doError(e) }
                )
            )
        })
        // The close icon is optional. If the layout lacks img_close, the sheet can still be closed
        // because it is cancelable.
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        // Data is set after the adapter is attached and its subject is subscribed. The row
        // matching selectedThreadID is passed in together with the list, so taps from the first
        // frame onward are handled.
        mEricThreadsAdapter.setData(mModel.threadsArray, mModel.selectedThreadID)

        menuDialog.show()
    }

    /**
     * Resets both model and view to an empty thread: messages, objective type, business profile,
     * images, cached data and the preview strip are all cleared. newThread is set to false.
     */
    private fun initNewThread() {
        mModel.newThread = false
        mModel.clearMessages()
        mView.clearList()
        mModel.mObjectiveType = ""
        mModel.mBusinessProfile = ""
        mModel.clearImages()
        mModel.clearCashedData()
        mView.initPreviewImagesList(ArrayList())
    }

    /**
     * Shows the image at the given path or URL in a full-height sheet. The same layout and
     * behaviour are used as in the Bitmap overload below.
     */
    fun showPreviewImage(image: String?) {
        // blockUi is paired with the unblockUi at the end. show() returns without waiting for the
        // sheet to be closed, so the UI is blocked only while the sheet is being built, not while
        // it stays open.
        mModel.blockUi()
        // With no context, nothing is shown and the method returns at this point.
        val context = mModel.context ?: return

        val menuDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_help_me_reply_preview_image_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.getBehavior().setSkipCollapsed(true)
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.context, SingletonContext.screenSize.y))
        // This may be null if the layout lacks iv_imagePreview. It is passed to ImageUtility.load
        // as it is.
        val iv_image = menuDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        ImageUtility.load(menuDialog.getContext(), image, iv_image, 0)
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        menuDialog.show()
        mModel.unblockUi()
    }

    /**
     * Bitmap variant of the preview. A null bitmap leaves the ImageView with no image, so an empty
     * sheet is shown.
     */
    fun showPreviewImage(image: Bitmap?) {
        mModel.blockUi()
        val context = mModel.context ?: return

        val menuDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_help_me_reply_preview_image_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.getBehavior().setSkipCollapsed(true)
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.context, SingletonContext.screenSize.y))
        val iv_image = menuDialog.findViewById<ImageView>(R.id.iv_imagePreview)
        // Skipped when the layout has no iv_imagePreview. The sheet still opens, just without an
        // image.
        if (iv_image != null) iv_image.setImageBitmap(image)
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        menuDialog.show()
        mModel.unblockUi()
    }

    companion object {
        /**
         * Routes a search stream error to the common doError handler on the given presenter.
         */
        private fun initSearchListeners_lambda_90(this_: HelpMeReplyPresenter, e: Throwable) {
            this_.doError(e)
        }

        private fun prepareImageThumbnail_lambda_32(result: Boolean?) {
        }

        private fun respondGalleryListener_lambda_66(e: Throwable) {
        }

        /**
         * Forwards all twenty arguments unchanged and in the same order. Every one may be null;
         * any null handling happens in the target function.
         */
        fun selectObjectiveWrapper67(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_67(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper68(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_68(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper69(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_69(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper70(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_70(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper71(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_71(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper72(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_72(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper73(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_73(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper74(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_74(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper75(
            btnLifeStyle: AppCompatCheckedTextView?,
            this_: HelpMeReplyPresenter?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            selectObjective_lambda_80_lambda_79_lambda_75(
                btnLifeStyle, this_, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }

        fun selectObjectiveWrapper76(
            this_: HelpMeReplyPresenter?,
            btnLifeStyle: AppCompatCheckedTextView?,
            btnStartUp: AppCompatCheckedTextView?,
            btnDaughtyMom: AppCompatCheckedTextView?,
            btnLimitedOffer: AppCompatCheckedTextView?,
            btnEvent: AppCompatCheckedTextView?,
            btnPodCast: AppCompatCheckedTextView?,
            btnIG: AppCompatCheckedTextView?,
            btnLinkedIn: AppCompatCheckedTextView?,
            btnOverLove: AppCompatCheckedTextView?,
            menuListview2: CheckedTextView?,
            menuListview3: CheckedTextView?,
            menuListview4: CheckedTextView?,
            menuListview5: CheckedTextView?,
            menuListview6: CheckedTextView?,
            menuListview7: CheckedTextView?,
            menuListview8: CheckedTextView?,
            menuListview9: CheckedTextView?,
            menuListview0: CheckedTextView?,
            btnInfoHub: View?,
        ) {
            // Unlike the other wrappers, this one takes this_ as the first parameter and forwards
            // it first. Callers must pass arguments in this order, not the btnLifeStyle-first
            // order.
            selectObjective_lambda_80_lambda_79_lambda_76(
                this_, btnLifeStyle, btnStartUp, btnDaughtyMom, btnLimitedOffer,
                btnEvent, btnPodCast, btnIG, btnLinkedIn, btnOverLove,
                menuListview2, menuListview3, menuListview4, menuListview5, menuListview6,
                menuListview7, menuListview8, menuListview9, menuListview0, btnInfoHub
            )
        }
    }
}
