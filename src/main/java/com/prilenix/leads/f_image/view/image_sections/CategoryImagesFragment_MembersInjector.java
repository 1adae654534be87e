/*
 * Fills the view, presenter and dialog fields of a CategoryImagesFragment from three providers.
 * The constructor or create stores the providers. injectMembers then calls get on each of them, in
 * the order view, presenter, dialog, and passes each result to the matching static setter, which
 * writes it straight into the fragment's field. DaggerCategoryImageComponent calls the static
 * setters directly with its own providers.
 */
package com.prilenix.leads.f_image.view.image_sections;

import com.prilenix.leads.f_image.view.image_sections.core.CategoryImagePresenter;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class CategoryImagesFragment_MembersInjector implements MembersInjector<CategoryImagesFragment>
{
    private final Provider<CategoryImageView> mViewProvider;
    private final Provider<CategoryImagePresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public CategoryImagesFragment_MembersInjector(
            Provider<CategoryImageView> mViewProvider,
            Provider<CategoryImagePresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<CategoryImagesFragment> create(
            Provider<CategoryImageView> mViewProvider,
            Provider<CategoryImagePresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new CategoryImagesFragment_MembersInjector(
                mViewProvider, mPresenterProvider, mDialogProvider);
    }

    /**
     * Each call asks every provider again, so whether repeated injections share instances depends
     * on the providers passed in, not on this class.
     */
    @Override
    public void injectMembers(CategoryImagesFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * Assigns the field directly, so mView must be visible from this package; a null argument is
     * stored as given.
     */
    public static void injectMView(CategoryImagesFragment instance, CategoryImageView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(CategoryImagesFragment instance, CategoryImagePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(CategoryImagesFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
