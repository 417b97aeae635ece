/*
 * Splits one Date into a six-digit yyMMdd date string and an HHmmss time string for a
 * set-date-time request. For example, hour 14, minute 7 and second 9 give "140709".
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SetDataTimeParams {
    @SerializedName("Date")
    String date;

    @SerializedName("Time")
    String time;

    /**
     * Hours use the 00–23 range, and formatting uses the JVM's default time zone.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.ROOT);
    private static final DateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.ROOT);

    public SetDataTimeParams(Date dateTime) {
        date = dateFormat.format(dateTime);
        time = timeFormat.format(dateTime);
    }
}
