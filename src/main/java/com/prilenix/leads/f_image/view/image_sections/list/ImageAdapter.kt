/*
 * Drives a RecyclerView of image sections whose layout, bound item type and click stream all
 * depend on the section id given to setData. setData stores the id and list, routes the click
 * subject into one of two fields, and refreshes everything. onCreateViewHolder then picks the
 * social or AdGem layout from the same id, and onBindViewHolder fills the holder and forwards taps
 * to the chosen subject. The list is kept by reference, so the add, delete and clear methods
 * change the caller's list and send matching notifications. setData must run before binding or
 * mutation, because most methods dereference the list with !!.
 */
package com.prilenix.leads.f_image.view.image_sections.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils
import timber.log.Timber

/**
 * mSectionItemSize is passed to every holder and to getImageParams for each image load.
 */
class ImageAdapter(private val mSectionItemSize: Int) : BaseImageAdapter<Any>() {

    /**
     * Captured from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private var mContext: Context? = null

    /**
     * setData can replace this with null; getItemCount checks for that, but the other methods use
     * !! and would throw.
     */
    private var mItems: MutableList<Any>? = ArrayList<Any>()

    /**
     * A null or unlisted id falls into the else branch of every when below.
     */
    private var mImageID: String? = null

    private var mModel: CategoryImageModel? = null

    /**
     * Each setData call assigns only one of the two subjects; the other keeps its earlier value.
     */
    private var mItemClicks: PublishSubject<Any>? = null

    /**
     * For example, id "SOCIAL_VIDEO_WITHOUT_HEADER" sets this field and leaves mItemClicks
     * unchanged.
     */
    private var mItemIndustryClicks: PublishSubject<Any>? = null

    override fun setData(
        model: CategoryImageModel,
        clickListener: PublishSubject<Any>?,
        id: String?,
        items: MutableList<Any>?
    ) {
        this.mImageID = id
        this.mItems = items
        this.mModel = model

        // A null id reaches the run block, which gives the same result as the else branch.
        id?.let {
            when (id) {
                "SQUARE" -> {
                    this.mItemClicks = clickListener
                }
                "SOCIAL_LANG_WITHOUT_HEADER" -> {
                    this.mItemClicks = clickListener
                }
                "LANG" -> {
                    this.mItemClicks = clickListener
                }
                "SOCIAL_LANG" -> {
                    this.mItemClicks = clickListener
                }
                "SOCIAL_ARTICLES_WITHOUT_HEADER" -> {
                    this.mItemIndustryClicks = clickListener
                }
                "SOCIAL_VIDEO_WITHOUT_HEADER" -> {
                    this.mItemIndustryClicks = clickListener
                }
                else -> {
                    this.mItemClicks = clickListener
                }
            }
        } ?: kotlin.run { this.mItemClicks = clickListener }
        // A full refresh is used because both the items and the layout choice may have changed.
        this.notifyDataSetChanged()
    }

    override fun clearData() {
        if (mItems != null) {
            val size = mItems!!.size
            if (size > 0) {
                // Clearing the subList empties the backing list in place; with 5 items this
                // removes all 5 and reports range (0, 5).
                mItems!!.subList(0, size).clear()
                this.notifyItemRangeRemoved(0, size)
            }
        }
    }

