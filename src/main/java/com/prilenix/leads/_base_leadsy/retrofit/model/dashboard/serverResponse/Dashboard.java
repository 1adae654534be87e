/*
 * Top-level dashboard response that Gson fills with a weekly total, a series of daily values and a
 * list of per-subject reports, and that can travel through a Parcel. Its getters never return
 * null: when the JSON lacked a part they build an empty object, so callers can chain them.
 * getGraphPoints turns the daily series into a seven-slot PointsGraph with an integer max.
 * getSections turns each SubjectReport into a DashboardSection, looking up title, icon and color
 * by id through the three getXByID switches. getWeekPaintsPercent is a static helper that compares
 * two period values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardProgressItem;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardSection;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.PointsGraph;

import java.util.ArrayList;
import java.util.List;

public class Dashboard implements Parcelable {

    @SerializedName("weeklyTotal")
    private WeeklyTotal mWeeklyTotal; // Contains one week data
    @SerializedName("dailyTotals")
    private GraphModel mGraphModel; // Contains start day of total and points.
    @SerializedName("subjectReports")
    private ArrayList<SubjectReport> mSubjectReports; // Contains section model

    public Dashboard() {
        super();
    }

    /**
     * Returns a fresh empty GraphModel rather than null when the key was missing. Changes made to
     * that fresh object are not kept in this Dashboard.
     */
    public GraphModel getGraphModel() {
        if(mGraphModel == null){
            return new GraphModel();
        }
        return mGraphModel;
    }

    public WeeklyTotal getWeeklyTotal() {
        if(mWeeklyTotal == null){
            return new WeeklyTotal();
        }
        return mWeeklyTotal;
    }

    public ArrayList<SubjectReport> getSubjectReports() {
        if(mSubjectReports == null) return new ArrayList<>();
        return mSubjectReports;
    }

    /**
     * Reads the three parts in the order writeToParcel writes them. Each part comes back null if
     * it was null when written, and the getters then cover that.
     */
    protected Dashboard(Parcel in) {
        mWeeklyTotal = in.readParcelable(WeeklyTotal.class.getClassLoader());
        mGraphModel = in.readParcelable(GraphModel.class.getClassLoader());
        mSubjectReports = in.createTypedArrayList(SubjectReport.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mWeeklyTotal, flags);
        dest.writeParcelable(mGraphModel, flags);
        dest.writeTypedList(mSubjectReports);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Dashboard> CREATOR = new Creator<Dashboard>() {
        @Override
        public Dashboard createFromParcel(Parcel in) {
            return new Dashboard(in);
        }

        @Override
        public Dashboard[] newArray(int size) {
            return new Dashboard[size];
        }
    };

    /**
     * The change from the period before last to the last one, in whole percent of the former
     * (which must not be 0): 50 to 60 gives 20, 60 to 45 gives -25.
     */
    public static int getWeekPaintsPercent(int valuePreLastPeriod, int valueLastPeriod) {
        // The multiplication happens before the integer division, so the result truncates toward
        // zero. For example, 30 to 31 gives 100 / 30 = 3, and 30 to 29 gives -3.
        return (valueLastPeriod - valuePreLastPeriod) * 100 / valuePreLastPeriod;
    }

    /**
     * Maps both subject ids (from SubjectReport) and metric ids (from PeriodMetric) to display
     * labels. Ids not listed give "ID not exist". A switch on a String dereferences it, so id must
     * not be null.
     */
    public String getTitleByID(String id){
        switch (id){
            case "TotalPoints": return "INTEREST POINTS";
            case "Contact": return "LEADS";
            case "Website": return "WEBSITES";
            case "SocialPost": return "SOCIAL MARKETING";
            case "Advertisement": return "ONLINE ADS";
            case "Email": return "EMAIL MARKETING";
            case "Creation": return "Leads";
            case "View": return "Views";
            case "Click": return "Clicks";
            case "UserView": return "Visitors";
            default: return "ID not exist";
        }
    }

    /**
     * Gives the icon address for a subject id. Any other id, including the metric-only ids in the
     * title table, gets the default icon.
     */
    public String getImageByID(String id){
        switch (id){
            case "TotalPoints": return "https://cdn.example/Icons/mouseClick.png";
            case "Contact": return "https://cdn.example/Icons/contacts.png";
            case "Website": return "https://cdn.example/Icons/websites.png";
            case "SocialPost": return "https://cdn.example/Icons/socialMarketing.png";
            case "Advertisement": return "https://cdn.example/Icons/onlineAds.png";
            case "Email": return "https://cdn.example/Icons/emailMarketing.png";
            default: return "https://cdn.example/WhiteLabel/Sample/Android/actionbar_check.png";
        }
    }

    /**
     * Resolves the subject's color resource through SingletonContext and writes the int as "#"
     * plus Integer.toHexString, so 0xFF336699 becomes "#ff336699". Unknown ids reuse the
     * interest-points color.
     */
    public String getColorByID(String id){
        switch (id){
            case "TotalPoints": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.interest_points_color));
            case "Contact": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.leads_color));
            case "Website": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.websites_color));
            case "SocialPost": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.social_marketing_color));
            case "Advertisement": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.online_ads_color));
            case "Email": return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.email_marketing_color));
            default: return "#" + Integer.toHexString(SingletonContext.Companion.getColor(R.color.interest_points_color));
        }
    }

    /**
     * Builds the chart for the last seven days. The max label comes from getMax over the same
     * trailing window, and the points come from getWeek. With 10 values the points are the 4th to
     * the 10th. With 3 values a, b, c they are 0, 0, 0, 0, a, b, c.
     */
    public PointsGraph getGraphPoints(GraphModel graphModel){
        PointsGraph myGraph = new PointsGraph();
        myGraph.setMax(String.valueOf(getMax(graphModel.getDailyTotals())));

        // subList is only a view over the model's list. getWeek copies it into a new ArrayList, so
        // the returned points do not share storage with the GraphModel.
        myGraph.setPoints((graphModel.getDailyTotals() != null) ?
                (graphModel.getDailyTotals().size() >= 7) ?
                        getWeek(graphModel.getDailyTotals()
                                .subList(graphModel.getDailyTotals().size() - 7, graphModel.getDailyTotals().size()))
                      :
                        getWeek(graphModel.getDailyTotals())
                  :
                        getWeek(null));

        return myGraph;
    }

    /**
     * Number of slots in the chart, and also the window size used by getMax.
     */
    private static final int WEEK = 7;
    /**
     * Given null or at most seven values, returns exactly seven. Null gives seven zeros, exactly
     * seven values are copied as they are, and fewer values are right-aligned after leading zeros.
     * For example, 5 values get 2 zeros in front.
     */
    private ArrayList<Float> getWeek(List<Float> dayVisitingList){
        ArrayList<Float> options = new ArrayList<>(WEEK);
        if(dayVisitingList == null){
            for (int i = 0; i < WEEK; i++){
                options.add(0.0F);
            }
        } else {
            int dif = WEEK - dayVisitingList.size();
            if (dif == 0) {
                options = new ArrayList<>(dayVisitingList);
            } else {
                for (int i = 0; i < dif; i++) {
                    options.add(0.0F);
                }
                options.addAll(dayVisitingList);
            }
        }

        return options;
    }

    /**
     * Finds the largest of the last seven values, truncated to int. It starts from 0, so an empty
     * list or all-negative values give 0. For example, 3.5, 9.9, 2 gives 9. Any exception, such as
     * one from a null list or a null element being unboxed, is printed, and the max found so far
     * is returned.
     */
    public int getMax(ArrayList<Float> fVisits){
        int max = 0;
        try {
            if(fVisits.size() > 0) {
                List<Float> fVisitsWeachWeek;
                if (fVisits.size() <= WEEK) {
                    fVisitsWeachWeek = fVisits;
                } else {
                    fVisitsWeachWeek = fVisits.subList(fVisits.size() - WEEK, fVisits.size());
                }
                for (float one : fVisitsWeachWeek) {
                    if (max < one) {
                        max = (int) one;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return max;
    }

    /**
     * Builds one DashboardSection per report, in report order. The first two period metrics fill
     * the first and second value sets, and any further metrics are not copied. Each performer
     * becomes a progress item whose max comes from getMaxPeriodPerformer.
     */
    public ArrayList<DashboardSection> getSections(ArrayList<SubjectReport> subjectReports){
        ArrayList<DashboardSection> current = new ArrayList<>();
        for(SubjectReport entry : subjectReports){
            DashboardSection section = new DashboardSection();
            section.setTitle(getTitleByID(entry.getSubjectId()));
            section.setSectionImage(getImageByID(entry.getSubjectId()));
            section.setSectionColor(getColorByID(entry.getSubjectId()));

            if(entry.getPeriodMetrics() != null){
                if(entry.getPeriodMetrics().size() > 0){
                    // Metric ids are looked up in the same title table as subject ids.
                    section.setFirstPointsDescription(getTitleByID(entry.getPeriodMetrics().get(0).getMetricId()));
                    section.setFirstPeriodsTotalValue(String.valueOf(entry.getPeriodMetrics().get(0).getPeriodsTotalValue()));
                    section.setFirstPreLastPeriodValue(String.valueOf(entry.getPeriodMetrics().get(0).getPreLastPeriodValue()));
                    section.setFirstLastPeriodValue(String.valueOf(entry.getPeriodMetrics().get(0).getLastPeriodValue()));
                }
                if(entry.getPeriodMetrics().size() > 1){
                    section.setSecondPointsDescription(getTitleByID(entry.getPeriodMetrics().get(1).getMetricId()));
                    section.setSecondPeriodsTotalValue(String.valueOf(entry.getPeriodMetrics().get(1).getPeriodsTotalValue()));
                    section.setSecondPreLastPeriodValue(String.valueOf(entry.getPeriodMetrics().get(1).getPreLastPeriodValue()));
                    section.setSecondLastPeriodValue(String.valueOf(entry.getPeriodMetrics().get(1).getLastPeriodValue()));
                }
            }

            section.setProgressDescription("");
            ArrayList<DashboardProgressItem> pi = new ArrayList<>();
            ArrayList<PeriodPerformer> pp = entry.getPeriodPerformers();
            if(pp != null) {
                for (PeriodPerformer one : pp) {
                    DashboardProgressItem pii = new DashboardProgressItem();

                    // A missing performer value arrives as -1 from PeriodPerformer.getValue. That
                    // still yields a max of 100, while the progress text becomes "-1".
                    pii.setMax(String.valueOf(getMaxPeriodPerformer(one.getValue())));
                    pii.setProgress(String.valueOf(one.getValue()));
                    pii.setNameField(one.getTitle());

                    pi.add(pii);
                }
                section.setProgressFields(pi);
            } else {
                section.setProgressFields(null);
            }

            current.add(section);
        }
        return current;
    }

    /**
     * Scales a progress bar to the next power of ten, starting at 100. For example, 40 gives 100,
     * 100 gives 100 and 250 gives 1000.
     */
    private int getMaxPeriodPerformer(int current){
        return getMax(10, 2, current);
    }

    // Smallest power of d (starting at d^lvl) that is not below current
    private int getMax(int d, int lvl, int current){
        // Each recursive call raises the exponent by one until d^lvl reaches current. With 250:
        // 10^2 = 100 gives 2.5 > 1, then 10^3 = 1000 gives 0.25 <= 1, so the result is 1000.
        int vLevel = (int) Math.pow(d, lvl);
        float check = (float) current / (float) vLevel;
        if(check <= 1) return vLevel;
        return getMax(d, lvl + 1, current);
    }
}
