/*
 * Holds the list of content sections passed in and returns that same reference unchanged from its
 * getter.
 */
package com.prilenix.leads.c_content.content_list.list;

import com.prilenix.leads._base_leadsy.content.ContentSection;

import java.util.List;

public class SendContentListModel {

    private List<ContentSection> mContentSections;

    public SendContentListModel(List<ContentSection> contentSections) {
        mContentSections = contentSections;
    }

    public List<ContentSection> getContentSections() {
        return mContentSections;
    }

}
