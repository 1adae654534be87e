/*
 * Wires the preview screen's model, view and presenter. The model takes the API service, the
 * fragment and the preferences; the view takes the fragment and the model; the presenter takes the
 * view, the model and the schedulers. Dagger resolves these parameters from the other providers,
 * so the model must exist before the view, and both before the presenter.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ContactActivityModule {

    @Provides
    ContactActivityPresenter providePresenter(RxSchedulers schedulers, ContactActivityModel model, ContactActivityView view) {
        // A new CompositeDisposable is made on every call, so presenters never share one; the
        // component calls this once per component instance.
        CompositeDisposable disposable = new CompositeDisposable();
        return new ContactActivityPresenter(view, model, schedulers, disposable);
    }

    @Provides
    ContactActivityView provideView(ContactActivityFragment context, ContactActivityModel model) {
        return new ContactActivityView(context, model);
    }

    @Provides
    ContactActivityModel provideModel(Api service, ContactActivityFragment context,
                                      RxSharedPreferences preferences) {
        return new ContactActivityModel(context, service, preferences);
    }

}
