/*
 * Abstract load-more adapter whose subclasses report an item count, return items and selection
 * state by position, and build a view for each position.
 */
package com.prilenix.leads.c_chat.view.chat_create.velcro_list

import android.content.Context
import android.view.View

import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class FlaxAdapter:BaseLoadMoreAdapter(){


    abstract fun getCount():Int

    abstract fun getItem(pos:Int):Any


    abstract fun isSelected(pos:Int):Boolean

    abstract fun createVelcro(context:Context,pos:Int):View
}
