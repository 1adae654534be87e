/*
 * Drives the refer screen. init binds the view to the model, subscribes to the click stream and
 * then loads the refer URL. The screen has two link rows, refer and gift, and each offers copy,
 * email, SMS and share. These actions read the link text currently shown in the view, so they
 * depend on setDataSales having filled it. All subscriptions go into mDisposable.
 */
package com.prilenix.leads.c_main.view.f_refer.view.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

/** ReferFragmentPresenter */
class ReferFragmentPresenter(
  private val mView: ReferFragmentView,
  val mModel: ReferFragmentModel,
  schedulers: RxSchedulers,
  disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {

  @Throws(ParseException::class, OutOfDateRangeException::class)
  override fun init(savedInstanceState: Bundle?) {
    super.init(savedInstanceState)

    // The view gets the model before any click or API result reaches it.
    mView.initView(mModel)

    // Refer a Professional. Refer function
    mDisposable.add(respondListener())
    // Load the refer URL
    getReferURL()
  }

  /** Handles clicks coming from the view */
  private fun respondListener(): Disposable {
    // throttleFirst passes the first click and drops the rest for DURATION_1000 ms. This stops a
    // double tap from opening two share or email screens.
    return mView.listener()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe {
          // An id not listed here falls through with no else branch and is ignored.
          when (it) {
            R.id.iv_home -> {
              mModel.onBackPressedActivity()
            }

            // Refer a Professional. Refer function
            R.id.ll_container_copy_url_sales -> {
              copyText(mView.mCopyURLTextViewSALES.text.toString())
            }
            R.id.ll_container_emailSales -> {
              // The body fills new_email_extra_text with the account first name and the shown
              // link. activity!! throws if the model has no activity.
              mModel.sendEmail(mModel.activity!!, SingletonContext.getString(R.string.check_out_nowsite), String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mCopyURLTextViewSALES.text.toString()))
            }
            R.id.ll_container_smsSales -> {
              mModel.sendSMS(mModel.activity!!, String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mCopyURLTextViewSALES.text.toString()))
            }
            R.id.ll_container_shareSales -> {
              mModel.shareLink(String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mCopyURLTextViewSALES.text.toString()))
            }

            // Refer a Professional. Gift function
            R.id.ll_second_container_copy_url_sales -> {
              // The gift row repeats the refer row's actions, using the second link text view.
              copyText(mView.mSecondCopyURLTextViewSALES.text.toString())
            }
            R.id.ll_second_container_emailSales -> {
              mModel.sendEmail(mModel.activity!!, SingletonContext.getString(R.string.check_out_nowsite),String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mSecondCopyURLTextViewSALES.text.toString()))
            }
            R.id.ll_second_container_smsSales -> {
              mModel.sendSMS(mModel.activity!!, String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mSecondCopyURLTextViewSALES.text.toString()))
            }
            R.id.ll_second_container_shareSales -> {
              mModel.shareLink(String.format(SingletonContext.getString(R.string.new_email_extra_text), mModel.accountFirstName, mView.mSecondCopyURLTextViewSALES.text.toString()))
            }
          }
        }
  }

  /** API: Get Refer URL ********************************************************************************* CALL API ** */
  private fun getReferURL() {
    // The UI is blocked and progress shown before the request. Both the success and error branches
    // undo these, so neither stays stuck.
    mModel.blockUi()
    mView.showProgress()
    mDisposable.add(
      mModel
        .getReferURL()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ response ->
          val body = response.body()

          // Check response: Have data, or not!
          if (body != null) {
            // getCode() from the body is what the view shows as the link.
            mView.setDataSales(mModel, body.getCode())
          } else {
            // With no body, the link fields are set to an empty string. A later copy then reports
            // copy_error.
            mView.setDataSales(mModel, "")
            // The error is shown from the response itself, because a missing body does not reach
            // the throwable branch.
            doError(response)
          }
          mModel.unblockUi()
          mView.hideProgress()
        }, { throwable ->
          mModel.unblockUi()
          // A failed request hides progress before the error dialog, the same order as the success
          // path.
          mView.hideProgress()
          doError(throwable)
        })
    )
  }

  /** Copies the link to the clipboard */
  private fun copyText(link: String){
    // An empty link is not copied and gives copy_error instead.
    if (!RawTextUtils.isEmpty(link)) {
      ClipboardUtility.copyToClipboard(mModel.activity, link)
      // doError is used here to show the "copied" confirmation text, not only failures.
      doError(SingletonContext.getString(R.string.link_copied_to_clipboard))
    } else {
      doError(SingletonContext.getString(R.string.copy_error))
    }
  }
}
