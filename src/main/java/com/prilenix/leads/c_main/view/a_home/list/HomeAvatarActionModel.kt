/*
 * Holds an avatar response item with an action ID, the event type mAvatarClicks carries.
 */
package com.prilenix.leads.c_main.view.a_home.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarsResponseItem

class HomeAvatarActionModel(
    val avatarsResponseItem: AvatarsResponseItem,
    val actionID: Int
)
