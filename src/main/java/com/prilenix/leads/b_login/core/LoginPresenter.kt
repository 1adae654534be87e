/*
 * Sets up the login screen. After base initialisation it restores any saved login action into
 * LoginModel, then applies the view's theme. It opens the start screen only when no other action
 * was restored.
 */
package com.prilenix.leads.b_login.core

import android.os.Bundle
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.b_login.dagger.LoginScope
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class LoginPresenter(private val mView: LoginView,
                     private val mModel: LoginModel,
                     rxSchedulers: RxSchedulers,
                     disposable: CompositeDisposable)
    : BasePresenter(rxSchedulers, disposable, mView, mModel) {

    /**
     * Восстанавливаем действие входа и инициализируем представление
     **/
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(AppScope.ACTION_LOGIN)) {
                mModel.action = savedInstanceState.getInt(AppScope.ACTION_LOGIN)
                // Clearing the bundle after reading consumes the action once, so a later init with
                // the same bundle finds no key and leaves the model's current action unchanged.
                savedInstanceState.clear()
            }
        }

        mView.initView(mModel)

        if (mModel.action == LoginScope.StartLoginScreenType.START_ACTION_EMPTY) {
            mModel.showStartLoginScreen()
        }
    }
}
