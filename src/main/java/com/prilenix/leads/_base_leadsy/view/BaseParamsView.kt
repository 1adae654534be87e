/*
 * Supplies subclasses with ready-made view styling: state-aware drawables and colour lists, and
 * toolbar and tab colouring that follows an AppBarLayout's collapse state. It also handles title
 * and action-button sizing, RecyclerView and tab setup, and menu buttons with a popup list sized
 * to its widest row. Most colours, dimensions and strings are read through SingletonContext, so a
 * Context is passed only where a new view is built. The collapsing-toolbar setups each register an
 * AppBarStateChangeListener, and all of them share the one isNeedAnimate flag. Menus are set up in
 * two steps: initMenuContainer empties a container and adds the button, then initMenuBtn anchors a
 * ListPopupWindow whose width comes from measureContentWidth.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.SimpleAdapter
import android.widget.TextView

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

import java.lang.reflect.InvocationTargetException

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.OnItemClickListener
import kom.raw.base_app.view.custom.RecyclerItemClickHelper
import kom.raw.drawablelayer.DrawableBuilder
import kom.raw.drawablelayer.LayerDrawableBuilder

/**
 * Layout controls base class
 */
open class BaseParamsView : BaseLifecycle<BaseView>() {
    /**
     * Shared by every listener registered through the collapsing-toolbar setups on this instance.
     * It starts false and becomes true the first time any of them sees COLLAPSED, and no code here
     * sets it back. While it is false, an IDLE callback recolours nothing, so the header keeps its
     * current colours until it has been collapsed once.
     */
    private var isNeedAnimate: Boolean = false

    /**
     * Screens with a collapsing header recolour their base layout here; the rest keep it.
     */
    open fun changeBaseLayoutColor(isExpand: Boolean) {}

    /**
     * Rectangle button with gradient background
     *
     * @param strokeUnselectedColor stroke color
     * @param strokeColorSelected stroke color pressed
     * @param backgroundColorSelected background color pressed
     */
    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun getRectangleBtnBackground(
        strokeUnselectedColor: Int,
        strokeColorSelected: Int,
        backgroundColorSelected: Int
    ): Drawable {
        // Bottom layer: a hairline rounded rectangle whose stroke switches from
        // strokeUnselectedColor to strokeColorSelected when selected; size 100 and radius 10 are
        // passed to DrawableBuilder as given.
        val drawbleStroke = DrawableBuilder()
                .size(100)
                .cornerRadius(10)
                .rectangle()
                .hairlineBordered()
                .strokeWidth(1)
                .strokeColor(strokeUnselectedColor) // normal
                .strokeColorSelected(strokeColorSelected) // pressed
                .build()

        // Top layer: the fill is strokeColorSelected in the normal state and
        // backgroundColorSelected when selected, with a ripple in strokeColorSelected, so the
        // unselected fill uses the same colour as the selected stroke.
        val drawbleSolid = DrawableBuilder()
                .size(100)
                .cornerRadius(10)
                .rectangle()
                .solidColor(strokeColorSelected)
                .solidColorSelected(backgroundColorSelected) // pressed
                .ripple()
                .rippleColor(strokeColorSelected)
                .build()

        // The stroke layer is added first and so is drawn underneath; inset(1) is called between
        // the two add calls, before the fill layer is added.
        return LayerDrawableBuilder()
                .add(drawbleStroke)
                .inset(1)
                .add(drawbleSolid)
                .build()
    }

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun getOvalTabText(color: Int, colorPressed: Int): Drawable {
        val gradientDrawble = DrawableBuilder()
                .size(100)
                .oval()
                .solidColor(color) // normal
                .solidColorSelected(colorPressed) // pressed
                .ripple()
                .rippleColor(colorPressed)
                .build()

        return LayerDrawableBuilder()
                .add(gradientDrawble)
                .build()
    }

    /**
     * Single-layer oval ring whose 3-wide stroke is transparent normally and colorPressed when
     * selected, so the outline shows only in the selected state; no fill colour is set here.
     */
    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun getOvalTabBackground(colorPressed: Int): Drawable {
        val drawbleStroke = DrawableBuilder()
                .size(100)
                .oval()
                .hairlineBordered()
                .strokeWidth(3)
                .strokeColor(Color.TRANSPARENT) // normal
                .strokeColorSelected(colorPressed) // pressed
                .build()

        return LayerDrawableBuilder()
                .add(drawbleStroke)
                .build()
    }

