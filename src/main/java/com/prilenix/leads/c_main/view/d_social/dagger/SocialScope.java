/*
 * Declares a Dagger scope annotation kept in class files but not visible at runtime; it also holds
 * int constants.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface SocialScope {

  int SOCIAL_MARKETING_CREATE_ACTION = 1001;

  /**
   * Retained only in source. It holds int codes 0 through 5, starting with SOCIAL_SUGGESTED_EMPTY
   * at zero.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface SocialSuggestedContentType {
    int SOCIAL_SUGGESTED_EMPTY = 0;
    int SOCIAL_SUGGESTED_ = 1;
    int SOCIAL_SUGGESTED_ARTICLE = 2;
    int SOCIAL_SUGGESTED_VIDEO = 3;
    int SOCIAL_SUGGESTED_IMAGE = 4;
    int SOCIAL_SUGGESTED_BUSINESS = 5;
  }
}
