/*
 * Abstract base for load-more lists of social posts, generic over the item type ITEM. It supplies
 * view holders for a pinned image header, a post card and an empty state. Binding and list storage
 * are left to subclasses. It also builds screen-relative layout params for a post image.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseSocialPostAdapter<ITEM>: BaseLoadMoreAdapter(){

    /**
     * Looks up the header image once when the holder is created, so binding reuses the reference.
     */
    protected class SocialViewHeader(itemView: View): RecyclerView.ViewHolder(itemView){
        val mHeaderImage: AppCompatImageView = itemView.findViewById(R.id.iv_pinImage)
    }

    /**
     * The layout inflated for this holder must contain every id looked up here, because each
     * lookup runs in the constructor.
     */
    protected class SocialViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mSpace: View = itemView.findViewById(R.id.bottom_space)
        val mPosted: AppCompatImageView = itemView.findViewById(R.id.iv_socialPostIdentity)
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val mText: TextView = itemView.findViewById(R.id.tv_text)
        val mPostedOn: TextView = itemView.findViewById(R.id.tv_data)
        val mTitle: TextView = itemView.findViewById(R.id.tv_textTitle)
        val mDescription: TextView = itemView.findViewById(R.id.tv_textDescription)
        val mPostAction: TextView = itemView.findViewById(R.id.tv_post)
        val mEditAction :TextView = itemView.findViewById(R.id.tv_edit)
        val mViewAction: TextView = itemView.findViewById(R.id.tv_view)
        val mViewContent: TextView = itemView.findViewById(R.id.tv_dataDescription)
    }

    /**
     * Empty-state row with a title, a description and an activation button.
     */
    protected class SocialViewEmpty(itemView: View): RecyclerView.ViewHolder(itemView){
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mButton: Button = itemView.findViewById(R.id.btn_activate)
    }

    /**
     * Declared abstract again, so each subclass must bind every holder type above itself.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItems(): List<ITEM>
    /**
     * Returns Any? rather than ITEM, so a position may resolve to a non-ITEM value or to null.
     */
    abstract fun getItem(position: Int): Any?
    abstract fun addItem(item: ITEM)
    abstract fun addItem(item: ITEM, position: Int)
    abstract fun deleteItem(item: ITEM)

    abstract fun addFirst(item: ITEM)
    abstract fun addLast(item: ITEM)
    abstract fun clearData()



    // Avatar size is derived from 80% of the screen width, centered in the image container
    fun getAvatarLayoutParams(): ConstraintLayout.LayoutParams{
        // Example: a 1080 px wide screen gives 1080 * 0.80 = 864.
        val physicalScreenWidth: Int = (SingletonContext.getScreenSize().x*0.80).toInt()
        val rightLeftMargin: Int = SingletonContext.getDimenPixel(R.dimen.margin_x2)

        // The width is base/1.05 and the height is base/1.7, so a base of 864 gives 822 x 508 px,
        // truncated by toInt.
        val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
            (physicalScreenWidth/1.05).toInt(),
            (physicalScreenWidth / 1.7).toInt()
        )
        // Only the start and end margins are set, so vertical placement comes from the top and
        // bottom constraints alone.
        layoutParams.setMargins(rightLeftMargin,0,rightLeftMargin,0)

        // The anchors refer to cl_baseImage by id, so these params only take effect inside a
        // ConstraintLayout that holds a view with that id.
        layoutParams.endToEnd = R.id.cl_baseImage
        layoutParams.startToStart = R.id.cl_baseImage
        layoutParams.topToTop = R.id.cl_baseImage
        layoutParams.bottomToBottom = R.id.cl_baseImage

        return layoutParams
    }

}
