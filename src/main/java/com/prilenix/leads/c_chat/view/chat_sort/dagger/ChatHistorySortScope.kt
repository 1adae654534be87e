/*
 * Scope annotation for the chat history sort graph, also holding constants for chat type names and
 * numeric sort types.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ChatHistorySortScope {

  /**
   * SOURCE retention means the annotation is dropped from bytecode; only its companion constants
   * exist at runtime.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class ChatType {
    companion object {
      const val GROUP = "GROUP"
      const val SALES_PRO = "SALES_PRO"
      const val TEAM = "TEAM"
      const val INDIVIDUAL = "INDIVIDUAL"
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class ChatSortType {
    companion object {
      /**
       * Sort types are Long ids 0 to 3, with 0 meaning all chats.
       */
      const val SORT_ALL = 0L
      const val SORT_TEAM = 1L
      const val SORT_GROUP = 2L
      const val SORT_INDIVIDUAL = 3L
    }
  }
}
