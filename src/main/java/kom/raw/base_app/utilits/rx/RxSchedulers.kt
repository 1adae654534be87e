/*
 * Declares the Rx schedulers callers ask for by role, leaving each Scheduler's choice to the
 * implementation.
 */
package kom.raw.base_app.utilits.rx

import io.reactivex.Scheduler

interface RxSchedulers {

    fun androidThread(): Scheduler
    fun internet(): Scheduler
    fun compute(): Scheduler
    fun io(): Scheduler
    fun newThread(): Scheduler
    fun runOnBackground(): Scheduler

}
