/*
 * Receives move-up, move-down, edit and delete actions for the item identified by an int tag.
 */
package com.prilenix.leads.c_content.content_list.core;

public interface MenuContentCallBack {

    void moveUp(int viewTag);

    void moveDown(int viewTag);

    void edit(int viewTag);

    void delete(int viewTag);

}
