/*
 * Dagger provisions for the industry chooser. The fragment feeds both the view and the model, and
 * the presenter is assembled from those two plus RxSchedulers. No method carries a scope
 * annotation, so each request builds new instances.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesModel
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesPresenter
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class IndustriesModule
{
	@Provides
	fun providePresenter(
		schedulers: RxSchedulers,
		model: IndustriesModel,
		view: IndustriesView
	): IndustriesPresenter
	{
		// Each presenter gets its own new CompositeDisposable, shared with nothing else here.
		return IndustriesPresenter(view, model, schedulers, CompositeDisposable())
	}

	@Provides
	fun provideView(context: IndustriesFragment): IndustriesView
	{
		return IndustriesView(context)
	}

	@Provides
	fun provideModel(
		api: Api,
		editorContext: IndustriesFragment,
		schedulers: RxSchedulers,
		rxSharedPreferences: RxSharedPreferences
	): IndustriesModel
	{
		return IndustriesModel(api, editorContext, schedulers, rxSharedPreferences)
	}
}
