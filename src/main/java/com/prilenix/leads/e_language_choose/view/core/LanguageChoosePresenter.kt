/*
 * Wires the language picker together: on init it sets up the view, loads the language names into
 * it, and subscribes to two view event streams. A back icon click goes to the model's back
 * handling, and a language pick is stored on the model and set as the activity result. Both
 * subscriptions are added to the shared disposable, so they can be disposed together.
 */
package com.prilenix.leads.e_language_choose.view.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.e_language_choose.view.list.LanguageChooseActionModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.ParseException
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class LanguageChoosePresenter(
    private val mView: LanguageChooseView,
    val mModel: LanguageChooseModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The view is styled and its list attached before the languages are pushed into it.
        mView.initView(mModel)
        // the getter loads the languages and hands them to the view
        languages
        mDisposable.add(respondToClick())
        mDisposable.add(respondLanguageClick())
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(Consumer { integer: Int? ->
                when (integer) {
                    // Only the back icon's id is acted on; any other id is ignored.
                    R.id.iv_home -> mModel.onBackPressedActivity()
                }
            })
    }

    /**
     * A Unit property read only for its side effect: each read rebuilds the list on the model and
     * passes it to the view.
     */
    val languages: Unit
        get() {
            mModel.initLanguages()
            mView.setCards(mModel.languages)
        }

    private fun respondLanguageClick(): Disposable {
        return mView.respondLanguageListener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { cardActionModel: LanguageChooseActionModel ->
                    val language: String = cardActionModel.language
                    // The choice is kept on the model as well as being returned through the
                    // activity result.
                    mModel.suggestedLanguageInstance = language
                    mModel.setActivityResult(language)
                }
            ) { e: Throwable ->
                doError(
                    e
                )
            }
    }

}
