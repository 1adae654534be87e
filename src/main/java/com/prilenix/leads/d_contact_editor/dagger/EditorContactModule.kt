/*
 * Builds the contact pages' model, view and presenter around the activity from
 * EditorContactContextModule. The view needs only the activity; the model adds the preferences
 * from AppComponent, and the presenter takes the view, the model and the schedulers.
 */
package com.prilenix.leads.d_contact_editor.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_contact_editor.core.EditorContactModel
import com.prilenix.leads.d_contact_editor.core.EditorContactPresenter
import com.prilenix.leads.d_contact_editor.core.EditorContactView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class EditorContactModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: EditorContactModel, view: EditorContactView): EditorContactPresenter {
        // Each presenter gets its own new CompositeDisposable.
        return EditorContactPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: PreviewContactActivity): EditorContactView {
        return EditorContactView(context)
    }

    @Provides
    fun provideModel(context: PreviewContactActivity, rxSharedPreferences: RxSharedPreferences): EditorContactModel {
        return EditorContactModel(context, rxSharedPreferences)
    }
}
