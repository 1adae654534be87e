/*
 * Binds a list of avatar records to rows that show a name, an image and an optional new-message
 * marker, and reports taps as events. The host calls init with the records, which replaces the
 * backing list and redraws every row. For each row, onBindViewHolder decodes the record's JSON
 * settings to choose the image source. It then wires tap handlers that push a
 * HomeAvatarActionModel, carrying the record and an action code, into the shared PublishSubject
 * for subscribers.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarSettings
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarsResponseItem
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils

class ExpertAvatarAdapter(private val mModel: HomeFragmentModel, typeListener: PublishSubject<HomeAvatarActionModel>): RecyclerView.Adapter<ExpertAvatarAdapter.SocialAIPostTypeView>() {

    /**
     * Backing list read by position in onBindViewHolder and counted by getItemCount; it starts
     * empty, so no rows show until init runs.
     */
    var items: ArrayList<AvatarsResponseItem> = arrayListOf()
    var listener: PublishSubject<HomeAvatarActionModel> = typeListener


    /**
     * Uses the caller's list as the new backing list and refreshes every row at once, since no
     * per-item diff is computed.
     */
    fun init(values: ArrayList<AvatarsResponseItem>){
        items = values
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAIPostTypeView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar_list_item_layout, parent, false)
        return SocialAIPostTypeView(view)
    }


    override fun onBindViewHolder(holder: SocialAIPostTypeView, position: Int) {
        val item = items[position]

        // Avatar settings arrive as a JSON string
        val type = object : TypeToken<AvatarSettings>() {}.type
        val settings: AvatarSettings = Gson().fromJson(item.settings, type)

        holder.textView.text = item.name

        // A non-empty URL wins over a bundled drawable; with no URL, the drawable id is used only
        // when present.
        if (RawTextUtils.isEmpty(settings.imageUrl)) {
            if (settings.imageDrawableID != null) holder.container.setImageDrawable(SingletonContext.getDrawable((settings.imageDrawableID?:-1)))
        } else {
            ImageUtility.load(mModel.getContext(), settings.imageUrl, holder.container, 1)
        }


        holder.clickable.setOnClickListener(null)
        // Action code 0 marks a tap on the avatar itself.
        holder.clickable.setOnClickListener { listener.onNext(HomeAvatarActionModel(item, 0)) }
        // Cleared here because the else branch below sets no handler, so a recycled row would
        // otherwise still emit for the item it showed before.
        holder.newMessageClickable.setOnClickListener(null)

        // Both branches with a new marker enable the marker tap with action code 1 and show the
        // marker views; rows without it hide both.
        if (item.newMarker == true && item.teamId != null && item.teamId == -1) {
            holder.newMessageClickable.setOnClickListener { listener.onNext(HomeAvatarActionModel(item, 1)) }
            holder.clickableEvent.visibility = View.VISIBLE
            holder.newMessage.visibility = View.VISIBLE

        } else if (item.newMarker) {
            holder.newMessageClickable.setOnClickListener { listener.onNext(HomeAvatarActionModel(item, 1)) }
            holder.clickableEvent.visibility = View.VISIBLE
            holder.newMessage.visibility = View.VISIBLE

        } else  {
            holder.clickableEvent.visibility = View.GONE
            holder.newMessage .visibility = View.GONE
        }

    }


    override fun getItemCount(): Int = items.count()


    inner class SocialAIPostTypeView(view: View): RecyclerView.ViewHolder(view) {

        var textView: TextView = view.findViewById(R.id.tv_avatarTitle)
        var container: AppCompatImageView = view.findViewById(R.id.iv_quick_action_1)
        var clickable: View = view.findViewById(R.id.v_quick_action_1)
        var clickableEvent: View = view.findViewById(R.id.v_newEventMessage)
        var newMessageClickable: ImageView = view.findViewById(R.id.iv_newEricMessage)
        var newMessage: CardView = view.findViewById(R.id.cv_newEricMessage)

    }


}
