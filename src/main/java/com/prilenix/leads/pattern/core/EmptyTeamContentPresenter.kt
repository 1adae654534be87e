/*
 * Restores the image, title and description IDs from saved state into the model, then fills the
 * view from the model. If the bundle is missing or lacks any of the three keys, nothing is
 * restored and the screen asks the model to go back instead.
 */
package com.prilenix.leads.pattern.core

import android.os.Bundle
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.pattern.dagger.EmptyTeamContentScope
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import java.text.ParseException

/**
 * The !! operators throw NullPointerException when schedulers or disposable is null.
 */
class EmptyTeamContentPresenter(private val mView: EmptyTeamContentView,
                                private val mModel: EmptyTeamContentModel,
                                schedulers: RxSchedulers?,
                                disposable: CompositeDisposable?) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // All three keys must be present. A partial bundle takes the same path as a null one.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(EmptyTeamContentScope.IMAGE_ID) &&
                savedInstanceState.containsKey(EmptyTeamContentScope.TITLE_ID) &&
                savedInstanceState.containsKey(EmptyTeamContentScope.DESCRIPTION_ID)) {

            mModel.setImage(savedInstanceState.getInt(EmptyTeamContentScope.IMAGE_ID))
            mModel.setTitle(savedInstanceState.getInt(EmptyTeamContentScope.TITLE_ID))
            mModel.setDescription(savedInstanceState.getInt(EmptyTeamContentScope.DESCRIPTION_ID))

            // After clear, a later init given this same Bundle object would find no keys and take
            // the back path.
            savedInstanceState.clear()
        } else {
            // The early return skips initView, so the view is never bound to unset IDs.
            mModel.onBackPressedActivity()
            return
        }

        // This runs only when all three IDs were read, so the view is never filled from the
        // model's -1 defaults.
        mView.initView(mModel)
    }
}
