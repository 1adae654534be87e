/*
 * Defines a scope annotation that also carries shared constants for the social content screen. The
 * nested annotations act as sets of named int and String values.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.CLASS)
@Scope
public @interface SocialContentScope {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * readable as SocialContentScope.CARD_LIMIT and so on.
     */
    int FIRST_CARD = 1;
    int CARD_LIMIT = 5;
    int SOCIAL_LINE_SIZE = 2;

    String SOCIAL_POSTED_ITEM = "SOCIAL_POSTED_ITEM";

    @Retention(RetentionPolicy.SOURCE)
    @interface SocialContentType {
        /**
         * Integer codes for content types: article is 0, video 1, image 2, and -1 is outside that
         * range.
         */
        int CONTENT_TYPE_EMPTY = -1;
        int CONTENT_TYPE_VIDEO = 1;
        int CONTENT_TYPE_ARTICLE = 0;
        int CONTENT_TYPE_IMAGE = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SocialClickAction {
        int SOCIAL_EDIT = 0;
        int SOCIAL_NEW = 1;
        int SOCIAL_UNKNOWN = 2;
        int SOCIAL_EMPTY = 3;
    }

    /**
     * Reuses the codes 0 to 3 from SocialClickAction with the same names and adds 4 to 7, so a
     * value from either set means the same thing in the shared range.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SocialPostClickAction {
        int SOCIAL_EDIT = 0;
        int SOCIAL_NEW = 1;
        int SOCIAL_UNKNOWN = 2;
        int SOCIAL_EMPTY = 3;
        int SOCIAL_POST = 4;
        int SOCIAL_SAVE = 5;
        int SOCIAL_ACTIVATE = 6;
        int SOCIAL_SHOW = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SocialContentStringType {
        String CONTENT_TYPE_VIDEO = "Video";
        String CONTENT_TYPE_ARTICLE = "Article";
        String CONTENT_TYPE_IMAGE = "Image";
    }

}
