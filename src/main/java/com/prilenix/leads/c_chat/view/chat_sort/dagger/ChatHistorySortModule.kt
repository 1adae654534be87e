/*
 * Tells Dagger how to build the sort screen's view, model and presenter. The fragment,
 * RxSharedPreferences and RxSchedulers come from elsewhere in the graph. No method carries a
 * scope, so each request builds a new instance.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortModel
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortPresenter
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatHistorySortModule {

  /**
   * Each presenter gets its own new CompositeDisposable, so disposing one presenter's
   * subscriptions never touches another's.
   */
  @Provides
  fun providePresenter(schedulers: RxSchedulers, model: ChatHistorySortModel,
    view: ChatHistorySortView): ChatHistorySortPresenter =
    ChatHistorySortPresenter(view, model, schedulers, CompositeDisposable())

  /**
   * The view wraps the fragment it is built for.
   */
  @Provides
  fun provideView(context: ChatHistorySortFragment): ChatHistorySortView =
    ChatHistorySortView(context)

  /**
   * The model takes both the fragment and the RxSharedPreferences from the graph.
   */
  @Provides
  fun provideModel(context: ChatHistorySortFragment,
    rxSharedPreferences: RxSharedPreferences): ChatHistorySortModel =
    ChatHistorySortModel(context, rxSharedPreferences)
}
