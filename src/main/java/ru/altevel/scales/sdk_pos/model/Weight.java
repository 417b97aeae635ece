/*
 * Parcelable holder for a weight reading. Only value goes into the parcel and comes back out. The
 * public constructor sets format and mesure to null, and a copy rebuilt through CREATOR also
 * leaves both null.
 */
package ru.altevel.scales.sdk_pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.altevel.scales.sdk_pos.Format.DataFormat;
import ru.altevel.scales.sdk_pos.Format.DataMesure;

public class Weight implements Parcelable {
    private double value;
    private DataFormat format;
    private DataMesure mesure;

    public Weight(double value) {
        this.value = value;
        this.format = null;
        this.mesure = null;
    }

    private Weight(Parcel in) {
        // Reads must follow the order writeToParcel writes in, which here is a single double.
        value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Weight{" +
                "value=" + value +
                ", format=" + format +
                ", mesure=" + mesure +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field to the parcel means adding the matching read in the private constructor
        // at the same position, or later reads shift.
        dest.writeDouble(value);
    }

    public static final Creator<Weight> CREATOR = new Creator<Weight>() {
        @Override
        public Weight createFromParcel(Parcel in) {
            return new Weight(in);
        }

        @Override
        public Weight[] newArray(int size) {
            return new Weight[size];
        }
    };
}
