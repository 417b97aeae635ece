/*
 * Stand-in for TransactionResult of the SmartSkyPos client library (com.skytech.smartskyposlib,
 * not served by any registry): the parcelable answer of ISmartSkyPos transactions. Written from
 * what ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt reads: the call result code and
 * message, the host response code (rc), RRN, slip and terminal id.
 */
package com.skytech.smartskyposlib;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResult implements Parcelable {

    private final int code;
    private final String message;
    private final String rc;
    private final String rrn;
    private final String slip;
    private final String terminalId;

    public TransactionResult(int code, String message, String rc, String rrn, String slip, String terminalId) {
        this.code = code;
        this.message = message;
        this.rc = rc;
        this.rrn = rrn;
        this.slip = slip;
        this.terminalId = terminalId;
    }

    protected TransactionResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        rc = in.readString();
        rrn = in.readString();
        slip = in.readString();
        terminalId = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRc() {
        return rc;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSlip() {
        return slip;
    }

    public String getTerminalId() {
        return terminalId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(rc);
        dest.writeString(rrn);
        dest.writeString(slip);
        dest.writeString(terminalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {
        @Override
        public TransactionResult createFromParcel(Parcel in) {
            return new TransactionResult(in);
        }

        @Override
        public TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }
    };
}
