package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.provider.BaseColumns;

/**
 * Statistics of a public profile card. Stored in the CardStats table, joined to PublicProfile on
 * CardStatsPublicProfileId.
 */
public class CardStats {

    public static final String TABLE_NAME = "CardStats";

    public static final String LB_ID_UNIC = BaseColumns._ID;
    public static final String LB_PUBLIC_PROFILE_ID = "CardStatsPublicProfileId";

    public static final String CARD_STATS_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY, "
            + LB_PUBLIC_PROFILE_ID + " TEXT);";
}
