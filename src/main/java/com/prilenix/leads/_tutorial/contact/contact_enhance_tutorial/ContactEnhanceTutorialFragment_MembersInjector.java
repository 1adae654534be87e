/*
 * Sets a ContactEnhanceTutorialFragment's mThemeModel to a ContactTutorialModel taken from a
 * provider; DaggerContactTutorialComponent calls the static setter directly with a model from its
 * own caching provider.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactEnhanceTutorialFragment_MembersInjector implements MembersInjector<ContactEnhanceTutorialFragment> {
  private final Provider<ContactTutorialModel> mThemeModelProvider;

  public ContactEnhanceTutorialFragment_MembersInjector(
      Provider<ContactTutorialModel> mThemeModelProvider) {
    this.mThemeModelProvider = mThemeModelProvider;
  }

  public static MembersInjector<ContactEnhanceTutorialFragment> create(
      Provider<ContactTutorialModel> mThemeModelProvider) {
    return new ContactEnhanceTutorialFragment_MembersInjector(mThemeModelProvider);
  }

  @Override
  public void injectMembers(ContactEnhanceTutorialFragment instance) {
    // Asks the provider on each call, so the fragment shares its model with others only when the
    // provider hands back the same object.
    injectMThemeModel(instance, mThemeModelProvider.get());
  }

  public static void injectMThemeModel(ContactEnhanceTutorialFragment instance,
      ContactTutorialModel mThemeModel) {
    instance.mThemeModel = mThemeModel;
  }
}
