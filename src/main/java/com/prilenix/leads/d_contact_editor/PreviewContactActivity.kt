/*
 * Activity that builds its Dagger graph, ties cleanup to its lifecycle, installs its own back
 * handling and then opens the page named in the intent. The injected view supplies the content
 * layout, and the presenter is initialised only after that view is set and attached. The companion
 * builds the intents that carry the page number and, where it is needed, the contact id.
 */
package com.prilenix.leads.d_contact_editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_contact_editor.core.EditorContactPresenter
import com.prilenix.leads.d_contact_editor.core.EditorContactView
import com.prilenix.leads.d_contact_editor.dagger.DaggerEditorContactComponent
import com.prilenix.leads.d_contact_editor.dagger.EditorContactContextModule
import com.prilenix.leads.d_contact_editor.dagger.EditorContactModule
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.view.RxDialog

/**
 * Hosts the contact pages: page 2 shows one contact (PreviewContactFragment), page 4 the sorting
 * of the contact list (SortContactsFragment). The page comes in the intent extras.
 */
class PreviewContactActivity : PermissionActivity() {

    /**
     * Filled by inject in onCreate; reading any of these three fields before that throws, because
     * they are lateinit.
     */
    @Inject lateinit var mView: EditorContactView
    @Inject lateinit var mPresenter: EditorContactPresenter
    @Inject lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first, since the lifecycle subscription, setContentView and init all
        // use the injected fields. The activity is passed twice: once as the context and once as
        // the DialogListener that its RxDialog reports to.
        DaggerEditorContactComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .editorContactContextModule(EditorContactContextModule(this, this))
                .editorContactModule(EditorContactModule())
                .build()
                .inject(this)

        // The doOnDispose block runs when bindUntilEvent ends the stream at DESTROY, releasing the
        // dialog, then the presenter, then the view. Errors in the stream go to showErrorDialog.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ }, { throwable -> showErrorDialog(throwable) })

        // The view is attached before init because the presenter's init calls the view's initView.
        setContentView(mView.view())
        mView.attachView(mView)
        mPresenter.init()

        // The page's own fragment closes the activity; anything opened above it is popped.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // An activity with no active fragment, or with an untagged one, is treated like a
                // page opened above and pops the back stack.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    when (activeFragment.tag) {
                        // One page is matched by its TAG constant and the other by its simple
                        // class name, so the tag used when starting each fragment must equal that
                        // string for back to close the activity.
                        PreviewContactFragment.TAG,
                        SortContactsFragment::class.java.simpleName -> finish()
                        else -> supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState != null) return

        // A null extras bundle makes the when subject null, and a missing extra makes getInt
        // return 0; both cases fall to finish(). Example: newInstance(ctx, id, 2) opens the
        // preview for id, newInstance(ctx, 4) opens sorting, and page 3 closes the activity.
        val extras = intent?.extras
        when (extras?.getInt(AppScope.CONTACT_PREVIEW_ACTION)) {
            // getString returns null when the intent was built without a contact id.
            2 -> FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                    PreviewContactFragment.newInstance(extras.getString(AppScope.CONTACT_ITEM_ID)))
            4 -> FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                    SortContactsFragment.newInstance())
            else -> finish()
        }
    }

    /**
     * Both builders store the page under the same key; only the first adds the contact id, which
     * only page 2 reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(context: Context?, contactID: String?, page: Int): Intent {
            val intent = Intent(context, PreviewContactActivity::class.java)
            intent.putExtra(AppScope.CONTACT_PREVIEW_ACTION, page)
            intent.putExtra(AppScope.CONTACT_ITEM_ID, contactID)
            return intent
        }

        @JvmStatic
        fun newInstance(context: Context?, page: Int): Intent {
            val intent = Intent(context, PreviewContactActivity::class.java)
            intent.putExtra(AppScope.CONTACT_PREVIEW_ACTION, page)
            return intent
        }
    }
}
