/*
 * Parcelable revocation entry made of an RID, a one-byte index and a certificate serial number,
 * passed to POIEmvCoreManager.EmvAddCapkRevoc. writeToParcel, readFromParcel and CREATOR all use
 * the same field order: array, byte, then array.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvRevocList implements Parcelable {
    public byte[] ucRid;
    public byte ucIndex;
    public byte[] ucCertSn;

    public PosEmvRevocList() {
    }

    public PosEmvRevocList(byte[] ucRid, byte ucIndex, byte[] ucCertSn) {
        this.ucRid = ucRid;
        this.ucIndex = ucIndex;
        this.ucCertSn = ucCertSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is relied on by both readFromParcel and CREATOR; reordering any one of
        // them shifts every field that follows.
        dest.writeByteArray(ucRid);
        dest.writeByte(ucIndex);
        dest.writeByteArray(ucCertSn);
    }

    /**
     * Refills an existing instance instead of creating one, using the same order as writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        ucRid = in.createByteArray();
        ucIndex = in.readByte();
        ucCertSn = in.createByteArray();
    }

    public static final Creator<PosEmvRevocList> CREATOR = new Creator<PosEmvRevocList>() {
        @Override
        public PosEmvRevocList createFromParcel(Parcel source) {
            // Reads the fields into locals in write order, then builds the object through the
            // three-argument constructor.
            byte ucRid[] = source.createByteArray();
            byte ucIndex = source.readByte();
            byte ucCertSn[] = source.createByteArray();
            return new PosEmvRevocList(ucRid, ucIndex, ucCertSn);
        }

        @Override
        public PosEmvRevocList[] newArray(int size) {
            return new PosEmvRevocList[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosEmvRevocList:");
        sb.append("ucRid= " + (ucRid != null ? PosUtils.bytesToHexString(ucRid) : "NULL") + ", ");
        // The byte prints as signed decimal, so an index of 0x80 shows as -128.
        sb.append("ucIndex= " + ucIndex + ", ");
        sb.append("ucCertSn= " + (ucCertSn != null ? PosUtils.bytesToHexString(ucCertSn) : "NULL") + ", ");
        return sb.toString();
    }
}
