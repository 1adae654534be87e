package kom.raw.base_app.utilits.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The app's schedulers: the Android main thread for UI work, a fixed pool for network calls and
 * the RxJava pools for the rest.
 */
class AppRxSchedulers : RxSchedulers {

    override fun androidThread(): Scheduler = AndroidSchedulers.mainThread()

    override fun internet(): Scheduler = INTERNET_SCHEDULERS

    override fun compute(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun newThread(): Scheduler = Schedulers.newThread()

    override fun runOnBackground(): Scheduler = BACKGROUND_SCHEDULERS

    companion object {
        private val BACKGROUND_SCHEDULERS: Scheduler = Schedulers.from(Executors.newCachedThreadPool())
        private val INTERNET_SCHEDULERS: Scheduler = Schedulers.from(Executors.newCachedThreadPool())
    }
}
