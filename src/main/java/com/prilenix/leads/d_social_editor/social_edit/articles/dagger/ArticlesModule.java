/*
 * Builds the articles model, view and presenter. The model takes the fragment, API and
 * preferences, the view takes the fragment and model, and the presenter takes the view, model and
 * schedulers. All three carry ArticlesScope, so within one component each is made once and the
 * view and presenter share the same model.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesModel;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesPresenter;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class ArticlesModule {

    @ArticlesScope
    @Provides
    ArticlesPresenter providePresenter(RxSchedulers schedulers,
                                       ArticlesModel model, ArticlesView view) {

        // Each presenter gets its own CompositeDisposable rather than one shared across
        // components.
        CompositeDisposable disposable = new CompositeDisposable();

        return new ArticlesPresenter(
                view,
                model,
                schedulers,
                disposable
        );
    }

    @ArticlesScope
    @Provides
    ArticlesView provideView(ArticlesFragment context,
                             ArticlesModel model) {
        // Within one component this receives the same scoped model that the presenter receives.
        return new ArticlesView(context, model);
    }

    @ArticlesScope
    @Provides
    ArticlesModel provideModel(Api api,
                            ArticlesFragment context,
                            RxSharedPreferences rxSharedPreferences) {
        return new ArticlesModel(
                context,
                api,
                rxSharedPreferences);
    }
}
