/*
 * Shows the title of each MenuItem in a row, for both the closed view and the dropdown. A tap on
 * the first row sends action 0 to the SocialMenuListener, and a tap on the second row sends action
 * 1. Each row is inflated once and then reused, with its TextView cached in a ViewHolder stored as
 * the view's tag.
 */
package com.prilenix.leads.d_social_editor.social_preview.list_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model._app.MenuItem;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.UiUtils;

public class SocialMenuAdapter extends ArrayAdapter<MenuItem> {

    private Context mContext;
    private final SocialMenuListener mSocialMenuListener;
    /**
     * This is the same list the ArrayAdapter was built with, and titles are read from it by
     * position.
     */
    private ArrayList<MenuItem> listState;

    public SocialMenuAdapter(Context context, SocialMenuListener socialMenuListener, int resource,
                             List<MenuItem> objects) {
        super(context, resource, objects);
        mContext = context;
        // The cast needs the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        listState = (ArrayList<MenuItem>) objects;
        this.mSocialMenuListener = socialMenuListener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * getView and getDropDownView both use this method, so the two views show the same row. A null
     * convertView is a fresh row: it is inflated and its TextView is cached in a ViewHolder tag. A
     * recycled row reads the holder back from its tag instead.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_item, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.shoe_select_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UiUtils.cleanUp(convertView);
        holder.mTextView.setText(listState.get(position).getTitle());
        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so the captured position always matches the shown item. Positions 0 and 1 send
        // actions 0 and 1; a tap on any later row does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (position) {
                    case 0:
                        mSocialMenuListener.menuAction((byte) 0);
                        break;
                    case 1:
                        mSocialMenuListener.menuAction((byte) 1);
                        break;

                }

            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    private class ViewHolder {
        private TextView mTextView;
    }


}