    /**
     * viewType is ignored, so every row in one adapter uses the same layout, chosen by mImageID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Social sections use their own layout; every other section, including none, uses the AdGem layout
        when (mImageID) {
            "SOCIAL_LANG_WITHOUT_HEADER",
            "SOCIAL_LANG",
            "SOCIAL_ARTICLES_WITHOUT_HEADER",
            "SOCIAL_VIDEO_WITHOUT_HEADER" -> {
                val socialImageViewHolder = SocialImageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_listitem_social_section, parent, false),
                    mSectionItemSize
                )
                return socialImageViewHolder
            }
            else -> {
                val adGemImageViewHolder = AdGemImageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_listitem_adgem_section, parent, false),
                    mSectionItemSize
                )
                return adGemImageViewHolder
            }
        }
    }


    override fun onBindViewHolder(holderImage: RecyclerView.ViewHolder, position: Int) {
        when (mImageID) {
            "SQUARE",
            "SOCIAL_LANG_WITHOUT_HEADER",
            "LANG",
            "SOCIAL_LANG" -> {
                // If the holder is not a BaseImageViewHolder, nothing is bound.
                if (holderImage is BaseImageAdapter<*>.BaseImageViewHolder) {
                    val obj = mItems!![position]
                    // Items that are not BaseSectionImages get no binding in this branch.
                    if (obj is BaseSectionImages) {
                        // Holders are recycled, so the previous row's image and text are cleared
                        // before new content is set.
                        UiUtils.cleanUp(holderImage.mImage)
                        UiUtils.cleanUp(holderImage.mName)
                        holderImage.mName.text = BaseSectionImages.getSectionLocalName(obj.name)
                        ImageUtility.loadWithParamsCenterCrop(
                            mContext,
                            obj.iconURL,
                            holderImage.mImage,
                            getImageParams(mSectionItemSize)
                        )
                        holderImage.mClickable.setOnClickListener {
                            // Uses !!, so a tap throws if mItemClicks is null, whereas the else
                            // branch below skips it with ?.
                            mItemClicks!!.onNext(obj)
                            Timber.e("ClickGuard.guard: mItemClicks")
                        }
                        ClickGuard.guard(holderImage.mClickable)
                    }
                }
            }
            "SOCIAL_ARTICLES_WITHOUT_HEADER",
            "SOCIAL_VIDEO_WITHOUT_HEADER" -> {

                if (holderImage is BaseImageAdapter<*>.BaseImageViewHolder) {
                    val obj = mItems!![position]
                    // Only BaseSectionIndustry items are bound in the article and video sections.
                    if (obj is BaseSectionIndustry) {
                        UiUtils.cleanUp(holderImage.mImage)
                        UiUtils.cleanUp(holderImage.mName)
                        holderImage.mName.text = BaseSectionImages.getSectionLocalName(obj.getDisplayName())

                        // No icon is loaded for industry items; the image shows only the default
                        // tint colour.
                        holderImage.mImage.setBackgroundColor(SingletonContext.getColor(R.color.imageDefaultTint))

                        holderImage.mClickable.setOnClickListener {
                            // Uses !!, so a tap throws if mItemIndustryClicks was never set by
                            // setData.
                            mItemIndustryClicks!!.onNext(obj)
                            Timber.e("ClickGuard.guard: mItemIndustryClicks")
                        }
                        ClickGuard.guard(holderImage.mClickable)
                    }
                }
            }
            else -> {
                if (holderImage is BaseImageAdapter<*>.BaseImageViewHolder) {
                    val obj = mItems!![position]
                    if (obj is BaseSectionImages) {
                        UiUtils.cleanUp(holderImage.mImage)
                        UiUtils.cleanUp(holderImage.mName)
                        holderImage.mName.text = BaseSectionImages.getSectionLocalName(obj.name)

                        ImageUtility.loadWithParamsCenterCrop(
                            mContext,
                            obj.iconURL,
                            holderImage.mImage,
                            getImageParams(mSectionItemSize)
                        )
                        holderImage.mClickable.setOnClickListener {
                            mItemClicks?.onNext(obj)
                            Timber.e("ClickGuard.guard: mItemClicks")
                        }
                        ClickGuard.guard(holderImage.mClickable)
                    }
                }
            }
        }
    }

    override fun getItem(position: Int): Any {
        return mItems!![position]
    }

    override fun getItemCount(): Int {
        // Returning 0 for a null list makes the RecyclerView show nothing instead of throwing.
        return if (mItems == null) 0 else mItems!!.size
    }

    override fun deleteItem(item: Any) {
        // Only the first equal item is removed, and the list is redrawn only when something was
        // removed.
        if (mItems!!.remove(item)) {
            this.notifyDataSetChanged()
        }
    }

    override fun addItem(item: Any) {
        if (mItems!!.add(item)) {
            this.notifyDataSetChanged()
        }
    }

    override fun addLast(item: Any) {
        // itemCount equals the list size, so with 3 items the new item goes to index 3 and
        // insertion 3 is reported.
        val last = itemCount
        mItems!!.add(last, item)
        this.notifyItemInserted(last)
    }

    override fun addFirst(item: Any) {
        mItems!!.add(0, item)
        this.notifyItemInserted(0)
    }

    override fun addItem(item: Any, position: Int) {
        try {
            // An out-of-range position, such as 5 in a 2-item list, throws before the notify call,
            // so nothing changes.
            mItems!!.add(position, item)
            this.notifyItemInserted(position)
        } catch (ex: IndexOutOfBoundsException) {
            // do nothing
        }
    }

    override fun getItems(): List<Any>? {
        // This is the live list, not a copy, so changes made through it bypass the adapter's
        // notifications.
        return mItems
    }
}
