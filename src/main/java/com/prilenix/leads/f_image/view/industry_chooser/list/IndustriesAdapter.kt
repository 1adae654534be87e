/*
 * Binds BaseItemIndustry entries to card rows and reports taps. The view and post buttons on each
 * card push an IndustryChooseActionModel into the PublishSubject given at construction. setData
 * must run before any binding, since it sets the image ID and theme that binding reads. Rows are
 * filled only when that ID names one of the two header-less social layouts. The add and delete
 * methods change the list and notify RecyclerView.
 */
package com.prilenix.leads.f_image.view.industry_chooser.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseItemIndustry
import com.prilenix.leads._base_leadsy.view.ThemeModel
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesScope.IndustryAction.Companion.INDUSTRY_SELECT
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesScope.IndustryAction.Companion.INDUSTRY_VIEW
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class IndustriesAdapter(private val mItemClicks: PublishSubject<IndustryChooseActionModel<*>>) : BaseIndustriesAdapter<BaseItemIndustry>()
{
	/**
	 * setData replaces this with the caller's list, so later adds and deletes change that same
	 * list object.
	 */
	private var mItems: MutableList<BaseItemIndustry>
	/**
	 * lateinit, so binding before setData has run throws.
	 */
	private lateinit var mModel: ThemeModel
	private val mLayoutParams: ConstraintLayout.LayoutParams
	private lateinit var mImageID: String
	/**
	 * Captured from the parent in onCreateViewHolder and later used to load images.
	 */
	private lateinit var mContext: Context

	init
	{
		mItems = ArrayList()
		val screenSize = SingletonContext.getScreenSize()
		// Image is half the screen width wide and a third high, e.g. 1080 px gives 540 x 360. This
		// LayoutParams instance only supplies the width and height copied to each holder.
		mLayoutParams = ConstraintLayout.LayoutParams(screenSize.x / 2, screenSize.x / 3)
	}

    override fun setData(imageID: String, items: MutableList<BaseItemIndustry>, model: ThemeModel)
	{
		mImageID = imageID
		mItems = items
		mModel = model
		notifyDataSetChanged()
	}

	override fun clearData()
	{
		// Removes items from the front one at a time so the same list object is kept, then reports
		// the whole range in a single notification.
		val size = mItems.size
		if (size > 0)
		{
			for (i in 0 until size)
			{
				mItems.removeAt(0)
			}

			notifyItemRangeRemoved(0, size)
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	)
	{
		if (holder is BaseIndustriesAdapter<*>.CardViewHolder)
		{
			// For any other image ID the holder is left as it was, still showing whatever it last
			// displayed.
			if (mImageID == "SOCIAL_ARTICLES_WITHOUT_HEADER" || mImageID == "SOCIAL_VIDEO_WITHOUT_HEADER")
			{
				initIndustry(position, holder)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder
	{
		mContext = parent.context
		val rootView = LayoutInflater.from(parent.context).inflate(R.layout.layout_listitem_industry, parent, false)
		return CardViewHolder(rootView)
	}


	private fun initIndustry(
		position: Int,
		cardViewHolder: BaseIndustriesAdapter<*>.CardViewHolder
	)
	{
		if (mItems.size > 0)
		{



			// Guards against a position past the end of the list, which would otherwise throw on
			// the index.
			if (mItems.size > position)
			{
                val industry = mItems[position]
                UiUtils.cleanUp(cardViewHolder.mImage)
				// Copies only width and height into the holder's existing params, so its other
				// layout settings are kept.
				cardViewHolder.mImage.layoutParams = cardViewHolder.mImage.layoutParams.apply { width = mLayoutParams.width; height = mLayoutParams.height }
				cardViewHolder.mImage.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
				ImageUtility.load(mContext, industry.getImageURL(), cardViewHolder.mImage, 0)

				try
				{
					// If createdOn fails to parse, mDate keeps its previous text, which may belong
					// to a recycled row.
					val industryP = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", industry.createdOn)
					val industryC = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(industryP)

					cardViewHolder.mDate.text = industryC
				}
				catch (e: ParseException)
				{
					// gonna ignore this exception
				}

				val description = industry.getTitle()
				if (RawTextUtils.isEmpty(description))
				{
                    cardViewHolder.mDescription.visibility = GONE
                }
				else
				{
                    cardViewHolder.mDescription.text = description
					cardViewHolder.mDescription.visibility = VISIBLE
				}


                cardViewHolder.mView.setOnClickListener(null)
                // The lambda captures this row's industry, so a tap reports the item that was
                // bound last.
                cardViewHolder.mView.setOnClickListener(View.OnClickListener { mItemClicks.onNext(IndustryChooseActionModel(industry, INDUSTRY_VIEW)) })
                ClickGuard.guard(cardViewHolder.mView)

                // colorPrimary must hold a string Color.parseColor accepts, such as #RRGGBB;
                // otherwise this line throws.
                cardViewHolder.mPost.setTextColor(Color.parseColor(mModel.colorPrimary.get()))
                cardViewHolder.mPost.setOnClickListener(null)
                cardViewHolder.mPost.setOnClickListener(View.OnClickListener { mItemClicks.onNext(IndustryChooseActionModel(industry, INDUSTRY_SELECT)) })
                ClickGuard.guard(cardViewHolder.mPost)
			}
		}
	}

	override fun getItem(position: Int): Any
	{
		return mItems[position]
	}

	override fun getItems(): MutableList<BaseItemIndustry>
	{
		return mItems
	}

	override fun getItemCount(): Int
	{
		return mItems.size
	}

	override fun addFirst(item: BaseItemIndustry)
	{
		mItems.add(0, item)
		notifyItemInserted(0)
	}

	override fun addLast(item: BaseItemIndustry)
	{
		// Inserting at itemCount appends: with 3 items, the new one lands at index 3.
		val count = itemCount
		mItems.add(count, item)
		notifyItemInserted(count)
	}

	override fun addItem(
		item: BaseItemIndustry,
		position: Int
	)
	{
		// A position below 0 or above the size makes add throw, so both the list and the view stay
		// unchanged.
		try
		{
			mItems.add(position, item)
			notifyItemInserted(position)
		}
		catch (e: IndexOutOfBoundsException)
		{
			// gonna ignore this exception
		}

	}

	override fun addItem(item: BaseItemIndustry)
	{
		// Triggers a full refresh rather than a single-item insert notification.
		if (mItems.add(item))
			notifyDataSetChanged()
	}

	override fun deleteItem(item: BaseItemIndustry)
	{
		// remove deletes only the first equal element; when there is no match, nothing is
		// refreshed.
		if (mItems.remove(item))
			notifyDataSetChanged()
	}

	companion object
	{
		// Raw pixels, not dp, applied to all four sides.
		private const val IMAGE_PADDING = 1
	}
}
