/*
 * Card view that gets its content layout, ButterKnife bindings and background color resource later
 * through init. setLayoutParams applies the background, corner radius and padding before CardView
 * handles the params.
 */
package com.prilenix.leads._base_leadsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

public class BaseCardView extends CardView {
    public static final String TAG = "BaseCardView";
    private final LayoutInflater mInflater;
    private int mColor;
    private Unbinder mUnbinder;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this card, then
     * binds to them. Call this before the card gets layout params, because setLayoutParams reads
     * mColor.
     */
    public void init(int layout, int color) {
        mInflater.inflate(layout, this, true);
        mUnbinder = ButterKnife.bind(this);
        mColor = color;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        int cornerRadius = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6);
        int elevation = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x8);

        setCardBackgroundColor(SingletonContext.getColor(mColor));
        // The radius comes from the x8 dimension, and the padding on all four sides from x6.
        setRadius(elevation);
        setPreventCornerOverlap(false);
        setContentPadding(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        super.setLayoutParams(params);
    }

    public void unBind() {
        // mUnbinder is set only by init, so calling this first throws NullPointerException.
        mUnbinder.unbind();
    }
}
