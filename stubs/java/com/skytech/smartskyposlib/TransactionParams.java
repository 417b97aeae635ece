/*
 * Stand-in for TransactionParams of the SmartSkyPos client library (com.skytech.smartskyposlib,
 * not served by any registry): the parcelable request passed to ISmartSkyPos. Written from the
 * calls in ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt: an amount with an optional RRN,
 * or an RRN with a terminal id.
 */
package com.skytech.smartskyposlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class TransactionParams implements Parcelable {

    private final BigDecimal amount;
    private final String rrn;
    private final String terminalId;

    public TransactionParams(BigDecimal amount, String rrn) {
        this(amount, rrn, null);
    }

    public TransactionParams(String rrn, String terminalId) {
        this(null, rrn, terminalId);
    }

    private TransactionParams(BigDecimal amount, String rrn, String terminalId) {
        this.amount = amount;
        this.rrn = rrn;
        this.terminalId = terminalId;
    }

    protected TransactionParams(Parcel in) {
        String amountText = in.readString();
        amount = amountText == null ? null : new BigDecimal(amountText);
        rrn = in.readString();
        terminalId = in.readString();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalId() {
        return terminalId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount == null ? null : amount.toPlainString());
        dest.writeString(rrn);
        dest.writeString(terminalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionParams> CREATOR = new Creator<TransactionParams>() {
        @Override
        public TransactionParams createFromParcel(Parcel in) {
            return new TransactionParams(in);
        }

        @Override
        public TransactionParams[] newArray(int size) {
            return new TransactionParams[size];
        }
    };

    @Override
    public String toString() {
        return "TransactionParams{amount=" + amount + ", rrn=" + rrn + ", terminalId=" + terminalId + '}';
    }
}
