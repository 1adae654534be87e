/*
 * Builds the model, view and presenter of the social content screen. Each method constructs a new
 * object from its arguments; which instances are shared is decided by the component's caching.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class SocialContentModule {

    @Provides
    SocialContentPresenter providePresenter(RxSchedulers schedulers, SocialContentModel model, SocialContentView view) {
        return new SocialContentPresenter(view, model, schedulers, new CompositeDisposable());
    }

    @Provides
    SocialContentView provideView(SocialContentFragment fragment, SocialContentModel model) {
        return new SocialContentView(fragment, model);
    }

    @Provides
    SocialContentModel provideModel(Api api, SocialContentFragment context, RxSharedPreferences rxSharedPreferences,
                                   APIServiceHolder apiServiceHolder) {
        return new SocialContentModel(context, api, rxSharedPreferences,apiServiceHolder);
    }
}
