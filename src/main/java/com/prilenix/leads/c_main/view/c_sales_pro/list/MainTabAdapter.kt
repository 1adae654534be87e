/*
 * Shows a horizontal row of tabs from a list of MainTabModel items, giving each tab one of three
 * looks based on its tabState and sending the tapped item into the menuItemClicks subject. setData
 * replaces the whole list and redraws it. getItemViewType maps each position's tabState to a view
 * type. onCreateViewHolder inflates the same main_tab_view layout for every type, and
 * onBindViewHolder passes the position to the matching holder. Each bind sizes its container with
 * initItemParams from the current item count, so tab widths change with the list size, and binding
 * errors are caught and only logged.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.core.MainModel
import com.prilenix.leads.c_main.list.MainTabModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.view.custom.PaddingItemDecoration

import timber.log.Timber

/**
 * The constructor arguments are stored by the init block into mModel and mMenuItemClicks.
 */
class MainTabAdapter(
    model: MainModel,
    menuItemClicks: PublishSubject<MainTabModel>
) : BaseLoadMoreAdapter() {

    /**
     * getItemViewType returns an item's tabState unchanged as its view type, so tabState values 0,
     * 1 and 2 pick these looks. Any other value falls to the else branches and gets
     * ChatEmptyViewHolder.
     */
    companion object {
        private const val UNSELECTED = 0
        private const val SELECTED = 1
        private const val SELECTED_MENU = 2
        private const val EMPTY_VIEW = -1
    }

    /**
     * The adapter's own copy of the tabs; setData is the only method shown that changes it.
     */
    private val mItems: MutableList<MainTabModel> = mutableListOf()

    private var mFlagListener: OnClickHelpMeReplyListener? = null
    private var mMenuItemClicks: PublishSubject<MainTabModel>
    private val mModel: MainModel

    private var mPaddingItemDecoration =
        PaddingItemDecoration(
            SingletonContext.getDimenPixel(R.dimen.padding_x1),
            HelpMeReplyScope.MAX_GALLERY_SIZE
        )

    /**
     * Copies the elements into mItems rather than keeping the caller's list, so later changes to
     * that list do not reach the adapter. The full notifyDataSetChanged matters because every
     * tab's width depends on the item count.
     */
    fun setData(messages: List<MainTabModel>) {
        Timber.e("__________________SET___________________")
        mItems.clear()
        mItems.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * The plain look: drawer tint text, no highlight shape behind either background view, and the
     * item's unselected image.
     */
    private inner class UnselectedViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val textView = view.findViewById<View>(R.id.id_tabText) as TextView
        private val imageView = view.findViewById<View>(R.id.id_tabImage) as ImageView

        private val menuImageBackground = view.findViewById<View>(R.id.id_tabMenuImage) as View
        private val headerImageBackground = view.findViewById<View>(R.id.id_tabSelectedImage) as View

        private val containerView = view.findViewById<View>(R.id.id_tabContainer) as ConstraintLayout

        private val clickable = view.findViewById<View>(R.id.id_clickable) as View


        fun bind(position: Int) {
            try {
                val model = mItems[position]

                textView.text = model.tabTitle

                textView.setTextColor(SingletonContext.getColor(R.color.imageDrawerTint))

                // Both highlight views are cleared so no selected or menu shape shows behind this
                // tab.
                menuImageBackground.background = null
                headerImageBackground.background = null

                initItemParams(containerView)

                val drawable = SingletonContext.getDrawable(model.tabImageUnselected)
                imageView.setImageDrawable(drawable)

                clickable.setOnClickListener(null)

                // The listener captures the model read in this bind, so a recycled view reports
                // the item it was last bound to.
                with(clickable) {
                    setOnClickListener {
                        mMenuItemClicks.onNext(model)
                    }
                }

            } catch (ignore: Throwable) {
                // Any failure, such as a position past the end of mItems, leaves the view with its
                // previous content and is only logged.
                Timber.e("UnselectedViewHolder: bind")
            }
        }
    }

    /**
     * The selected look: colorNowSiteStatic text, the shape_tab_selected shape on the header
     * background, and the item's selected image.
     */
    private inner class SelectedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView = view.findViewById<View>(R.id.id_tabText) as TextView
        private val imageView = view.findViewById<View>(R.id.id_tabImage) as ImageView

        private val menuImageBackground = view.findViewById<View>(R.id.id_tabMenuImage) as View
        private val headerImageBackground = view.findViewById<View>(R.id.id_tabSelectedImage) as View

        private val containerView = view.findViewById<View>(R.id.id_tabContainer) as ConstraintLayout

        private val clickable = view.findViewById<View>(R.id.id_clickable) as View


        fun bind(position: Int) {
            try {
                val model = mItems[position]

                textView.text = model.tabTitle

                textView.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

                headerImageBackground.setBackgroundResource(
                    R.drawable.shape_tab_selected
                )
                menuImageBackground.background = null

                initItemParams(containerView)

                val drawable = SingletonContext.getDrawable(model.tabImageSelected)
                imageView.setImageDrawable(drawable)

                clickable.setOnClickListener(null)

                with(clickable) {
                    setOnClickListener {
                        mMenuItemClicks.onNext(model)
                    }
                }
            } catch (ignore: Throwable) {
                Timber.e("SelectedViewHolder: bind")
            }
        }
    }

    /**
     * Like the selected look, but the highlight goes on the menu background
     * (shape_tab_selected_menu) and the header background is cleared.
     */
    private inner class MenuSelectedViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val textView = view.findViewById<View>(R.id.id_tabText) as TextView
        private val imageView = view.findViewById<View>(R.id.id_tabImage) as ImageView

        private val menuImageBackground = view.findViewById<View>(R.id.id_tabMenuImage) as View
        private val headerImageBackground = view.findViewById<View>(R.id.id_tabSelectedImage) as View

        private val containerView = view.findViewById<View>(R.id.id_tabContainer) as ConstraintLayout

        private val clickable = view.findViewById<View>(R.id.id_clickable) as View


        fun bind(position: Int) {
            try {
                val model = mItems[position]

                textView.text = model.tabTitle

                textView.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

                headerImageBackground.background = null
                menuImageBackground.setBackgroundResource(
                    R.drawable.shape_tab_selected_menu
                )

                initItemParams(containerView)

                val drawable = SingletonContext.getDrawable(model.tabImageSelected)
                imageView.setImageDrawable(drawable)

                clickable.setOnClickListener(null)

                with(clickable) {
                    setOnClickListener {
                        mMenuItemClicks.onNext(model)
                    }
                }
            } catch (ignore: Throwable) {
                Timber.e("MenuSelectedViewHolder: bind")
            }
        }
    }

    /**
     * Holder for EMPTY_VIEW and unknown tabState values; it uses the same main_tab_view layout as
     * the tabs.
     */
    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    init {
        mModel = model
        mMenuItemClicks = menuItemClicks
    }

    /**
     * Every branch inflates main_tab_view with attachToRoot false, because RecyclerView attaches
     * item views itself. Only the holder class differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SELECTED -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.main_tab_view,
                        parent,
                        false
                    )

                SelectedViewHolder(view)
            }
            UNSELECTED -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.main_tab_view,
                        parent,
                        false
                    )

                UnselectedViewHolder(view)
            }
            SELECTED_MENU -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.main_tab_view,
                        parent,
                        false
                    )

                MenuSelectedViewHolder(view)
            }
            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.main_tab_view,
                        parent,
                        false
                    )

                ChatEmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the position. The is checks skip binding when the holder
        // passed in is not the class expected for that type.
        when (getItemViewType(position)) {
            SELECTED -> {
                if (holder is SelectedViewHolder) {
                    holder.bind(position)
                }
            }
            UNSELECTED -> {
                if (holder is UnselectedViewHolder) {
                    holder.bind(position)
                }
            }
            SELECTED_MENU -> {
                if (holder is MenuSelectedViewHolder) {
                    holder.bind(position)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The empty check gives the same result as mItems.size; any exception reports zero items.
     */
    override fun getItemCount() = try {
        if (mItems.isEmpty()) {
            0
        } else {
            mItems.size
        }
    } catch (ignore: Throwable) {
        0
    }

    /**
     * An empty list or an out-of-range position gives EMPTY_VIEW. Otherwise an item with tabState
     * 2, for example, is drawn as SELECTED_MENU.
     */
    override fun getItemViewType(position: Int) = try {
        if (mItems.isEmpty() || position < 0 || (mItems.size <= position)) {
            EMPTY_VIEW
        } else {
            mItems[position].tabState
        }
    } catch (ignore : Throwable) {
        Timber.e("getItemViewType")
        EMPTY_VIEW
    }

    // Splits the screen width evenly between the tabs, leaving a small padding around each one
    private fun initItemParams(containerView: ConstraintLayout) {
        // Count 4 gives 5 gaps. With small_padding at 8 px that is 40 px, and on a 1080 px screen
        // each tab is (1080 - 40) / 4 = 260 px wide. The integer division drops any remainder.
        val count = itemCount
        var size = count + 1
        size *= SingletonContext.getDimenPixel(R.dimen.small_padding)

        val width = ((SingletonContext.getScreenSize().x) - size) / itemCount
        val height = SingletonContext.getDimenPixel(R.dimen.main_tab_item_height)

        // A new params object holding only the computed pixel width and height replaces whatever
        // params the container had.
        containerView.layoutParams = ViewGroup.LayoutParams(
            width,
            height
        )
    }

    /**
     * Asks RecyclerView to rebind only the last tab; any exception from the call is caught and
     * logged.
     */
    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (ignore: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }

    /**
     * The id is the position itself, so it identifies a slot in the row rather than a particular
     * tab.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
