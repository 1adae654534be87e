/*
 * Serves the refer screen's data and actions for the fragment passed in as mContext. It forwards
 * error display to that fragment, builds the refer URL request from the token and email timestamp
 * that BaseActionModel holds, and builds the share chooser. ReferFragmentPresenter subscribes to
 * getReferURL and calls shareLink with the formatted message.
 */
package com.prilenix.leads.c_main.view.f_refer.view.core

import android.app.Activity
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.e_refer.ReferFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

import timber.log.Timber

/** ReferFragmentModel */
class ReferFragmentModel(
  private val mContext: ReferFragment,
  private val mUplineApi: UplineApi,
  rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

  /**
   * Each error overload passes straight through to the fragment, so this model shows no UI of its
   * own.
   */
  override fun showErrorDialog(throwable: Throwable) {
    mContext.showErrorDialog(throwable)
  }

  override fun showErrorDialog(throwable: Throwable, action: Int) {
    mContext.showErrorDialog(throwable, action)
  }

  override fun showErrorMessage(errorMessage: String) {
    mContext.showErrorMessage(errorMessage)
  }

  /** Get Refer URL */
  fun getReferURL(): Observable<Response<ReferResponse>> {
    // The stored token gets a "Bearer " prefix for the auth value. Nothing is sent until the
    // returned Observable is subscribed.
    return mUplineApi.getReferURL(
      "Bearer " + tokenAccountInstance,
      accountEmailTimestampInstance
    )
  }

  /** Let's hide the keyboard from the search function */
  fun hideSearchKeyboard() {
    // activity is null while the fragment is detached, so the keyboard is only hidden when an
    // activity is present.
    if (mContext.activity != null) KeyUtil.hideKeyboard(mContext.activity as Activity)
  }

  /** Share the message */
  fun shareLink(link: String) {
    // The chooser title is an empty string, so the system picker shows without a heading.
    mContext.showOtherAppMenu(Intent.createChooser(getShareIntent(link), ""))
  }
  private fun getShareIntent(link: String): Intent {
    // The plain-text SEND intent carries a fixed subject from resources and the caller's text as
    // the body.
    val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, SingletonContext.getString(R.string.check_out_nowsite))
    shareIntent.putExtra(Intent.EXTRA_TEXT, link)
    return shareIntent
  }

  /** getReferType
   *  Logs the refer type derived from the affiliate program settings
   *  (0..4, or -1 when no case matches).
   * @return Int, always 0 */
  fun getReferType(): Int {
    val base       = affiliateProgramType
    val addon      = additionalAffiliateProgramType
    val isProTrial = isNmProReferAvailableInstance

    // when(true) takes the first branch whose condition holds. For example, base "X", addon empty
    // and isProTrial true skip the first branch and log 2. Base empty with isProTrial true matches
    // no branch and logs -1.
    Timber.d("ReferFragmentModel: " + when (true) {
      (!RawTextUtils.isEmpty(base)
          && RawTextUtils.isEmpty(addon)
          && !isProTrial) -> {
        0
      }
      (!RawTextUtils.isEmpty(base)
          && RawTextUtils.isEmpty(addon)
          && isProTrial) -> {
        2
      }
      (RawTextUtils.isEmpty(base)
          && addon == "GpiThreeEqualsFree"
          && !isProTrial) -> {
        1
      }
      (!RawTextUtils.isEmpty(base)
          && addon == "GpiThreeEqualsFree"
          && !isProTrial) -> {
        3
      }
      (!RawTextUtils.isEmpty(base)
          && addon == "GpiThreeEqualsFree"
          && isProTrial) -> {
        4
      }
      else -> -1
    })

    // The value chosen above is only logged and never returned.
    return 0
  }
}
