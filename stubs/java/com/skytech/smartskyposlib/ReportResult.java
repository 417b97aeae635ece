/*
 * Stand-in for ReportResult of the SmartSkyPos client library (com.skytech.smartskyposlib, not
 * served by any registry): the parcelable answer of ISmartSkyPos.report() and fullReport().
 * Written from what ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt reads: code, message
 * and slip.
 */
package com.skytech.smartskyposlib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of code, message and slip; writeToParcel and the Parcel constructor use the
 * same order (int, then two strings), which must stay matched.
 */
public class ReportResult implements Parcelable {

    private final int code;
    private final String message;
    private final String slip;

    public ReportResult(int code, String message, String slip) {
        this.code = code;
        this.message = message;
        this.slip = slip;
    }

    protected ReportResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        slip = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSlip() {
        return slip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(slip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportResult> CREATOR = new Creator<ReportResult>() {
        @Override
        public ReportResult createFromParcel(Parcel in) {
            return new ReportResult(in);
        }

        @Override
        public ReportResult[] newArray(int size) {
            return new ReportResult[size];
        }
    };
}
