/*
 * Runs three presenter loads in sequence: service account, then bots, then threads. Each load
 * starts only from a successful result of the one before it, and either of the first two failing
 * shows the social-not-available state.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

class HelpMeReplyServiceAccountCallback(
    private val presenter: HelpMeReplyPresenter
) : (Boolean) -> Unit {
    override fun invoke(isGoogle: Boolean) {
        presenter.getServiceAccount { status ->
            if (status) {
                presenter.getBots { isSuccess ->
                    if (isSuccess) {
                        presenter.getThreads { isSuccessThread ->
                            presenter.mModel.setIsArchiveChat(!isSuccessThread)
                            presenter.initNewChat()
                        }
                    } else {
                        presenter.mView.showSocialNotAvailable(true)
                    }
                }
            } else {
                presenter.mView.showSocialNotAvailable(true)
            }
        }
    }
}
