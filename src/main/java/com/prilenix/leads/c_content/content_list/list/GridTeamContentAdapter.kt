/*
 * Shows a grid of team content items and reports taps on them. Each cell gets a thumbnail or a
 * fallback logo, plus an optional upper-case label, chosen by the item's type, its extension and
 * its template id. Taps go out through the supplied PublishSubject as a SendContentListItemModel,
 * with action 0 for the card and 1 for its menu. The Context used for image loading is taken from
 * the parent in onCreateViewHolder, so binding relies on a holder having been created first.
 */
package com.prilenix.leads.c_content.content_list.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent

import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

class GridTeamContentAdapter(itemSizeX: Int, private val mItemInsideClicks: PublishSubject<SendContentListItemModel>) : BaseGridTeamContentAdapter(itemSizeX) {
    /**
     * Set on every onCreateViewHolder and passed to ImageUtility; it stays null until the first
     * holder is created.
     */
    private var mContext: Context? = null


    /**
     * It has no initializer here; the init block below assigns an empty ArrayList.
     */
    override var mItems: MutableList<TeamContent>
    override fun setData(items: ArrayList<TeamContent>) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here without a notify call.
        mItems = items
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clearing a full-range subList empties the backing list in place, keeping the same
            // list object; an empty list skips both the clear and the notify.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    init {
        mItems = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardPowerUpsViewHolder {
        mContext = parent.context

        return CardPowerUpsViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_team_content_iner,
                        parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The size check skips binding when the position is past the end of the list, so a stale
        // position cannot throw here.
        if (holder is CardPowerUpsViewHolder && mItems.size > position) {
            val contentSectionItem = mItems[position]
            // Runs on every bind, before any getter is read.
            contentSectionItem.initObjectFromTemplateJson()
            val cardContentViewHolder = holder

            //----------- setting null values
            UiUtils.cleanUp(cardContentViewHolder.image)
            // Both views are reused across items, so they are cleaned before the new item's
            // content is loaded.
            UiUtils.cleanUp(cardContentViewHolder.description)

            loadImageContent(cardContentViewHolder, contentSectionItem)



            // For example, title "Report" with extension "pdf" shows "Report.pdf", while an empty
            // extension shows just "Report".
            if (RawTextUtils.isEmpty(contentSectionItem.getExtension())) {
                cardContentViewHolder.description.text = contentSectionItem.getTitle()
            } else {
                cardContentViewHolder.description.text = "${contentSectionItem.getTitle()}.${contentSectionItem.getExtension()}"
            }
            // The listener captures this bound item, so a reused holder reports the item most
            // recently bound to it.
            cardContentViewHolder.click.setOnClickListener { mItemInsideClicks.onNext(SendContentListItemModel(contentSectionItem, 0)) }
            cardContentViewHolder.clickMenu.setOnClickListener { mItemInsideClicks.onNext(SendContentListItemModel(contentSectionItem, 1)) }
        }
    }

