/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosEmvAid is passed through to IPosEmvCore; its fields travel as one opaque block.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class PosEmvAid implements Parcelable {

    public byte[] data;

    public PosEmvAid() {
    }

    protected PosEmvAid(Parcel in) {
        data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosEmvAid> CREATOR = new Creator<PosEmvAid>() {
        @Override
        public PosEmvAid createFromParcel(Parcel in) {
            return new PosEmvAid(in);
        }

        @Override
        public PosEmvAid[] newArray(int size) {
            return new PosEmvAid[size];
        }
    };
}
