/*
 * Hosts the sales search page as a fragment that only inflates a fixed layout; it has no
 * presenter, injection or saved state of its own. newInstance takes no arguments, and TAG holds
 * the class's simple name.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.a_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseFragment

import kom.raw.rxdialog.ErrorMessages

class SalesSearchFragment : BaseFragment(), ErrorMessages {

    companion object {

        val TAG: String = SalesSearchFragment::class.java.simpleName

        fun newInstance(): SalesSearchFragment {
            return SalesSearchFragment()
        }
    }


    override fun showErrorDialog(throwable: Throwable) {

    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {

    }

    override fun showErrorMessage(errorMessage: String) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is used here only to build the root's layout params.
        val view = inflater.inflate(R.layout.fragment_sales_search, container, false)

        return view
    }

}
