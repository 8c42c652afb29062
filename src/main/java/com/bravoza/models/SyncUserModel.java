/*
 * Gson shape of the master data sync: the envelope plus two nearest-gate distances, two
 * subscription amounts, a trip history month setting, the feedback options and driver types lists,
 * a force update flag and an app version. It holds plain fields and getters only, so callers parse
 * the numeric strings themselves.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Body of init/sync_master. Numbers arrive as JSON strings except force_update.
public class SyncUserModel extends HeaderResponse {
    @SerializedName("consider_nearest_gate_distance") private String considerNearestGateDistance;
    @SerializedName("suggest_nearest_gate_distance") private String suggestNearestGateDistance;
    @SerializedName("first_month_amount") private String firstMonthAmount;
    @SerializedName("other_month_amount") private String otherMonthAmount;
    /**
     * Unannotated, so the JSON key is trip_history_month as spelled and the getter keeps the
     * underscores.
     */
    private String trip_history_month;
    @SerializedName("feedback_options") private List<FeedbackOption> feedbackOptions;
    @SerializedName("driver_types") private List<DriverType> driverTypes;
    /**
     * Integer, so an absent force_update reads null rather than 0; check it before unboxing.
     */
    @SerializedName("force_update") private Integer forceUpdate;
    @SerializedName("app_version") private String appVersion;

    public String getConsiderNearestGateDistance() { return considerNearestGateDistance; }
    public String getSuggestNearestGateDistance() { return suggestNearestGateDistance; }
    public String getFirstMonthAmount() { return firstMonthAmount; }
    public String getOtherMonthAmount() { return otherMonthAmount; }
    public String getTrip_history_month() { return trip_history_month; }
    public List<FeedbackOption> getFeedbackOptions() { return feedbackOptions; }
    public List<DriverType> getDriverTypes() { return driverTypes; }
    public Integer getForceUpdate() { return forceUpdate; }
    public String getAppVersion() { return appVersion; }

    /**
     * One driver type as an id and a display title, both strings.
     */
    public static class DriverType {
        private String id;
        private String title;

        public String getId() { return id; }
        public String getTitle() { return title; }
    }

    public static class FeedbackOption {
        private String id;
        private String message;
        /**
         * The color arrives as a string and is not parsed here.
         */
        private String color;

        public String getId() { return id; }
        public String getMessage() { return message; }
        public String getColor() { return color; }
    }
}
