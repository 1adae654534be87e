/*
 * Turns a tap on a popup menu row into one of four content actions for a fixed item tag. The
 * tapped row position is matched against the ContentMenuOrder values, and the matching callback
 * method receives the tag given at construction.
 */
package com.prilenix.leads.c_content.content_list.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import timber.log.Timber;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final ListPopupWindow mPopupWindow;
    private final MenuContentCallBack mMenuContentCallBack;
    private final int mTagId;

    public MenuItemClickListener(int tagId, MenuContentCallBack MenuContentCallBack, ListPopupWindow popupWindow) {
        mPopupWindow = popupWindow;
        mMenuContentCallBack = MenuContentCallBack;
        mTagId = tagId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the popup first, so it is gone before the callback runs, whichever action
        // follows.
        mPopupWindow.dismiss();
        // Positions outside 0 to 3 match no case and do nothing beyond dismissing the popup.
        switch (position) {
            case ContentMenuOrder.ORDER_UP:
                Timber.d("ORDER_UP---------------------------- ");
                mMenuContentCallBack.moveUp(mTagId);
                break;
            case ContentMenuOrder.ORDER_DOWN:
                Timber.d("ORDER_DOWN---------------------------- ");
                mMenuContentCallBack.moveDown(mTagId);
                break;
            case ContentMenuOrder.ORDER_EDIT:
                Timber.d("ORDER_EDIT---------------------------- ");
                mMenuContentCallBack.edit(mTagId);
                break;
            case ContentMenuOrder.ORDER_DELETE:
                Timber.d("ORDER_DELETE---------------------------- ");
                mMenuContentCallBack.delete(mTagId);
                break;
        }
    }
}
