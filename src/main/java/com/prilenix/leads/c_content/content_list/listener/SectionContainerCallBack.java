/*
 * Contract for building a section's menu, which also carries drag handling because it extends
 * OnStartDragListener. Implementers fill a menu container from a typed array and create a tinted
 * menu image with a click listener. They also attach an adapter, an item click listener and an
 * anchor view to a popup window, and turn menu titles into adapter rows.
 */
package com.prilenix.leads.c_content.content_list.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.HashMap;
import java.util.List;

import kom.raw.base_app.view.custom.CustomSimpleAdapter;
import kom.raw.base_app.view.custom.dragDropHelper.OnStartDragListener;

public interface SectionContainerCallBack extends OnStartDragListener {

    void initMenuContainer(TypedArray typedMenu, LinearLayout menuContainer, ImageView menuButton);

    ImageView getMenuImage(View.OnClickListener clickListener,
                           Context context, int imageTint, @DrawableRes int menuImageId);

    ListPopupWindow initMenuBtn(ListPopupWindow popupWindow,
                                CustomSimpleAdapter simpleAdapter,
                                AdapterView.OnItemClickListener clickListener,
                                View anchorView);

    List<HashMap<String, Object>> initMenuBtnItems(String[] titleMenu);

}