    private fun loadImageContent(cardContentViewHolder: BaseGridTeamContentAdapter.CardPowerUpsViewHolder, contentSectionItem: TeamContent) {
        val type: String? = contentSectionItem.getType()
        // All three views start hidden, so each branch shows only what it needs and nothing is
        // left visible from the item this holder showed before.
        cardContentViewHolder.image.visibility = View.INVISIBLE
        cardContentViewHolder.logo.visibility = View.INVISIBLE
        cardContentViewHolder.itemIdentity.visibility = View.INVISIBLE

        when (type) {
            "SharableImage", "ExternalContent" -> {
                // An extension of "" or "EMPTY_EXTENSION" gets the VIDEO label and the thumbnail;
                // image extensions get the thumbnail; any other extension gets the generic
                // document logo.
                when (contentSectionItem.getExtension()) {
                    // Items without an extension are shown as video thumbnails
                    "", "EMPTY_EXTENSION" -> {
                        cardContentViewHolder.itemIdentity.visibility = View.VISIBLE
                        cardContentViewHolder.itemIdentity.text = SingletonContext.getString(R.string.video).toUpperCase(Locale.getDefault())
                        cardContentViewHolder.image.visibility = View.VISIBLE
                        ImageUtility.loadWithParamsFitCenter(mContext, contentSectionItem.getThumbnailUrl(), cardContentViewHolder.image, cardContentViewHolder.cardParams)
                    }
                    "jpg",
                    "png",
                    "bmp",
                    "jpeg" -> {
                        Timber.d("FILE----------------------------------%s", contentSectionItem.getTitle())
                        // For example, a "png" item with an empty thumbnail URL shows the
                        // ic_document_image logo instead of loading an image.
                        if (RawTextUtils.isEmpty(contentSectionItem.getThumbnailUrl())) {
                            cardContentViewHolder.logo.visibility = View.VISIBLE
                            cardContentViewHolder.logo.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_document_image))
                        } else {
                            cardContentViewHolder.image.visibility = View.VISIBLE
                            ImageUtility.loadWithParamsFitCenter(mContext, contentSectionItem.getThumbnailUrl(), cardContentViewHolder.image, cardContentViewHolder.cardParams)
                        }
                    }
                    else -> {
                        cardContentViewHolder.logo.visibility = View.VISIBLE
                        cardContentViewHolder.logo.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_document))
                    }
                }
            }
            "Website" -> {
                val landingCard = contentSectionItem.getLandingCard()
                // A Website item without a landing card shows the error logo and no label.
                if (null != landingCard) {
                    cardContentViewHolder.itemIdentity.visibility = View.VISIBLE
                    cardContentViewHolder.itemIdentity.text = SingletonContext.getString(R.string.website_upper_case)
                    cardContentViewHolder.image.visibility = View.VISIBLE
                    ImageUtility.load(mContext, landingCard.getHeroImageURL(), cardContentViewHolder.image, 1)
                } else {
                    cardContentViewHolder.logo.visibility = View.VISIBLE
                    cardContentViewHolder.logo.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_error))
                }
            }
            "SocialMarketing" -> {
                cardContentViewHolder.image.visibility = View.INVISIBLE
                cardContentViewHolder.logo.visibility = View.INVISIBLE
                // Template id 1 takes its image from the social card, id 0 from the social content
                // card, and any other id shows the error logo.
                when (contentSectionItem.getRawTemplateId()) {
                    1 -> {
                        cardContentViewHolder.itemIdentity.visibility = View.VISIBLE
                        cardContentViewHolder.itemIdentity.text = SingletonContext.getString(R.string.social_upper_case)
                        cardContentViewHolder.image.visibility = View.VISIBLE
                        ImageUtility.load(mContext, contentSectionItem.getSocialCard()?.imageURL, cardContentViewHolder.image, 1)
                    }
                    0 -> {
                        cardContentViewHolder.itemIdentity.visibility = View.VISIBLE
                        cardContentViewHolder.itemIdentity.text = SingletonContext.getString(R.string.social_upper_case)
                        cardContentViewHolder.image.visibility = View.VISIBLE
                        ImageUtility.load(mContext, contentSectionItem.getSocialContentCard()?.imageURL, cardContentViewHolder.image, 1)
                    }
                    else -> {
                        cardContentViewHolder.logo.visibility = View.VISIBLE
                        cardContentViewHolder.logo.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_error))
                    }
                }
            }
            "Email" -> {
                Timber.d("FILE----------------------------------%s", contentSectionItem.getTitle())
                cardContentViewHolder.logo.visibility = View.VISIBLE
                cardContentViewHolder.logo.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_document_email))
            }
            else -> {
                // For an unrecognised type, all three views stay hidden from the reset at the top,
                // so the cell shows only its description.
                Timber.d("EMPTY----------------------------------%s", contentSectionItem.getTitle())
            }

        }
    }

    override fun getItem(position: Int): Any {
        // There is no bounds check, so a position outside the list throws.
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(contentSectionItem: TeamContent) {
        // Duplicates are detected with equals, so an item equal to one already present is ignored
        // without any notify.
        if (!mItems.contains(contentSectionItem)) {
            if (mItems.add(contentSectionItem)) {
                // Because contains was false just before, indexOf finds the element that was just
                // appended, which is the last index.
                val indexOf = mItems.indexOf(contentSectionItem)
                if (indexOf != -1) {
                    notifyItemInserted(indexOf)
                }
            }
        }
    }

    override fun addLast(contentSectionItem: TeamContent) {
        // itemCount equals mItems.size, so this inserts at the end.
        val indexOf = itemCount
        mItems.add(indexOf, contentSectionItem)
        notifyItemInserted(indexOf)

    }

    override fun addFirst(contentSectionItem: TeamContent) {
        mItems.add(0, contentSectionItem)
        notifyItemInserted(0)
    }

    override fun addItem(contentSectionItem: TeamContent, position: Int) {
        try {
            // Positions 0 to size are accepted. Any other position throws
            // IndexOutOfBoundsException, which is caught, and both the list and the adapter stay
            // unchanged.
            mItems.add(position, contentSectionItem)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(contentSectionItem: TeamContent) {
        // Only the first equal element is removed. The whole grid is then refreshed instead of
        // getting a single removal notification, and nothing happens when no element matches.
        if (mItems.remove(contentSectionItem)) {
            notifyDataSetChanged()
        }

    }


}
