/*
 * Parcelable pair of byte arrays, a PAN and a serial number, passed to
 * POIEmvCoreManager.EmvAddExceptionFile. Writing and reading use the same field order, and a null
 * array survives the round trip.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvExceptionFile implements Parcelable {
    public byte[] ucPan;
    public byte[] ucSerialNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, since a Parcel is read back strictly
        // in sequence.
        dest.writeByteArray(ucPan);
        dest.writeByteArray(ucSerialNo);
    }

    public PosEmvExceptionFile() {
    }

    protected PosEmvExceptionFile(Parcel in) {
        ucPan = in.createByteArray();
        ucSerialNo = in.createByteArray();
    }

    public static final Creator<PosEmvExceptionFile> CREATOR = new Creator<PosEmvExceptionFile>() {
        @Override
        public PosEmvExceptionFile createFromParcel(Parcel source) {
            return new PosEmvExceptionFile(source);
        }

        @Override
        public PosEmvExceptionFile[] newArray(int size) {
            return new PosEmvExceptionFile[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosEmvRevocList:");
        // Each array is shown as hex; a null field prints NULL instead of throwing.
        sb.append("ucPan= " + (ucPan != null ? PosUtils.bytesToHexString(ucPan) : "NULL") + ", ");
        sb.append("ucSerialNo= " + (ucSerialNo != null ? PosUtils.bytesToHexString(ucSerialNo) : "NULL") + ", ");
        return sb.toString();
    }
}
