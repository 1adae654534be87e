/*
 * Holds the dashboard screen's data and its route to the server. It requests the dashboard with
 * the saved account token, wraps each server response in a page model and caches that model for
 * readers. Error reporting is forwarded to the hosting fragment, which shows dialogs or a
 * snackbar. The cache starts empty, is filled by getModifyDashboard or setDashboard, and is
 * emptied by clearData before a refresh.
 */
package com.prilenix.leads.c_main.view.e_dashboard.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.AzureApi;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardPageModel;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse.Dashboard;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;

import io.reactivex.Observable;

import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class DashboardListModel extends BaseModel {

    /**
     * Read from the service holder once in the constructor and reused for every request.
     */
    private final AzureApi mAzureApi;
    /**
     * The owning fragment, used to show errors and to reach its activity, which is null while the
     * fragment is detached.
     */
    private final DashboardListFragment mContext;
    /**
     * Cached page model: null until the first successful load, and null again after clearData.
     */
    private DashboardPageModel mDashboardPageModel;


    /**
     * These three overrides pass errors straight to the fragment, so any error reported through
     * the model ends up in the fragment's dialog or snackbar handling.
     */
    @Override
    public void showErrorDialog(final Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(final Throwable throwable, final int action) {
        mContext.showErrorDialog(throwable, action);
    }

    @Override
    public void showErrorMessage(final String message) {
        mContext.showErrorMessage(message);
    }

    public DashboardListModel(final DashboardListFragment context, final RxSharedPreferences preferences, final APIServiceHolder apiService) {
        // The fragment's activity must be an RxAppCompatActivity, or the cast throws
        // ClassCastException; with no activity yet, the base class receives null.
        super(((RxAppCompatActivity) context.getActivity()), preferences);
        mContext = context;
        mAzureApi = apiService.apiAzure();
    }

    public Observable<Response<Dashboard>> getApiDashboard() {
        // Each call builds a new request observable and calls getTokenAccountSavedPreference at
        // that moment, so a refresh sends the current token; the other two arguments are fixed.
        return mAzureApi.getDashboard(getTokenAccountSavedPreference(), "7", true);
    }

    public static DashboardPageModel fromJson(final String json) {
        // Creates a new Gson on each call and maps JSON fields onto DashboardPageModel by name;
        // the result is not cached, so a caller that wants to keep it must pass it to
        // setDashboard.
        return new Gson().fromJson(json, DashboardPageModel.class);
    }

    public DashboardPageModel getDashboard() {
        // Returns null before the first load and right after clearData, so callers must handle
        // null.
        return mDashboardPageModel;
    }

    public void clearData(){
        // The presenter calls this before a refresh reload, so a reload that fails leaves no old
        // page cached.
        mDashboardPageModel = null;
    }

    public void hideSearchKeyboard() {
        // getActivity() returns null while the fragment is detached; in that case the keyboard is
        // left alone rather than null being passed on.
        if (mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity());
        }
    }

    public void setDashboard(DashboardPageModel dashboardModel) {
        // Replaces the cached model as given; passing null has the same effect as clearData.
        mDashboardPageModel = dashboardModel;
    }

    /**
     * A JSON page text with a header holding totals and a seven-value points graph, whose max of
     * 400 equals its largest point, followed by five sections. Each section has first and second
     * counters that may be null. A section carries either a list of progress fields, each a
     * progress out of a max of 100 (such as 65 of 100), or a progressDescription with
     * progressFields set to null.
     */
    private String jsonObject = "{\n" +
            "  \"title\": \"MARKETING ACTIVITIES\",\n" +
            "  \"sectionImage\": \"https://assets.example/WhiteLabel/Android/actionbar_check.png\",\n" +
            "  \"sectionColor\": \"#3098de\",\n" +
            "  \"totalPoints\": 10008,\n" +
            "  \"weekPoints\": 13808,\n" +
            "  \"pointsGraph\": {\n" +
            "    \"max\": 400,\n" +
            "    \"points\": [\n" +
            "      0,\n" +
            "      100,\n" +
            "      210,\n" +
            "      90,\n" +
            "      240,\n" +
            "      400,\n" +
            "      290\n" +
            "    ]\n" +
            "  },\n" +
            "  \"dashboardSections\": [\n" +
            "    {\n" +
            "      \"title\": \"CONTACTS\",\n" +
            "      \"sectionImage\": \"https://assets.example/WhiteLabel/Android/actionbar_check.png\",\n" +
            "      \"sectionColor\": \"#9a3ec8\",\n" +
            "      \"firstPointsDescription\": \"Contacts\",\n" +
            "      \"firstPoints\": 1208,\n" +
            "      \"firstWeekPoints\": 18,\n" +
            "      \"secondPointsDescription\": null,\n" +
            "      \"secondPoints\": null,\n" +
            "      \"secondWeekPoints\": null,\n" +
            "      \"progressDescription\": null,\n" +
            "      \"progressFields\": [\n" +
            "        {\n" +
            "          \"nameField\": \"Best Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 65\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Low Effort Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 5\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"LANDING PAGES\",\n" +
            "      \"sectionImage\": \"https://assets.example/WhiteLabel/Android/actionbar_check.png\",\n" +
            "      \"sectionColor\": \"#00b9b5\",\n" +
            "      \"firstPointsDescription\": \"Contacts\",\n" +
            "      \"firstPoints\": 1208,\n" +
            "      \"firstWeekPoints\": 11128,\n" +
            "      \"secondPointsDescription\": null,\n" +
            "      \"secondPoints\": null,\n" +
            "      \"secondWeekPoints\": null,\n" +
            "      \"progressDescription\": null,\n" +
            "      \"progressFields\": [\n" +
            "        {\n" +
            "          \"nameField\": \"Best Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 65\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Low Effort Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 5\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"SOCIAL MARKETING\",\n" +
            "      \"sectionImage\": \"https://assets.example/WhiteLabel/Android/actionbar_check.png\",\n" +
            "      \"sectionColor\": \"#dc55a9\",\n" +
            "      \"firstPointsDescription\": \"Posts\",\n" +
            "      \"firstPoints\": 89,\n" +
            "      \"firstWeekPoints\": 7,\n" +
            "      \"secondPointsDescription\": \"Clicks\",\n" +
            "      \"secondPoints\": 1014,\n" +
            "      \"secondWeekPoints\": 23,\n" +
            "      \"progressDescription\": null,\n" +
            "      \"progressFields\": [\n" +
            "        {\n" +
            "          \"nameField\": \"Best Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 65\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Second Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 35\n" +
            "        },\n" +
            "        {\n" +
            "          \"nameField\": \"Low Effort Landing Page\",\n" +
            "          \"max\": 100,\n" +
            "          \"progress\": 5\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"EMAIL MARKETING\",\n" +
            "      \"sectionImage\": \"https://assets.example/WhiteLabel/Android/actionbar_check.png\",\n" +
            "      \"sectionColor\": \"#3098de\",\n" +
            "      \"firstPointsDescription\": \"Sent\",\n" +
            "      \"firstPoints\": 2064,\n" +
            "      \"firstWeekPoints\": 47,\n" +
            "      \"secondPointsDescription\": \"Opens\",\n" +
            "      \"secondPoints\": 1014,\n" +
            "      \"secondWeekPoints\": 23,\n" +
            "      \"progressDescription\": \"Top Email: Wacky waving inflatable\",\n" +
            "      \"progressFields\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"title\": \"ONLINE ADS\",\n" +
            "      \"sectionImage\": \"https://assets.example/WhiteLabel/Android/exchange_method_qr.png\",\n" +
            "      \"sectionColor\": \"#73c9dd\",\n" +
            "      \"firstPointsDescription\": \"Views\",\n" +
            "      \"firstPoints\": 4500,\n" +
            "      \"firstWeekPoints\": 208,\n" +
            "      \"secondPointsDescription\": \"Clicks\",\n" +
            "      \"secondPoints\": 500,\n" +
            "      \"secondWeekPoints\": 18,\n" +
            "      \"progressDescription\": \"Top Email: Wacky waving inflatable\",\n" +
            "      \"progressFields\": null\n" +
            "    }\n" +
            "  ]\n" +
            "}\n";

    /**
     * Wraps the server response in a new page model and caches it in the same step, so
     * getDashboard returns what the view was just given; each later response replaces the previous
     * one.
     */
    public DashboardPageModel getModifyDashboard(Dashboard dashboard) {
        mDashboardPageModel = new DashboardPageModel(dashboard);
        return mDashboardPageModel;
    }
}
