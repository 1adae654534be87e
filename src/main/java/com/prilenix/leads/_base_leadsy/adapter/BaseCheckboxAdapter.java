/*
 * Base for RecyclerView adapters that show checkable rows and inherit load-more behaviour from
 * BaseLoadMoreAdapter. Subclasses own the item list and implement binding and every list change,
 * and SourceViewHolder gives them each row's clickable area, checkbox and label.
 */
package com.prilenix.leads._base_leadsy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseCheckboxAdapter<T> extends BaseLoadMoreAdapter {
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void setData(List<T> items);

    public abstract Object getItem(int position);

    public abstract void addItem(T item);

    public abstract void addItem(T item, int position);

    public abstract void addFirst(T item);

    public abstract void addLast(T item);

    public abstract void deleteItem(T item);

    public abstract void clearData();

    public abstract List<T> getItems();

    /**
     * This is an inner class, not a static one, so a holder can only be created through an
     * instance of the adapter.
     */
    public class SourceViewHolder extends RecyclerView.ViewHolder {

        public View mClickable;
        public AppCompatCheckBox mAction;
        public final TextView mName;

        /**
         * The casts throw ClassCastException if the layout uses other view types for these ids,
         * while a missing id leaves the field null.
         */
        public SourceViewHolder(View itemView) {
            super(itemView);
            mClickable = itemView.findViewById(R.id.v_clickable);
            mAction = (AppCompatCheckBox) itemView.findViewById(R.id.cb_view);
            mName = (TextView) itemView.findViewById(R.id.tv_view);
        }
    }
}
