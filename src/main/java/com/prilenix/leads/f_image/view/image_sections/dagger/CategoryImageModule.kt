/*
 * Builds the category image screen's model, view and presenter, and keeps one of each per
 * CategoryImageScope component. The model and view are built from the fragment. The presenter
 * takes both, so Dagger creates the model and view before it.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImagePresenter
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class CategoryImageModule{


    @Provides
    @CategoryImageScope
    fun provideModel(editorContext: CategoryImagesFragment, schedulers: RxSchedulers, api:Api,
                     rxSharedPreferences: RxSharedPreferences?): CategoryImageModel {
        return CategoryImageModel(editorContext, schedulers, api, rxSharedPreferences)
    }



    @Provides
    @CategoryImageScope
    fun provideView(context: CategoryImagesFragment): CategoryImageView {
        return CategoryImageView(context)
    }


    @Provides
    @CategoryImageScope
    fun providePresenter(schedulers: RxSchedulers, model: CategoryImageModel, view: CategoryImageView): CategoryImagePresenter {
        // Each presenter gets a new CompositeDisposable made here, not one taken from the graph.
        return CategoryImagePresenter(view, model, schedulers, CompositeDisposable());
    }


}
