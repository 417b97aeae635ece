/*
 * Stand-in for ReconciliationResult of the SmartSkyPos client library (com.skytech.smartskyposlib,
 * not served by any registry): the parcelable answer of ISmartSkyPos.reconciliation(). Written
 * from what ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt reads: the slip.
 */
package com.skytech.smartskyposlib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of one slip string; writeToParcel and the Parcel constructor both move that
 * single string, and describeContents always gives 0.
 */
public class ReconciliationResult implements Parcelable {

    private final String slip;

    public ReconciliationResult(String slip) {
        this.slip = slip;
    }

    protected ReconciliationResult(Parcel in) {
        slip = in.readString();
    }

    public String getSlip() {
        return slip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReconciliationResult> CREATOR = new Creator<ReconciliationResult>() {
        @Override
        public ReconciliationResult createFromParcel(Parcel in) {
            return new ReconciliationResult(in);
        }

        @Override
        public ReconciliationResult[] newArray(int size) {
            return new ReconciliationResult[size];
        }
    };
}
