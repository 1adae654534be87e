/*
 * Defines the contract for RecyclerView adapters that show square image cells. Subclasses own the
 * item list and every method that changes it. This base supplies square layout params and a view
 * holder that sizes each cell's card to the same square. The holder looks up the card, image and
 * click area once, when it is created, so binding only has to fill them in.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;

import java.util.ArrayList;

public abstract class BaseMyImageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void setData(ArrayList<T> items);

    public abstract void clearData();

    public abstract ArrayList<T> getItems();

    public abstract Object getItem(int position);

    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i);

    public abstract void deleteItem(T item);

    public abstract void addItem(T item);

    public abstract void addItem(T item, int position);

    public abstract void addLast(T item);

    public abstract void addFirst(T item);

    /**
     * Both sides are the given width, so a width of 200 gives a 200x200 box; subclasses pass this
     * to the image loader so the picture matches the cell.
     */
    public ConstraintLayout.LayoutParams getImageParams(int width) {
        return new ConstraintLayout.LayoutParams(width, width);
    }


    static class BaseMyImageViewHolder extends RecyclerView.ViewHolder {

        final CardView mBase;
        final AppCompatImageView mImage;
        final View mClickable;

        BaseMyImageViewHolder(View v, int imageWidth) {
            super(v);
            this.mBase = v.findViewById(R.id.cv_sectionContainer);
            this.mImage = v.findViewById(R.id.iv_image);
            this.mClickable = v.findViewById(R.id.clickable_space);
            // The card's layout params are replaced by a square of imageWidth on both sides, so
            // every cell gets the same size whatever the inflated layout declares.
            mBase.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageWidth));
        }
    }
}
