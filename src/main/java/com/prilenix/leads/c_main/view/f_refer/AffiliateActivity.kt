package com.prilenix.leads.c_main.view.f_refer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.e_refer.ReferFragment

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

/** AffiliateActivity - hosts the refer fragment in its own activity */
class AffiliateActivity : BaseActivity() {

  companion object {
    @JvmStatic
    fun newInstance(context: Context): Intent {
      return Intent(context, AffiliateActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_container)

    // Registered as always enabled for this activity's lifecycle, so back presses never reach the
    // default handling. The activity closes only through finish() below.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
        if (fragment != null && !RawTextUtils.isEmpty(fragment.tag) ) {
          // Проверка: Смотрим, если пользователь находится на Refe. Fragment, тогда закрываем активити
          // В противном случае делаем popStack (предыдущий фреймент)
          if (fragment.tag == ReferFragment.TAG) {
            finish()
          } else {
            supportFragmentManager.popBackStack()
          }
        } else {
          // With no active fragment or an empty tag, the back stack is popped. On an empty stack
          // this does nothing and the activity stays open.
          supportFragmentManager.popBackStack()
        }
      }
    })

    // Show the refer fragment on start
    FragmentRouter.startFragment(R.id.container, supportFragmentManager, ReferFragment.newInstance())
  }
}
