/*
 * Runs the industry chooser screen on top of IndustriesModel and IndustriesView. `init` restores
 * the section and screen kind from the saved bundle into the model before anything reads them. It
 * then initialises the view, subscribes to toolbar and item clicks, and loads the list. Each load
 * shows a progress dialog, fetches on the io scheduler and delivers to the view on the main
 * thread. The dialog is hidden on both success and error. Every subscription goes into
 * `mDisposable`.
 */
package com.prilenix.leads.f_image.view.industry_chooser.core

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class IndustriesPresenter(mView: IndustriesView,
                          mModel: IndustriesModel,
                          schedulers: RxSchedulers,
                          disposable: CompositeDisposable)
    :
        BasePresenter(
                schedulers,
                disposable,
                mView,
                mModel) {

    protected var mView: IndustriesView = mView
    var mModel: IndustriesModel = mModel

    private var mProgressDialogLoad: RawGIFPD? = null

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Both keys must be present to restore state. If either is missing, back navigation is
        // requested but `init` still continues. `getIndustry` then finds a null `imageID` and
        // requests back navigation again.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.IMAGE_SECTION) && savedInstanceState.containsKey(AppScope.IMAGE_ID)) {
            // API 33 and above use the typed `getParcelable` overload; older releases use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mModel.setIndustrySection(savedInstanceState.getParcelable(AppScope.IMAGE_SECTION, BaseSectionIndustry::class.java))
            }else {
                mModel.setIndustrySection(savedInstanceState.getParcelable(AppScope.IMAGE_SECTION))
            }
            mModel.setSectionImageID(savedInstanceState.getString(AppScope.IMAGE_ID))

        } else {
            mModel.onBackPressedActivity()
        }

        // Must run after the restore above, since `getIndustry` and the item handlers read the
        // model's `imageID` and `section`.
        mView.initView(mModel)
        clickListener()
        clickItemListener()
        getIndustry()
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            // returned from the editor
            111 -> {
                // The chooser closes only when the editor explicitly sets the extra to true. A
                // missing or false extra leaves the chooser open.
                if(data != null && data.hasExtra(AppScope.NEED_REMOVE_CHOOSER_ACTIVITY) && data.getBooleanExtra(AppScope.NEED_REMOVE_CHOOSER_ACTIVITY, false))
                    mModel.setActivityResult(data)
            }
            // returned from the language chooser
            113 -> {
                // Reloading picks up the newly chosen language, because the model reads the stored
                // language on every fetch.
                getIndustry()
            }
        }
    }

    private fun getIndustry() {
        // An unrecognised or null `imageID` leaves the screen rather than showing an empty list.
        when (mModel.imageID) {
            "SOCIAL_ARTICLES_WITHOUT_HEADER" -> getArticleIndustry()
            "SOCIAL_VIDEO_WITHOUT_HEADER" -> getVideoIndustry()
            else -> mModel.onBackPressedActivity()
        }
    }

    private fun getVideoIndustry() {

        // A new dialog is created for every load and replaces the previous reference in
        // `mProgressDialogLoad`.
        mProgressDialogLoad = createProgressDialog(mModel.activity)
        mProgressDialogLoad!!.show()

        mDisposable.add(
                mModel.getVideoItems(mModel.section!!.getIndustryGroupID())
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                { response ->
                                    if (response.body() != null)
                                        // The body is copied into a mutable list for the view. A
                                        // response with no body, such as an HTTP error where
                                        // Retrofit leaves `body()` null, is passed to `doError`.
                                        mView.setData(mModel, response.body()!!.toMutableList())
                                    else
                                        doError(response)

                                    // The dialog is hidden after either branch, so a failed body
                                    // does not leave it showing.
                                    hideProgress()
                                },
                                { throwable ->
                                    hideProgress()
                                    doError(throwable)
                                }
                        )
        )
    }

    private fun getArticleIndustry() {

        mProgressDialogLoad = createProgressDialog(mModel.activity)
        mProgressDialogLoad!!.show()

        mDisposable.add(
                mModel.getArticleItems(mModel.section!!.getIndustryGroupID())
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                { response ->
                                    if (response.body() != null)
                                        mView.setData(mModel, response.body()!!.toMutableList())
                                    else
                                        doError(response)

                                    hideProgress()
                                },
                                { throwable ->
                                    hideProgress()
                                    doError(throwable)
                                }
                        )
        )
    }

    private fun clickListener() {
        // `iv_home` leaves the screen and `iv_language` asks the fragment to open the language
        // chooser. Any other ID is ignored.
        mDisposable.add(mView.clicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ id ->
                    when (id) {
                        R.id.iv_home -> mModel.onBackPressedActivity()
                        R.id.iv_language -> mModel.startLanguageChooser()
                    }
                }, { throwable ->
                    doError(throwable)
                }))
    }

    private fun clickItemListener() {
        // Every item click is forwarded to the model, which decides between selecting the item and
        // viewing it.
        mDisposable.add(mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ item ->
                    mModel.actionIndustry(item)
                }, { throwable ->
                    doError(throwable)
                }))
    }

    private fun hideProgress() {
        mView.hideProgress()
        // The null check covers calls before any load has created a dialog. Dismissing only a
        // showing dialog avoids dismissing twice.
        if (mProgressDialogLoad != null)
            if (mProgressDialogLoad!!.isShowing)
                mProgressDialogLoad!!.dismiss()
    }
}
