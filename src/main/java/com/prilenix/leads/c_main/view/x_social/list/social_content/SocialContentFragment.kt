/*
 * Hosts the social content screen: onCreate builds the Dagger graph and hands lifecycle events to
 * an injected presenter and view, while EventBus events and dialog button presses are relayed to
 * the presenter. The public show and start methods open other activities, and their results come
 * back through four activity result launchers that call the presenter's onActivityResult with a
 * fixed request code. The bus subscription is added in onAttach and removed in onDetach or, while
 * a share is running, when the lifecycle stream ends at DESTROY, which also tears down the dialog,
 * presenter and view.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToBlogAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToFollowersAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostDisableListener
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostFabAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateImage
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateSuggestion
import com.prilenix.leads._base_leadsy.eventbus.social.SocialUpdatePageAction
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentPresenter
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.DaggerSocialContentComponent
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentContextModule
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentModule
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity
import com.prilenix.leads.f_share.ShareActivity
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SocialContentFragment : BaseFragment(), ErrorMessages {

   companion object {
      val TAG: String = SocialContentFragment::class.java.simpleName

      fun newInstance(): SocialContentFragment {
         return SocialContentFragment()
      }
   }

   /**
    * Presenter, view and dialog are lateinit and set only by inject in onCreate; reading them
    * earlier throws UninitializedPropertyAccessException.
    */
   @Inject
   lateinit var mPresenter: SocialContentPresenter

   @Inject
   lateinit var mView: SocialContentView

   @Inject
   lateinit var mDialog: RxDialog

   /**
    * Launchers are registered in field initializers because AndroidX requires
    * registerForActivityResult before the fragment is created. Each launcher forwards only
    * RESULT_OK results that carry a non-null Intent; cancelled or empty results are dropped.
    */
   private val mEditorSocialActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
           ActivityResultContracts.StartActivityForResult()
   ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
         val data = result.data
         if (data != null) {
            // Results from SocialPreviewActivity reach the presenter as request code 111.
            mPresenter.onActivityResult(111,
                    result.resultCode,
                    data)
         }
      }
   }

   private val mShareActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
           ActivityResultContracts.StartActivityForResult()
   ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
         val data = result.data
         if (data != null) {
            // Share results reach the presenter as request code 112.
            mPresenter.onActivityResult(112,
                    result.resultCode,
                    data)
         }
      }
   }


   private val mSocialPostCreatorResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
           ActivityResultContracts.StartActivityForResult()
   ) { result ->
       if (result.resultCode == Activity.RESULT_OK) {
           val data = result.data
           if (data != null) {
               // Post creator results reach the presenter as request code 110.
               mPresenter.onActivityResult(110,
                       result.resultCode,
                       data)
           }
       }
   }

   private val mSocialContentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
           ActivityResultContracts.StartActivityForResult()
   ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
         val data = result.data
         if (data != null) {
            // Uses the same code 111 as the editor launcher, so the presenter sees
            // SocialContentPreviewActivity and SocialPreviewActivity results under one code.
            mPresenter.onActivityResult(111,
                    result.resultCode,
                    data)
         }
      }
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // The isRegistered check keeps EventBus from rejecting a second register call when the
      // fragment is attached again.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this)
      }
   }

   override fun onDetach() {
      super.onDetach()
      // While a share is in progress the subscription is not removed here, so events from the
      // share flow still reach the presenter until the fragment is destroyed.
      if (!mPresenter.shareStarted() && EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this)
      }
   }

   /**
    * Handlers that pass the action on skip null payloads; the fab, disable-listener and
    * page-update handlers ignore their payload entirely.
    */
   @Subscribe
   fun onAddToBlog(action: SocialAddToBlogAction?) {
      if (action != null) {
         mPresenter.onAddToBlog(action)
      }
   }

   @Subscribe
   fun onAddToFollowers(action: SocialAddToFollowersAction?) {
      if (action != null) {
         mPresenter.onAddToFollowers(action)
      }
   }

   @Subscribe
   fun onFabSocialPost(emptyAction: SocialPostFabAction?) {
      mPresenter.showNewSocialView()
   }

   /**
    * EventBus dispatches by parameter type, so the two doUpdate overloads receive image updates
    * and suggestion updates separately.
    */
   @Subscribe
   fun doUpdate(updateData: SocialPostUpdateImage) {
      mPresenter.initUpdateImage(updateData.newURL,
              updateData.newSubdomain)
   }

   @Subscribe
   fun doUpdate(updateData: SocialPostUpdateSuggestion) {
      mPresenter.initUpdateSuggestion(updateData.newURL,
              updateData.newSubdomain)
   }

   @Subscribe
   fun doDisableListener(emptyValue: SocialPostDisableListener?) {
      // Clears the share marker, the same reset that runs on every RESUME.
      mPresenter.resetShareMarker()
   }

   @Subscribe
   fun onUpdatePage(socialUpdatePageAction: SocialUpdatePageAction?) {
      mPresenter.initSocialsContents()
   }

   @Subscribe
   fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
      // A null request is passed on unchanged; onNegativeButtonPressed also passes null to the
      // same method.
      mPresenter.cachePostStatistic(socialPostStatisticRequest)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Injection must run before anything else, because the lifecycle subscription below and
      // every bus handler use the injected fields.
      DaggerSocialContentComponent.builder()
              .appComponent(BaseApplication.appComponent)
              .socialContentModule(SocialContentModule())
              .socialContentContextModule(SocialContentContextModule(this, this))
              .build()
              .inject(this)

      // When bindUntilEvent(DESTROY) ends the stream, doOnDispose releases the bus subscription,
      // the dialog, then the presenter, then the view.
      mDisposableLifeCycle = lifecycle() // follow lifecycle
              .doOnDispose {
                 if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                 }
                 mDialog.onCleanUp()
                 mPresenter.onDestroy()
                 mView.detachView()
              } // will destroy
              .compose(bindUntilEvent(FragmentEvent.DESTROY)) // stop on destroy
              .subscribe({ lifecycleEvent ->
                 if (lifecycleEvent == FragmentEvent.CREATE) {
                    // The view is attached before the presenter initialises. Saved state, when
                    // present, takes precedence over the fragment arguments, which may be null
                    // because newInstance sets none.
                    mView.attachView(mView)
                    if (savedInstanceState != null) {
                       mPresenter.init(savedInstanceState)
                    } else {
                       mPresenter.init(arguments)
                    }
                 } else if (lifecycleEvent == FragmentEvent.RESUME) {
                    mPresenter.resetShareMarker()
                 }
              }, { throwable -> showErrorDialog(throwable) })
   }

   override fun onOptionPositiveButtonPressed(option: Int) {
      super.onOptionPositiveButtonPressed(option)
      // Option 29 is the id that showPostDialog gives its confirmation dialog; any other option is
      // ignored.
      when (option) {
         // user confirmed that the post was published
         29 -> mPresenter.doSocialItemPosted()
         else -> {}
      }
   }

   override fun onNegativeButtonPressed() {
      super.onNegativeButtonPressed()
      // Declining the posted dialog passes null as the cached statistic and then reloads the
      // contents.
      mPresenter.cachePostStatistic(null)
      mPresenter.initSocialsContents()
   }

   override fun onCreateView(inflater: LayoutInflater,
                             container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
      // The layout comes from the injected SocialContentView; inflater and container are not used.
      return mView.view()
   }

   override fun showErrorDialog(throwable: Throwable) {
      super.showErrorDialog(throwable)
      if (isNeedShowErrorDialog(throwable)) {
         val action = getErrorAction(throwable)
         // With action 0 only an OK button is shown; any other value goes to the two-button
         // overload, which offers try and close and passes the action on to the dialog.
         if (action == 0) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.ok)
            mDialog.onRequestDialogShow(false,
                    errorTitle,
                    errorMessage,
                    tryText)
         } else {
            showErrorDialog(throwable, action)
         }
      }
   }

   override fun showErrorDialog(throwable: Throwable, action: Int) {
      super.showErrorDialog(throwable, action)
      // The need-to-show check is repeated here because this public overload can also be called
      // directly.
      if (isNeedShowErrorDialog(throwable)) {
         val errorTitle = getErrorTitle(throwable)
         val errorMessage = getErrorMessage(throwable)
         val tryText = getString(R.string.try_btn)
         val closeText = getString(R.string.close_btn)
         mDialog.onRequestDialogShow(false,
                 errorTitle,
                 errorMessage,
                 tryText,
                 closeText,
                 action)
      }
   }

   override fun showErrorMessage(errorMessage: String) {

      super.showErrorMessage(errorMessage)
      // Any exception raised while showing the snackbar is caught and dropped, so the message is
      // not shown and nothing propagates.
      try {
         SingletonContext.displaySnackbar(mView.view(),
                 errorMessage)
      } catch (e: Exception) {
      }
   }

   fun showPostDialog() {
      // Skipped when there is no activity, since requireActivity would throw. The id 29 ties the
      // positive button back to onOptionPositiveButtonPressed.
      if (activity != null) {
         val dialogFragment = ConfirmOrCancelDialogFragment.newInstance(29,
                 getString(R.string.social_posted),
                 getString(R.string.social_posted_description),
                 getString(R.string.yes),
                 getString(R.string.no),
                 false)
         dialogFragment.show(this,
                 requireActivity().supportFragmentManager,
                 TAG + " dialog ")
      }
   }

   fun showTutorialContent(postedItem: SocialContentCard?) {
      // postedItem must not be null, because the !! throws NullPointerException otherwise.
      startActivity(SocialPostTutorialActivity.newInstance(requireContext(), postedItem!!))
   }

   fun showWebPageSocialViewCard(socialMediaMessageURL: String?) {
      // Started with plain startActivity, so no result comes back to the presenter; context is
      // nullable here when the fragment is detached.
      startActivity(WebActivity.newInstance(context,
              socialMediaMessageURL))
   }

   fun showEditorSocialView(socialCard: SocialCard?) {
      // The result returns through the launcher that uses code 111.
      mEditorSocialActivityResultLauncher.launch(SocialPreviewActivity.newInstance(context,
              socialCard))
   }

   fun startShareChooser(shareObject: ShareObject?) {
      // The result returns as code 112; requireContext throws if the fragment is detached.
      mShareActivityResultLauncher.launch(ShareActivity.newInstance(requireContext(),
              shareObject))
   }

    fun showNewSocialView() {
         // The result returns as code 110.
         mSocialPostCreatorResultLauncher.launch(SocialPostCreatorActivity.newInstance(context,
                 1))
    }
   /**
    * This overload for content cards opens SocialContentPreviewActivity with the isNew flag, and
    * its result also arrives as code 111.
    */
   fun showEditorSocialView(socialContentCard: SocialContentCard?, isNew: Boolean) {
      mSocialContentResultLauncher.launch(SocialContentPreviewActivity.newInstance(
              context,
              socialContentCard,
              isNew
      ))
   }
}
