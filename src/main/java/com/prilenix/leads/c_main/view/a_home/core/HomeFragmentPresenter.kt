/*
 * Drives the home screen. It clears the model and then loads avatars, teams, joined teams and team
 * announcements one after another, and only then asks the model to build the home cards for the
 * view. Clicks on cards, avatars, header icons and swipe refresh arrive from the view as Rx
 * streams that init subscribes to. Each click is mapped by holder, action or view IDs onto model
 * calls that open screens, show dialogs or post EventBus events. All subscriptions share
 * mDisposable, and a saved-state flag can make init fetch the newest Eric message and open its
 * thread.
 */
package com.prilenix.leads.c_main.view.a_home.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamScreen
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageResponseItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.a_home.list.HomeActionModel
import com.prilenix.leads.c_main.view.a_home.list.HomeAvatarActionModel
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIScope
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawStaticFullScreenPD
import kom.raw.timepicker_kt.utilities.dpToPx
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber

/**
 * Keeps the view and model for every handler below; the schedulers and composite disposable go to
 * BasePresenter and are used here as mRxSchedulers and mDisposable.
 */
class HomeFragmentPresenter(
  val mView: HomeFragmentView,
  val mModel: HomeFragmentModel,
  schedulers: RxSchedulers,
  disposable: CompositeDisposable
                           ) :
  BasePresenter(schedulers, disposable, mView, mModel) {

  /**
   * Full-screen progress dialog created once with the presenter and an empty text; the avatar
   * handler reuses it while a team screen opens, and showProgressDialogAutoDismiss closes it after
   * DURATION_3000.
   */
  var mDeepLinkPD: RawStaticFullScreenPD =
    createFullScreenStaticProgressDialog(mModel.getActivity() as Context, "")


  /**
   * ****************************************************************************************
   * INIT
   *
   */

  override fun init(savedInstanceState: Bundle?) {

    super.init(savedInstanceState)
    if (savedInstanceState != null) {

      // When the bundle carries the notification key, a true value fetches the newest Eric message
      // before the cards load.
      if (savedInstanceState.containsKey(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE)) {

        if (savedInstanceState.getBoolean(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE)) {

          getEricNewMessage()

        }
        // Clearing runs whether the flag was true or false, so the same bundle can't trigger the
        // fetch twice; a bundle without the key is left untouched.
        savedInstanceState.clear()
      }
    }
    // The view is set up before the first load, because getLoadCards at once shows progress and
    // the skeleton on it and later fills its card list.
    mView.initView(mModel)
    getLoadCards()
    Timber.d("SORTED TEAMS LOAD CARDS-------------1-------------- ")
    // The three click streams join mDisposable, so they end together with every load and delay
    // started below.
    mDisposable.add(respondListener())
    mDisposable.add(respondHomeCardsClick())
    mDisposable.add(respondAvatarActionListener())
  }

  /**
   * Avatar taps: the Eric avatar maps action 0 to the Eric AI screen and 1 to its notification
   * thread, and any other action does nothing. Every other avatar first checks its team through
   * getTeam and only then navigates.
   */
  private fun respondAvatarActionListener(): Disposable {
    return mView.respondAvatarActionListener()
      .subscribeOn(mRxSchedulers.io())
      .observeOn(mRxSchedulers.androidThread())
      .subscribe({ homeAvatarActionModel: HomeAvatarActionModel ->
                   if (homeAvatarActionModel.avatarsResponseItem
                                            .id == EricAIScope.ERIC_AVATAR_ID
                   ) {

                     when (homeAvatarActionModel.actionID) {
                       0    -> {
                         mModel.startEricAiActivity()
                       }
                       1    -> {
                         mModel.startEricNotificationThreadActivity()
                       }
                     }

                   } else {

                     // A missing teamId becomes -1 before the lookup; getTeam reports false on a
                     // null body or failed request and has already shown the 'no longer
                     // accessible' message by then.
                     getTeam(
                       teamID = homeAvatarActionModel.avatarsResponseItem
                         .teamId ?: -1
                            ) {

                       if (it) {

                         // The dialog covers the short wait before the navigation event and closes
                         // itself after DURATION_3000.
                         showProgressDialogAutoDismiss(
                           mDeepLinkPD,
                           AppScope.DURATION_3000
                                                      )

                         // The GoToTeamScreen post waits DURATION_500 and runs on the main thread.
                         // Action 0 sends false as the last argument and any other action sends
                         // true, while the middle argument is true for any avatar ID other than
                         // -1.
                         mDisposable.add(Observable.just(true)
                                           .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                                           .subscribeOn(mRxSchedulers.io())
                                           .observeOn(mRxSchedulers.androidThread())
                                           .subscribe { boolean ->
                                             if (homeAvatarActionModel.actionID == 0) {
                                               EventBus.getDefault().post(
                                                 GoToTeamScreen(
                                                   homeAvatarActionModel.avatarsResponseItem
                                                     .teamId,
                                                   homeAvatarActionModel.avatarsResponseItem
                                                     .id != -1,
                                                   false
                                                               )
                                               )
                                             } else {
                                               EventBus.getDefault().post(
                                                 GoToTeamScreen(
                                                   homeAvatarActionModel.avatarsResponseItem
                                                     .teamId,
                                                   homeAvatarActionModel.avatarsResponseItem
                                                     .id != -1,
                                                   true
                                                               )
                                               )
                                             }
                                           }
                         )

                       } else {
                         // When the team check fails, the whole home is reloaded from scratch
                         // through getLoadCards.
                         getLoadCards()
                       }
                     }
                   }

                 },
            { e ->
              doError(e)
            }
      )
  }


  /**
   * Stores a contact and a type for the Sales AI screen and opens its page 1 only if
   * needOpenSalesAIPage armed it; an empty contactID is dropped before the delay starts.
   */
  fun openSalesAIPage(contactID: String, diskType: String) {
    Timber.d("openSalesAIPage: $contactID - $diskType")
    if (!RawTextUtils.isEmpty(contactID)) {
      // No schedulers are set, so after DURATION_500 the lambda runs on the thread RxJava's delay
      // emits on rather than being moved to the main thread.
      mDisposable.add(Observable.just(true)
                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                        .subscribe { boolean ->
                          mModel.contactID = contactID
                          mModel.diskType = diskType

                          // Both stored values must be non-empty, and diskType is checked only
                          // here. Example: isOpenState true, contactID "42" and an empty diskType
                          // store both values but keep isOpenState true and open nothing.
                          if (mModel.isOpenState && (!RawTextUtils.isEmpty(mModel.contactID) && (!RawTextUtils.isEmpty(
                              mModel.diskType
                            )))) {
                            // The flag is reset before opening, so a later call opens nothing
                            // until needOpenSalesAIPage(true) runs again.
                            mModel.isOpenState = false
                            mModel.startSalesAiActivity(1)
                          }
                        })
    }
  }

  /**
   * Arms or disarms the one-time opening done by openSalesAIPage; it only sets the model flag and
   * opens nothing itself.
   */
  fun needOpenSalesAIPage(isOpenState: Boolean) {
    mModel.isOpenState = isOpenState
  }

  /**
   * ****************************************************************************************
   * HOME ACTION RESPONDS
   *
   */
  private fun respondHomeCardsClick(): Disposable {
    // Card taps are routed by holderID, then actionID; any pair not listed below falls through the
    // when blocks and does nothing.
    return mView.respondHomeListener()
      .subscribeOn(mRxSchedulers.io())
      .observeOn(mRxSchedulers.androidThread())
      .subscribe({ cardActionModel: HomeActionModel ->
                   when (cardActionModel.holderID) {
                     1    -> { // CARD 1 (SOCIAL AI)
                       when (cardActionModel.actionID) {
                         0    -> {
                           // Comparing with true means only an explicit true shows the unavailable
                           // dialog; otherwise the Social AI screen opens on selectedPage -2 as a
                           // quick post with isGMSP true.
                           if (cardActionModel.isNeedToShowDialog == true) {
                             mModel.showSocialAINotAvailableDialog(
                                SingletonContext.getString(R.string.grow_my_social_dialog_title),
                                SingletonContext.getString(R.string.grow_my_social_dialog_description),
                                SingletonContext.getString(R.string.ok),
                             )
                           } else {
                             mModel.startSocialAiActivity(
                               actionSurprise = false,
                               selectedPage = -2,
                               isQuickPost = true,
                               isGMSP = true)
                           }
                         }
                         // Same pattern as action 0 with the generate-leads dialog texts, but the
                         // screen opens with isGMSP false.
                         1    -> {
                           if (cardActionModel.isNeedToShowDialog == true) {
                             mModel.showSocialAINotAvailableDialog(
                                SingletonContext.getString(R.string.generate_leads_dialog_title),
                                SingletonContext.getString(R.string.generate_leads_dialog_description),
                                SingletonContext.getString(R.string.ok),
                             )
                           } else {
                             mModel.startSocialAiActivity(
                               actionSurprise = false,
                               selectedPage = -2,
                               isQuickPost = true,
                               isGMSP = false)
                           }
                         }
                         // Action 2 shows the leads-into-customers dialog or calls gotoSocial2Lead
                         // instead of opening the Social AI screen.
                         2    -> {
                           if (cardActionModel.isNeedToShowDialog == true) {
                             mModel.showSocialAINotAvailableDialog(
                                SingletonContext.getString(R.string.leads_into_customers_dialog_title),
                                SingletonContext.getString(R.string.leads_into_customers_dialog_description),
                                SingletonContext.getString(R.string.ok) ,)
                           } else {
                             mModel.gotoSocial2Lead()
                           }

                         }
                         // Action 4 opens the same screen as action 0 but skips the
                         // isNeedToShowDialog check.
                         4    -> {
                           mModel.startSocialAiActivity(
                             actionSurprise = false,
                             selectedPage = -2,
                             isQuickPost = true,
                             isGMSP = true)
                         }
                         // Actions 5 and 6 open the Sales AI screen on page 0 and page 1.
                         5    -> {
                           mModel.startSalesAiActivity(0)
                         }
                         6    -> {
                           mModel.startSalesAiActivity(1)
                         }
                       }

                     }
                     // Same two Eric targets as the Eric avatar in respondAvatarActionListener.
                     3    -> { // CARD 3 (ERIC AI MESSAGE)
                       when (cardActionModel.actionID) {
                         0    -> {
                           mModel.startEricAiActivity()
                         }
                         1    -> {
                           mModel.startEricNotificationThreadActivity()
                         }
                       }
                     }
                     4    -> { // CARD 4 (TEAM EXPERT)
                       when (cardActionModel.actionID) {
                         0    -> {
                           mModel.startTrainAiActivity()
                         }
                         1    -> {
                           mModel.startChatAiActivity()
                         }
                         2    -> {
                           mModel.starAffiliate()
                         }
                         3    -> {
                           mModel.startSalesAiActivity(0)
                         }
                         // Unlike every card-1 action, this opens Social AI with actionSurprise
                         // true and isQuickPost false.
                         4    -> {
                           mModel.startSocialAiActivity(
                             actionSurprise = true,
                             selectedPage = -2,
                             isQuickPost = false,
                             isGMSP = false
                                                       )
                         }

                       }
                     }
                   }
                 },
            { e ->
              doError(e)
            }
      )
  }

  /**
   * ****************************************************************************************
   * END OF HOME ACTION RESPONDS
   *
   */

  /**
   * ****************************************************************************************
   * LOAD CARDS
   *
   */
  fun getLoadCards() {
    Timber.d("ERIC W NEW MESSAGE - HOME 3")
    // Emitting mView through just, subscribed on io and observed on main, runs the body on the
    // main thread after this call returns, so getLoadCards can be called from any thread.
    mDisposable.add(Observable.just(mView)
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe({

                                   // The UI is blocked and both progress and skeleton shown before
                                   // the chain starts; each step below calls its completion on
                                   // success and on error alike, and the chain ignores the
                                   // Boolean.
                                   mModel.blockUi()
                                   mView.showProgress()
                                   mView.showSkeleton()
                                   Timber.d("ERIC W NEW MESSAGE - HOME 4")
                                   // Loads each data set in turn, then builds the cards
                                   clearData { clearDataComplete ->
                                     getAvatars { getAvatarsComplete ->
                                       getTeams { getTeamsComplete ->
                                         getJoinedTeams { getJoinedTeamsComplete ->
                                           getTeamsAnnouncements { getTeamsAnnouncementsComplete ->
                                             mDisposable.add(Observable.just(mView)
                                               .subscribeOn(mRxSchedulers.io())
                                               .observeOn(mRxSchedulers.androidThread())
                                               .subscribe({

                                                            // Reached once getTeamsAnnouncements completes,
                                                            // whatever the earlier results were, so the cards
                                                            // are built from whatever clearData left and the
                                                            // four loads then added.
                                                            mView.setCards(mModel.initHomeCards())
                                                            mView.updateNewEricMessageState()
                                                            mModel.unblockUi()
                                                            hideProgress()
                                                            mView.hideSkeleton()
                                                            Timber.d("ERIC W NEW MESSAGE - HOME 5")

                                                          },
                                                          { e ->
                                                            mModel.unblockUi()
                                                            // The error path undoes the same three UI states as
                                                            // the success path before reporting the error.
                                                            hideProgress()
                                                            mView.hideSkeleton()
                                                            doError(e)
                                                            Timber.d("ERIC W NEW MESSAGE - HOME 6")

                                                          }
                                               ))
                                           }
                                         }
                                       }
                                     }
                                   }

                                 },
                                 { e ->
                                   doError(e)
                                   Timber.d("ERIC W NEW MESSAGE - HOME 7")
                                 }
                      )
    )
  }

  /**
   * Resets the model's loaded data on the main thread before any load; completion gets true on
   * both paths, so the chain always goes on.
   */
  private fun clearData(
    completion: (Boolean) -> Unit
                       ) {
    mDisposable.add(Observable.just(true)
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe(
                        {
                          mModel.clearData()
                          completion(true)
                        },
                        {
                          completion(true)
                        }
                      ))
  }

  fun getAvatars(
    completion: (Boolean) -> Unit
                ) {
    mDisposable.add(mModel.getAvatars()
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe(
                        {
                          // A null body reports false without touching the model.
                          val result = it.body()
                          if (result != null) {
                            mModel.setAvatars(result)
                            completion(true)
                          } else {
                            completion(false)
                          }
                        },
                        {
                          // A stream error also unblocks the UI and hides progress and skeleton
                          // here, while getLoadCards still moves on to the next step because it
                          // ignores the Boolean.
                          completion(false)
                          mModel.unblockUi()
                          hideProgress()
                          mView.hideSkeleton()
                          doError(it)
                        }
                      ))
  }

  fun getTeams(
    completion: (Boolean) -> Unit
              ) {
    // Responses are held back by DATA_RESPONSE_DELAY before reaching the main thread; getLoadCards
    // runs clearData first, so each reload adds to a freshly reset model.
    mDisposable.add(mModel.newTeams()
                      .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe(
                        {

                          // A null body adds nothing but still reports
                          // true. Only a stream error reports false.
                          val result = it.body()
                          if (result != null) {
                            mModel.addTeams(result)
                          }
                          completion(true)

                        },
                        {
                          completion(false)
                        }
                      ))
  }

  private fun getTeam(
    teamID: Int,
    completion: (Boolean) -> Unit
              ) {

    // Only checks that a team can still be fetched before navigating: the body is not stored, and
    // only whether it was non-null reaches completion.
    mDisposable.add(
      mModel.getTeam(teamID)
        .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe(
          { response ->

            val result = response.body()
            if (result != null) {
            } else {
              // A null body and a failed request show the same message, so the caller can't tell
              // them apart from the Boolean alone.
              doError(SingletonContext.getString(R.string.the_selected_team_is_no_longer_accessible))
            }
            completion((result != null))

          },
          {
            doError(SingletonContext.getString(R.string.the_selected_team_is_no_longer_accessible))
            completion(false)
          }
        )
                  )
  }


  fun getJoinedTeams(
    completion: (Boolean) -> Unit
                   ) {
    // Joined teams go through the same addTeams call as getTeams but without the response delay; a
    // null body adds nothing yet reports true, and only a stream error reports false.
    mDisposable.add(mModel.newJoinedTeams()
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe(
                        {

                          val result = it.body()
                          if (result != null) {
                            mModel.addTeams(result)
                          }
                          completion(true)
                        },
                        {
                          completion(false)
                        }
                      ))
  }


  fun getTeamsAnnouncements(
    completion: (Boolean) -> Unit
                           ) {
    // Last load before the cards are built; announcements are saved only for a non-null body, and
    // completion is false only on a stream error.
    mDisposable.add(mModel.getNewLeaderMessages()
                      .subscribeOn(mRxSchedulers.io())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe(
                        {

                          val result = it.body()
                          if (result != null) {
                            mModel.saveTeamsAnnouncements(result)
                          }
                          completion(true)
                        },
                        {
                          completion(false)
                        }
                      ))
  }

  /**
   * Used by the load paths so hiding the view's progress goes through one method.
   */
  fun hideProgress() {
    mView.hideProgress()
  }


  private fun getEricNewMessage() {
    // Fetches the newest Eric message, stores its parts in the model, posts WorreMessageEvent and
    // opens the notification thread; only HTTP 200 is handled, and other codes and stream errors
    // just log.
    mDisposable.add(mModel.getNewEricMessage()
                      .subscribe(
                        {
                          val result = it as Response<*>
                          if (result.code() == 200) {
                            // The body is cast to a list of NewEricMessageResponseItem, and only
                            // its first item is used.
                            val res = (result.body() as ArrayList<NewEricMessageResponseItem>?)
                            if (!res.isNullOrEmpty()) {

                              // The !! throws when state or worreMessages is null; RxJava passes
                              // an exception thrown in this lambda to the error handler below,
                              // which only logs.
                              val m = getMessage(
                                mModel,
                                res[0].state?.worreMessages!!
                                                )


                              val v = getVideo(
                                mModel,
                                res[0].state?.worreMessages!!
                                                )

                              val id = res[0].id

                              // An empty message text skips storing, the event and the opening,
                              // leaving the model's previous message in place.
                              if (!RawTextUtils.isEmpty(m)) {
                                Timber.e("UPDATE ERIC NEW MESSAGE - HOME")
                                Timber.e(v)
                                mModel.setEricNotificationRawMessage(m)
                                // The pattern matches a letters-only tag such as [x], any text
                                // including line breaks, and a closing [/x] tag; the pair's first
                                // part is stored as the instruction and its second as the message.
                                val pair = regexModString(
                                  m,
                                  "\\[([a-zA-Z]*)]([\\S\\s])*(\\[/([a-zA-Z]*)])",
                                                         )
                                mModel.setEricNotificationVideo(v)
                                mModel.setEricNotificationInstruction(pair.first)
                                mModel.setEricNotificationMessage(
                                  pair.second
                                                                 )
                                // A missing id is stored as -1, and the message is marked unread
                                // so that a later empty response can reopen it.
                                mModel.setEricNotificationMessageID(
                                  id ?: -1
                                                                   )
                                mModel.setEricNotificationMessageRead(
                                  false
                                                                     )
                                EventBus.getDefault()
                                  .post(
                                    WorreMessageEvent()
                                       )

                                Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - HOME 1")
                                mModel.startEricNotificationThreadActivity()
                              }

                            } else {
                              // An empty list falls back to the stored message: while it is unread
                              // the event is posted and the thread opened again, and once read
                              // only the log runs.
                              if (!mModel.isEricNotificationMessageRead()) {
                                Timber.e("UPDATE ERIC MESSAGE BUT IS EMPTY - USED OLD")
                                EventBus.getDefault()
                                  .post(
                                    WorreMessageEvent()
                                       )
                                Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - HOME 2")
                                mModel.startEricNotificationThreadActivity()
                              } else {
                                Timber.e("UPDATE ERIC MESSAGE BUT IS EMPTY !!!")
                              }
                            }
                          } else {
                            Timber.e("UPDATE ERIC MESSAGE ERROR 2")
                          }
                        },
                        {
                          Timber.e("UPDATE ERIC MESSAGE ERROR 3")
                        }
                      ))
  }

  /**
   * Rebuilds all cards with a full getLoadCards; the new-message state reaches the view through
   * updateNewEricMessageState at the end of that chain.
   */
  fun setNewEricMessageState() {
    Timber.d("ERIC W NEW MESSAGE - HOME 2")
    getLoadCards()
    Timber.d("SORTED TEAMS LOAD CARDS-------------3-------------- ")
  }

  /**
   * ****************************************************************************************
   * END OF LOAD CARDS
   *
   */

  /**
   * ******************************************************************************************
   * OPTIONS
   *
   */

  private fun respondListener(): Disposable {
    // throttleFirst passes the first event and drops the rest within DURATION_1000, so a double
    // tap opens one screen or runs one reload; ids not listed below are ignored.
    return mView.listener()
      .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
      .subscribeOn(mRxSchedulers.androidThread())
      .observeOn(mRxSchedulers.androidThread())
      .subscribe { id: Int? ->
        when (id) {
          R.id.iv_refer       -> {
            mModel.starAffiliate()
          }
          R.id.iv_headerEricW -> {
            mModel.startEricNotificationThreadActivity()
          }
          AppScope.SWIPE_REFRESH_ID    -> {
            // The swipe indicator is hidden at once, and getLoadCards then shows its own progress
            // and skeleton while reloading.
            mView.hideRefresh()
            getLoadCards()
            Timber.d("SORTED TEAMS LOAD CARDS-------------2-------------- ")
          }
        }
      }
  }

  /**
   * ******************************************************************************************
   * END OF OPTIONS
   *
   */

  /**
   * ******************************************************************************************
   * SOCIAL FUN
   *
   */

  fun updateAvatar() {
    // Redraws the customer avatar from the model's current data without loading anything.
    mView.initCustomerAvatar(mModel)
  }

  fun showContactMenuBottomSheetsDialog() {
    // Nothing is shown when the model has no context.
    mModel.getContext()
      ?.let {
        val dialog = BottomSheetDialog(it, R.style.SheetDialog)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_contacts_menu_layout, null))
        dialog.setCancelable(true)

        val window: Window? = dialog.window
        if (window != null) {
          // Asks for the soft keyboard to be shown whenever the sheet's window gets focus.
          window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                 )
        }

        // With skipCollapsed the sheet skips the collapsed state when it is hidden after
        // expanding, and the peek height comes from the screen height passed through dpToPx.
        dialog.getBehavior()
          .setSkipCollapsed(true)
        dialog.getBehavior()
          .peekHeight = dpToPx(
          mModel.getContext(),
          SingletonContext.screenSize.y
                              )


           // The cl_action2 row, which calls selectImageGallery, shows only when Social2Lead is
           // available; its click listener is still set below but can't be tapped while the row is
           // GONE.
           if (mModel.isSocial2LeadAvailableInstance()){
             dialog.findViewById<ConstraintLayout>(R.id.cl_action2)?.visibility = View.VISIBLE
           }else{
             dialog.findViewById<ConstraintLayout>(R.id.cl_action2)?.visibility = View.GONE
           }

        dialog.findViewById<ImageView>(R.id.img_close)
          ?.setOnClickListener {
            dialog.dismiss()
          }

        // Each row calls the model, shows progress for DURATION_2000 through
        // initDelayedProgressView and then dismisses the sheet.
        dialog.findViewById<ConstraintLayout>(R.id.cl_action1)
          ?.setOnClickListener {

            mModel.showContactDetails(
              contactID = ""
                                     )

            initDelayedProgressView()
            dialog.dismiss()

          }
        dialog.findViewById<ConstraintLayout>(R.id.cl_action2)
          ?.setOnClickListener {

            mModel.selectImageGallery()

            initDelayedProgressView()
            dialog.dismiss()

          }

        dialog.findViewById<ConstraintLayout>(R.id.cl_action3)
          ?.setOnClickListener {

            mModel.showBulkImport()

            initDelayedProgressView()
            dialog.dismiss()
          }

        dialog.show()
      }
  }

  private fun initDelayedProgressView() {

    // Shows the view's progress at once and hides it after DURATION_2000, whether or not the
    // action it covers has finished.
    mView.showProgress()

    // delay emits on RxJava's own scheduler, so observeOn brings the hide back to the main thread;
    // being in mDisposable, the hide is dropped if those disposables are cleared first.
    mDisposable.add(Observable.just(true)
                      .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                      .subscribeOn(mRxSchedulers.androidThread())
                      .observeOn(mRxSchedulers.androidThread())
                      .subscribe { boolean ->

                        mView.hideProgress()

                      })
  }
}