    /**
     * Maps the checked state to a text colour: unchecked views get textColorPressed and checked
     * views get textColor.
     */
    fun getTextColorSelectorChecked(textColor: Int, textColorPressed: Int): ColorStateList {
        // ColorStateList uses the first row whose states match, so the negated state_checked row
        // catches every unchecked view and the second row gets only checked ones.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // not checked
                intArrayOf(android.R.attr.state_checked)  // checked
        )

        // Colours line up with the state rows by index.
        val colors = intArrayOf(
                textColorPressed,
                textColor
        )

        return ColorStateList(states, colors)
    }

    /**
     * Background color gradient
     *
     * @param toolbar setup element
     */
    private fun setGradientColor(toolbar: Toolbar?, colorStyle: Int) {
        // Does nothing below API 23 or when the toolbar is null.
        if (toolbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Vertical gradient from the app background colour at the top to colorStyle at the
            // bottom. When colorStyle is that same background colour, as in the IDLE branch that
            // calls this, the result is a flat fill.
            val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(SingletonContext.getColor(R.color.background), colorStyle)
            )

            // Square corners, so the drawable fills the toolbar edge to edge.
            gd.cornerRadius = 0f

            toolbar.background = gd
        }
    }

    /**
     * Background color gradient
     *
     * @param toolbar setup element
     */
    protected fun setupGradientCollapsingToolbar(toolbar: Toolbar?, appBarLayout: AppBarLayout) {
        // The listener stays on appBarLayout, and each call adds another one rather than replacing
        // an earlier one.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                // Only IDLE with the bar partly open restores the expanded look, and only after a
                // collapse has been seen. Example: totalScrollRange 300 and verticalOffset -120
                // give offset 120 < 300, so the toolbar returns to the background colour if
                // isNeedAnimate is set.
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        setGradientColor(toolbar, SingletonContext.getColor(R.color.background))
                        return
                    }
                }
                // Any state other than COLLAPSED falls through unchanged. The first collapse arms
                // isNeedAnimate for every listener of this instance.
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    // Collapsed look: the background colour fading to layout_background.
                    setGradientColor(toolbar, SingletonContext.getColor(R.color.layout_background))
                }
            }
        })
    }

    /**
     * Background color
     *
     * @param toolbar setup element
     */
    private fun setStatisColor(toolbar: Toolbar?, colorStyle: Int) {
        // Two equal stops give a flat colour while the toolbar background stays a
        // GradientDrawable. Skipped below API 23 or for a null toolbar.
        if (toolbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStyle, colorStyle)
            )

            gd.cornerRadius = 0f

            toolbar.background = gd
        }
    }

    /**
     * Background color
     *
     * @param toolbar setup element
     */
    private fun setColor(toolbar: Toolbar?, colorStyle: Int) {
        // Builds the same drawable as setGradientColor. Calls that pass a Toolbar pick this
        // overload over setColor(View?, Int), because Toolbar? is the more specific parameter
        // type.
        if (toolbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(SingletonContext.getColor(R.color.background), colorStyle)
            )

            gd.cornerRadius = 0f

            toolbar.background = gd
        }
    }


    /**
     * Background
     *
     * @param toolbar setup element
     */
    private fun setColor(toolbar: Toolbar?, colorStyle: Int, orientation: GradientDrawable.Orientation?) {
        // Needs API 23 and a non-null toolbar.
        if (toolbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // With no orientation, colorStyle is ignored and the toolbar gets a plain background
            // colour instead of a gradient.
            if (orientation != null) {
                val gd = GradientDrawable(
                        orientation,
                        intArrayOf(SingletonContext.getColor(R.color.background), colorStyle)
                )

                toolbar.background = gd
            } else {
                toolbar.setBackgroundColor(SingletonContext.getColor(R.color.background))
            }

        }
    }

    /**
     * Background color
     *
     * @param collapsingToolbarLayout setup element
     */
    private fun setColor(collapsingToolbarLayout: View?, colorStyle: Int) {
        // Plain colour for any view. TabLayout arguments resolve to this overload because a
        // TabLayout is not a Toolbar. Skipped below API 23.
        if (collapsingToolbarLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            collapsingToolbarLayout.setBackgroundColor(colorStyle)
        }
    }


    /**
     * Background and text color
     *
     * @param collapsingToolbarLayout setup element
     */
    protected fun setupCollapsingToolbar(
            collapsingToolbarLayout: CollapsingToolbarLayout,
            appBarLayout: AppBarLayout
    ) {
        // Recolours the CollapsingToolbarLayout itself between header_collapsed and
        // header_expanded, following the same rule: IDLE restores the expanded colour only after a
        // collapse has been seen.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                // A null state throws here, and so does a null appBarLayout on the IDLE path.
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    // An offset below totalScrollRange means the bar is not fully collapsed; abs()
                    // on both values makes the comparison independent of the offset's sign.
                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        collapsingToolbarLayout.setBackgroundColor(SingletonContext.getColor(R.color.header_expanded))
                        return
                    }
                }
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    collapsingToolbarLayout.setBackgroundColor(SingletonContext.getColor(R.color.header_collapsed))
                }
            }
        })
    }

    /**
     * Animate normal and collapsed toolbar
     *
     * @param toolbar setup animated element
     */
    protected fun setupCollapsingToolbar(
            toolbar: Toolbar?,
            appBarLayout: AppBarLayout
    ) {
        // Gradient variant: collapsing paints a background-to-layout_background gradient, and a
        // later IDLE with the bar partly open goes back to a flat background colour.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        setColor(toolbar, SingletonContext.getColor(R.color.background))
                        return
                    }
                }
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    setColor(toolbar, SingletonContext.getColor(R.color.layout_background))
                }
            }
        })
    }

    /**
     * Animate normal and collapsed toolbar
     *
     * @param toolbar setup animated element
     */
    protected fun setupCollapsingToolbar(
            toolbar: Toolbar?,
            appBarLayout: AppBarLayout,
            expandedColorRes: Int
    ) {
        // Like the overload above, except the expanded colour comes from expandedColorRes, a
        // colour resource id resolved through SingletonContext.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        setColor(toolbar, SingletonContext.getColor(expandedColorRes))
                        return
                    }
                }
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    setColor(toolbar, SingletonContext.getColor(R.color.layout_background))
                }
            }
        })
    }

    /**
     * Animate normal and collapsed toolbar with tab layout
     *
     * @param toolbar setup animated element
     */
    protected fun setupCollapsingToolbar(
            toolbar: Toolbar?,
            appBarLayout: AppBarLayout,
            tabLayout: TabLayout?
    ) {
        // The tab layout gets the same colours as the toolbar, but as a flat colour through
        // setColor(View?, Int), while the toolbar gets a gradient. A null tab layout is skipped.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        setColor(toolbar, SingletonContext.getColor(R.color.background))
                        setColor(tabLayout, SingletonContext.getColor(R.color.background))
                        return
                    }
                }
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    setColor(toolbar, SingletonContext.getColor(R.color.layout_background))
                    setColor(tabLayout, SingletonContext.getColor(R.color.layout_background))
                }
            }
        })
    }

    /**
     * Background color animation
     *
     * @param toolbar setup element
     */
    protected fun setupStaticCollapsingToolbar(
            toolbar: Toolbar?,
            appBarLayout: AppBarLayout,
            colorStyle: Int
    ) {
        // The collapsed state shows a flat colorStyle, and IDLE after a collapse shows a flat
        // background colour. Here colorStyle is a colour value, not a resource id.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
                if (state!!.ordinal == State.IDLE.ordinal) {
                    val offset = Math.abs(verticalOffset)

                    if (offset < Math.abs(appBarLayout!!.totalScrollRange) && isNeedAnimate) {
                        setStatisColor(toolbar, SingletonContext.getColor(R.color.background))
                        return
                    }
                }
                if (state.ordinal == State.COLLAPSED.ordinal) {
                    isNeedAnimate = true

                    setStatisColor(toolbar, colorStyle)
                }
            }
        })
    }

    /**
     * Title text parameters
     *
     * @param titleView   target view
     * @param color       color
     */
    protected fun toolbarTitleParams(
            titleView: TextView,
            color: Int
    ) {
        // The dimension lookup's result is used directly as pixels for both padding and text size.
        val toolbarMargin = SingletonContext.getDimenPixel(R.dimen.padding_x4)
        titleView.setPadding(toolbarMargin, toolbarMargin, toolbarMargin, toolbarMargin)

        // COMPLEX_UNIT_PX applies the value unscaled, so no second sp conversion happens.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SingletonContext.getDimenPixel(R.dimen.list_text_title_16sp).toFloat())
        titleView.setTextColor(color)
    }


    /**
     * Title text parameters
     *
     * @param titleView    target view
     * @param title        title text
     * @param color        color
     */
    protected fun toolbarTitleParams(
            titleView: TextView,
            title: String?,
            color: Int
    ) {
        // Same as the two-argument form, and it also replaces the text; a null title leaves the
        // view showing no text.
        val toolbarMargin = SingletonContext.getDimenPixel(R.dimen.padding_x4)
        titleView.setPadding(toolbarMargin, toolbarMargin, toolbarMargin, toolbarMargin)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SingletonContext.getDimenPixel(R.dimen.list_text_title_16sp).toFloat())
        titleView.setTextColor(color)
        titleView.text = title
    }

    /**
     * Title text parameters
     *
     * @param titleView    target view
     * @param title        title text
     * @param color        color
     * @param textSize     text size in pixels
     */
    protected fun toolbarTitleParams(
            titleView: TextView,
            title: String?,
            color: Int,
            textSize: Int
    ) {

        // Uses the smaller padding_x2 and takes textSize in pixels from the caller.
        val toolbarMargin = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        titleView.setPadding(toolbarMargin, toolbarMargin, toolbarMargin, toolbarMargin)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        titleView.setTextColor(color)
        titleView.text = title
    }

    /**
     * Title text parameters
     *
     * @param titleView    target view
     * @param title        title text
     */
    protected fun toolbarTitleParams(
            color: Int,
            titleView: TextView,
            title: String?
    ) {
        // Same body as toolbarTitleParams(TextView, String?, Int). Only the parameter order
        // differs, and that order is what lets both overloads exist.
        val toolbarMargin = SingletonContext.getDimenPixel(R.dimen.padding_x4)
        titleView.setPadding(toolbarMargin, toolbarMargin, toolbarMargin, toolbarMargin)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SingletonContext.getDimenPixel(R.dimen.list_text_title_16sp).toFloat())
        titleView.setTextColor(color)
        titleView.text = title
    }

    /**
     * Title text parameters
     *
     * @param titleView    target view
     * @param title        title text
     */
    protected fun toolbarTitleEditorParams(
            titleView: TextView,
            title: String?
    ) {
        // Padding goes only on top and bottom, so the title lines up with its parent's horizontal
        // edges. The colour is fixed to textWhite.
        val toolbarMargin = SingletonContext.getDimenPixel(R.dimen.padding_x4)
        titleView.setPadding(0, toolbarMargin, 0, toolbarMargin)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SingletonContext.getDimenPixel(R.dimen.list_text_title_16sp).toFloat())
        titleView.setTextColor(SingletonContext.getColor(R.color.textWhite))
        titleView.text = title
    }

    /**
     * Left action button parameters
     *
     * @param actionImage target view
     */
    protected fun toolbarLeftImageActionParams(actionImage: ImageView) {
        // Gravity is a LinearLayout.LayoutParams field, so the view is expected to sit in a
        // LinearLayout. Any existing layout params, including margins, are replaced.
        val iconSize = SingletonContext.getDimenPixel(R.dimen.toolbar_action_icon_x2)
        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        actionImage.layoutParams = layoutParams
        actionImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    }

    /**
     * Left action button parameters
     *
     * @param actionImage target view
     */
    protected fun toolbarSmallLeftImageActionParams(actionImage: ImageView) {
        // Same as toolbarLeftImageActionParams, but the size comes from social_icon.
        val iconSize = SingletonContext.getDimenPixel(R.dimen.social_icon)
        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        actionImage.layoutParams = layoutParams
        actionImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    }

    /**
     * Left action button parameters
     *
     * @param actionImage target view
     * @param imageSize   layout height and width
     */
    protected fun toolbarLeftImageActionParams(actionImage: ImageView, imageSize: Int) {
        // Sets only size and gravity; padding is left as it is.
        val layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        actionImage.layoutParams = layoutParams
    }


    /**
     * Right action text

     * @param actionText target view
     */
    protected fun toolbarRightTextActionParams(actionText: TextView) {
        // Equal horizontal margins and no vertical ones. The view is also made visible, so calling
        // this shows an action that was hidden.
        val iconPadding = SingletonContext.getDimenPixel(R.dimen.margin_x2_5)
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.setMargins(iconPadding, 0, iconPadding, 0)

        actionText.layoutParams = layoutParams
        actionText.visibility = View.VISIBLE
    }

    /**
     * Right action button parameters
     *
     * @param actionImage target view
     */
    protected fun toolbarRightImageActionParams(actionImage: ImageView) {
        // Square icon sized by toolbar_action_icon_x2, with padding_x2 on every side taken from
        // inside that size.
        val iconSize = SingletonContext.getDimenPixel(R.dimen.toolbar_action_icon_x2)
        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        actionImage.layoutParams = layoutParams
        actionImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    }


    /**
     * Right action button parameters
     *
     * @param actionImage target view
     */
    protected fun toolbarRightImageActionParams(actionImage: ImageView, gravity: Int) {
        // Besides layout, this overload sets the clear icon and tints it with mainText. The
        // gravity argument takes the caller's Gravity flags.
        val iconSize = SingletonContext.getDimenPixel(R.dimen.toolbar_action_icon_x2)
        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = gravity

        actionImage.layoutParams = layoutParams
        actionImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        actionImage.setImageResource(R.drawable.vector_clear)
        // The tint comes after setImageResource because the drawable to tint only exists once the
        // image is set.
        ThemeViewUtils.setDrawableTint(actionImage.drawable, SingletonContext.getColor(R.color.mainText))
    }

    /**
     * Init RecycleView list
     *
     * @param adapter      source adapter
     * @param layoutManager view layout manager
     * @param recyclerView view
     */
    fun initList(
            adapter: RecyclerView.Adapter<*>?,
            layoutManager: RecyclerView.LayoutManager?,
            recyclerView: RecyclerView?
    ) {
        // A null recyclerView makes this a no-op. The layout manager is set before the adapter,
        // and setHasFixedSize(true) tells the list that changes to adapter content do not change
        // its own size.
        recyclerView?.let {
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
    }


    /**
     * Init RecycleView list with vertical layout
     *
     * @param adapter      source adapter
     * @param recyclerView view
     */
    protected fun initList(
            adapter: RecyclerView.Adapter<*>?,
            recyclerView: RecyclerView?
    ) {
        recyclerView?.apply {
            // Builds a vertical, non-reversed list on the application context.
            layoutManager = LinearLayoutManager(SingletonContext.applicationContext, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }


    /**
     * Init RecycleView list with background and decoration
     *
     * @param background background color resource
     * @param itemDecoration decoration
     * @param adapter      source adapter
     * @param layoutManager view layout manager
     * @param recyclerView view
     */
    fun initList(
            background: Int,
            itemDecoration: RecyclerView.ItemDecoration?,
            adapter: RecyclerView.Adapter<*>?,
            layoutManager: RecyclerView.LayoutManager?,
            recyclerView: RecyclerView?
    ) {
        // A non-null decoration is added on every call, so calling this twice on one RecyclerView
        // draws the decoration twice.
        recyclerView?.apply {
            if (itemDecoration != null) {
                addItemDecoration(itemDecoration)
            }
            // background is a colour resource id, resolved here.
            setBackgroundColor(SingletonContext.getColor(background))
        }

        // The shared setup runs after the decoration and background are applied.
        initList(adapter, layoutManager, recyclerView)
    }

    /**
     * Init RecycleView list with item click
     *
     * @param adapter      source adapter
     * @param layoutManager view layout manager
     * @param recyclerView view
     * @param listener components event listener
     */
    protected fun initList(
            adapter: RecyclerView.Adapter<*>?,
            layoutManager: RecyclerView.LayoutManager?,
            recyclerView: RecyclerView?,
            listener: OnItemClickListener
    ) {
        // Item clicks come from a touch listener built by RecyclerItemClickHelper, not from the
        // adapter's views.
        recyclerView?.apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            addOnItemTouchListener(
                    RecyclerItemClickHelper(
                            SingletonContext.applicationContext,
                            listener
                    )
            )
            setAdapter(adapter)
        }
    }

    /**
     * Load and set custom tab layout
     *
     */
    protected fun initTabs(tabLayout: TabLayout, layoutTab: Int) {
        // The tabs must already exist; one custom view is inflated for each.
        for (i in 0 until tabLayout.tabCount) {
            // The layout's root must be a LinearLayout holding a TextView with id tab_text, or the
            // cast or the lookup below throws.
            val customTabView = SingletonContext.getInflateView(layoutTab, null) as LinearLayout

            val title: TextView = customTabView.findViewById(R.id.tab_text)
            title.isAllCaps = false
            // Keeps the title's own casing and lets a long title wrap onto a second line.
            title.maxLines = 2

            // Only the first two tabs get a title here; any further tab keeps the text from the
            // inflated layout.
            when (i) {
                0 -> {
                    title.text = SingletonContext.getString(R.string.tab_grow_my_social_presence)
                }
                1 -> {
                    title.text = SingletonContext.getString(R.string.tab_generate_leads)
                }
            }
            tabLayout.getTabAt(i)?.customView = customTabView
        }
    }

    /**
     * Init tab layout
     *
     * @param listener call back listener
     * @param viewPager view
     * @param tabLayout view
     * @param tabIndicatorColor view color
     */
    protected fun initTabLayout(
        listener: ViewPager2.OnPageChangeCallback,
        viewPager: ViewPager2,
        tabLayout: TabLayout?,
        tabIndicatorColor: Int
    ) {
        // With a null tabLayout the page callback is not registered either. The tabs are not
        // linked to the pager here; only the callback is registered.
        tabLayout?.let {
            it.setSelectedTabIndicatorColor(tabIndicatorColor)
            it.tabGravity = TabLayout.GRAVITY_FILL
            viewPager.registerOnPageChangeCallback(listener)
        }
    }

    /**
     * Init tab layout of a ViewPager: one tab a page, each showing its adapter's tab view
     *
     * @param listener tab selection listener
     * @param viewPager view
     * @param adapter gives the tab views
     * @param tabLayout view
     * @param model passed to the adapter's tab views
     * @param tabIndicatorColor view color
     */
    protected fun initTabLayout(
        listener: TabLayout.OnTabSelectedListener,
        viewPager: ViewPager,
        adapter: UiTab,
        tabLayout: TabLayout?,
        model: BaseModel,
        tabIndicatorColor: Int
    ) {
        tabLayout?.let {
            // setupWithViewPager rebuilds the tabs from the pager's adapter, so the custom views
            // must be set after it, one per tab index. The tab count follows the pager.
            it.setupWithViewPager(viewPager)
            for (i in 0 until it.tabCount) it.getTabAt(i)?.customView = adapter.getTabView(i, model)
            it.setSelectedTabIndicatorColor(tabIndicatorColor)
            it.tabGravity = TabLayout.GRAVITY_FILL
            // The listener is added alongside any earlier ones, so repeated calls register it
            // again.
            it.addOnTabSelectedListener(listener)
        }
    }


    /**
     * Init tab layout
     *
     * @param tabLayout view
     * @param tabIndicatorColor view color
     */
    protected fun initTabLayout(
        tabLayout: TabLayout?,
        tabIndicatorColor: Int
    ) {
        tabLayout?.let {
            it.setSelectedTabIndicatorColor(tabIndicatorColor)
            it.tabGravity = TabLayout.GRAVITY_FILL
        }
    }


    /**
     * Init action menu container
     *
     * @param typedArray resources style
     * @param menuContainer top views holder
     * @param syncMenuBtn main menu button
     */
    fun initMenuContainer(
            typedArray: TypedArray,
            menuContainer: LinearLayout?,
            syncMenuBtn: ImageView?
    ) {
        try {
            // The container is made visible and emptied before the button is added, so repeated
            // calls leave one button rather than stacking copies.
            menuContainer?.visibility = View.VISIBLE

            if (menuContainer != null && menuContainer.childCount > 0) {
                menuContainer.removeAllViews()
            }

            // A null syncMenuBtn throws at !!. That, like any failure in fillMenu, is swallowed by
            // the catch below, leaving the container visible and empty.
            fillMenu(typedArray, menuContainer, syncMenuBtn!!)
        } catch (e: Throwable) {

        }
    }


    /**
     * Fill collapsed menu
     *
     * @param typedArray resources style
     * @param menuContainer top views holder
     * @param menuBtns element list
     */
    private fun fillMenu(
        typedArray: TypedArray,
        menuContainer: LinearLayout?,
        vararg menuBtns: View
    ) {
        try {
            for (view in menuBtns) {
                // Index 0 of the typed array gives the background drawable; a missing attribute
                // yields 0, which clears the view's background.
                view.setBackgroundResource(typedArray.getResourceId(0, 0))
                // The typed array is recycled here, so the caller must not read it after
                // initMenuContainer returns.
                typedArray.recycle()

                menuContainer?.addView(view)
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Collapsed menu data source
     *
     * @param menuItemList collapsed menu list
     */
    fun initMenuBtnItems(menuItemList: Array<String>): List<HashMap<String, Any>> {
        // Each item becomes a one-entry map keyed by the menu_item string, the shape SimpleAdapter
        // reads through its from-keys. An empty array gives an empty list.
        val data = ArrayList<HashMap<String, Any>>(menuItemList.size)
        // The key is looked up once and shared by every map.
        val resString = SingletonContext.getString(R.string.menu_item)

        for (string: String in menuItemList) {
            val hashMap = HashMap<String, Any>()
            hashMap[resString] = string
            data.add(hashMap)
        }

        return data
    }


    /**
     * Generate main menu button
     *
     * @param context app context
     * @param icon drawable resource
     * @param menu_btn_id element id
     */
    fun getMenuImage(
            context: Context,
            icon: Int,
            menu_btn_id: Int
    ): AppCompatImageView {
        // The view is built on the given context, so that context's theme is the one used for the
        // background below.
        val view = AppCompatImageView(context)

        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)

        view.id = menu_btn_id
        view.setImageResource(icon)
        view.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

        val iconSize = SingletonContext.getDimenPixel(R.dimen.new_toolbar_action_icon_size)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = layoutParams

        val outValue = TypedValue()
        // resolveAttribute with resolveRefs true gives the resource id of the theme's selectable
        // background, which supplies pressed feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.setBackgroundResource(outValue.resourceId)

        return view
    }

    /**
     * Generate main menu button
     *
     * @param callback event listener
     * @param context app context
     * @param icon drawable resource
     * @param menu_btn_id element id
     */
    fun getMenuImage(
            callback: View.OnClickListener?,
            context: Context?,
            icon: Int,
            menu_btn_id: Int
    ): AppCompatImageView {
        // context must not be null, or this throws at !!. Unlike the overload above, this one sets
        // a click listener and no selectable background.
        val view = AppCompatImageView(context!!)

        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)

        view.id = menu_btn_id
        view.setOnClickListener(callback)
        view.setImageResource(icon)
        view.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

        val iconSize = SingletonContext.getDimenPixel(R.dimen.new_toolbar_action_icon_size)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = layoutParams

        return view
    }

    /**
     * Generate main menu button
     *
     * @param callback event listener
     * @param context app context
     * @param menu_btn_search element id
     */
    protected fun getMenuImage(
            callback: View.OnClickListener?,
            context: Context?,
            menu_btn_search: Int
    ): AppCompatImageView {
        // No image is set here; the caller supplies the icon after creation.
        val view = AppCompatImageView(context!!)

        val iconPadding = SingletonContext.getDimenPixel(R.dimen.padding_x2)

        view.id = menu_btn_search
        view.setOnClickListener(callback)
        view.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

        val iconSize = SingletonContext.getDimenPixel(R.dimen.new_toolbar_action_icon_size)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = layoutParams

        return view
    }

    /**
     * Generate main delete text button
     *
     * @param callback event listener
     * @param menu_btn_search element id
     */
    protected fun getMenuTextBtn(
            callback: View.OnClickListener?,
            menu_btn_search: Int
    ): TextView {
        // Inflated with no parent, so the layout's root layout attributes are dropped and replaced
        // below. The layout's root must be a TextView.
        val view = LayoutInflater.from(SingletonContext.applicationContext)
                .inflate(R.layout.layout_delete_action_text, null) as TextView

        view.id = menu_btn_search
        view.setOnClickListener(callback)
        view.gravity = Gravity.CENTER

        val iconSize = SingletonContext.getDimenPixel(R.dimen.new_toolbar_action_icon_size)
        // Width comes from toolbar_action_item_size and height from the icon size, so the text
        // button matches the icon buttons' height.
        val layoutParams = LinearLayout.LayoutParams(
                SingletonContext.getDimenPixel(R.dimen.toolbar_action_item_size),
                iconSize
        )
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams

        return view
    }

    /**
     * Anchors the popup, attaches the listener and adapter, then sizes the popup to its widest
     * row. Returns the same popup so calls can be chained.
     */
    fun initMenuBtn(
            popupWindow: ListPopupWindow,
            menuAdapter: SimpleAdapter,
            menuItemClickListener: AdapterView.OnItemClickListener?,
            anchor: View
    ): ListPopupWindow {
        popupWindow.setAnchorView(anchor)
        popupWindow.setOnItemClickListener(menuItemClickListener)
        popupWindow.setAdapter(menuAdapter)

        // The width is measured from the adapter's views, so the adapter must hold its data before
        // this call.
        val contentWidth = measureContentWidth(menuAdapter)
        popupWindow.setContentWidth(contentWidth)
        // inv() is bitwise NOT, -x - 1, so the offset is negative and moves the popup left.
        // Example: contentWidth 300 and a 48 px dimension give 48 / 1.5 = 32, then 300 - 32 = 268,
        // so the offset is -269.
        popupWindow.horizontalOffset = (contentWidth - (SingletonContext.getDimenPixel(R.dimen.dialog_action_btn_height) / 1.5).toInt()).inv()
        // Moves the popup down by the toolbar icon margin.
        popupWindow.verticalOffset = SingletonContext.getDimenPixel(R.dimen.tool_bar_action_icon_margin)

        return popupWindow
    }

    /**
     * Same sizing as the SimpleAdapter overload, but no item click listener is set.
     */
    fun initMenuBtn(
            popupWindow: ListPopupWindow,
            menuAdapter: ArrayAdapter<*>,
            anchor: View
    ): ListPopupWindow {
        popupWindow.setAnchorView(anchor)
        popupWindow.setAdapter(menuAdapter)

        val contentWidth = measureContentWidth(menuAdapter)
        popupWindow.setContentWidth(contentWidth)
        popupWindow.horizontalOffset = (contentWidth - (SingletonContext.getDimenPixel(R.dimen.dialog_action_btn_height) / 1.5).toInt()).inv()
        popupWindow.verticalOffset = SingletonContext.getDimenPixel(R.dimen.tool_bar_action_icon_margin)

        return popupWindow
    }

    /**
     * Builds each row once with unspecified measure specs to get its natural width, and returns
     * the largest. An empty adapter returns 0 and never creates the parent.
     */
    private fun measureContentWidth(listAdapter: ListAdapter): Int {

        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0

        var itemView: View? = null
        var itemType = 0

        // UNSPECIFIED lets each row report the width it wants, with no cap.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = listAdapter.count
        for (i in 0 until count) {
            val positionType = listAdapter.getItemViewType(i)
            // A row view is passed back as convertView only for rows of the same view type. A
            // change of type drops it, so the adapter builds a fresh view.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            // A FrameLayout that is never attached serves as parent, so adapters that inflate
            // against a parent get layout params.
            if (mMeasureParent == null) {
                mMeasureParent = FrameLayout(SingletonContext.applicationContext)
            }

            // The view that getView returns, whether reused or new, is measured and then kept for
            // the next row.
            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)

            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }

        return maxWidth
    }


    /**
     * Returns the largest multiple of itemsCount not above imagesSize, divided by itemsCount,
     * which is floor(imagesSize / itemsCount) for positive inputs. Example: 100 and 3 try 100,
     * then 99, and 99 / 3 gives 33. Recursion goes at most itemsCount - 1 levels deep, and
     * itemsCount 0 throws ArithmeticException at the modulo.
     */
    protected fun getSuperItemSize(imagesSize: Int, itemsCount: Int): Int {
        return if (imagesSize % itemsCount == 0) {
            imagesSize / itemsCount
        } else {
            getSuperItemSize(imagesSize - 1, itemsCount)
        }
    }

    companion object {
        /**
         * Background with opacity of image and gradient
         *
         * @param parent target
         */
        @JvmStatic
        fun fillCustomGradient(parent: View) {
            // A one-element array, so the single PaintDrawable can be wrapped in a LayerDrawable.
            val backgrounds = arrayOfNulls<Drawable>(1)

            // The factory rebuilds the shader on each resize, and the gradient's end uses
            // parent.height rather than the height argument.
            val factory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    // Vertical gradient from transparent_white at the top to layout_background at
                    // 30% of the height. The stops at 0.5 and 1 repeat that colour, so everything
                    // below 30% is flat.
                    return LinearGradient(
                            0f,
                            0f,
                            0f,
                            parent.height.toFloat(),
                            intArrayOf(
                                    SingletonContext.getColor(R.color.transparent_white),
                                    SingletonContext.getColor(R.color.layout_background),
                                    SingletonContext.getColor(R.color.layout_background),
                                    SingletonContext.getColor(R.color.layout_background)
                            ),
                            floatArrayOf(0f, 0.3f, 0.5f, 1f),
                            Shader.TileMode.CLAMP
                    )
                }
            }
            // PaintDrawable with a RectShape takes its fill from the shader factory.
            val paintDrawable = PaintDrawable()
            paintDrawable.shape = RectShape()
            paintDrawable.shaderFactory = factory
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top corners are rounded, by 5 px.
            paintDrawable.setCornerRadii(floatArrayOf(5f, 5f, 5f, 5f, 0f, 0f, 0f, 0f))
            backgrounds[0] = paintDrawable
            parent.setBackgroundDrawable(LayerDrawable(backgrounds))
        }

        @JvmStatic
        protected fun setSearchColor(
                searchView: SearchView,
                textColor: Int?,
                hintColor: Int?
        ) {
            // Looks up the SearchView's inner EditText by its id.
            val textView = searchView.findViewById<EditText>(R.id.search_src_text)

            // A null colour leaves the current one in place, so text and hint colour can each be
            // set alone.
            if (textColor != null) {
                textView.setTextColor(textColor)
            }

            if (hintColor != null) {
                textView.setHintTextColor(hintColor)
            }
        }
    }
}
