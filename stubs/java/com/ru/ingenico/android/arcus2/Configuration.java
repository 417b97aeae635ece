/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The service settings: Arcus2 software family and edition, port, timeout, USB permission
 * request on attach and the terminal's device address. Parcelable, as it travels in the start
 * intent under "configuration".
 */
package com.ru.ingenico.android.arcus2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class Configuration implements Parcelable {

    private final int arcus2SoftwareFamily;
    private final String arcus2SoftwareEdition;
    private final int arcus2Port;
    private final long arcus2TimeoutMillis;
    private final boolean requestUsbPermissionOnAttach;
    private final String deviceAddress;

    private Configuration(Builder builder) {
        arcus2SoftwareFamily = builder.arcus2SoftwareFamily;
        arcus2SoftwareEdition = builder.arcus2SoftwareEdition;
        arcus2Port = builder.arcus2Port;
        arcus2TimeoutMillis = builder.arcus2TimeoutMillis;
        requestUsbPermissionOnAttach = builder.requestUsbPermissionOnAttach;
        deviceAddress = builder.deviceAddress;
    }

    protected Configuration(Parcel in) {
        arcus2SoftwareFamily = in.readInt();
        arcus2SoftwareEdition = in.readString();
        arcus2Port = in.readInt();
        arcus2TimeoutMillis = in.readLong();
        requestUsbPermissionOnAttach = in.readInt() != 0;
        deviceAddress = in.readString();
    }

    public int getArcus2SoftwareFamily() {
        return arcus2SoftwareFamily;
    }

    public String getArcus2SoftwareEdition() {
        return arcus2SoftwareEdition;
    }

    public int getArcus2Port() {
        return arcus2Port;
    }

    public long getArcus2TimeoutMillis() {
        return arcus2TimeoutMillis;
    }

    public boolean isRequestUsbPermissionOnAttach() {
        return requestUsbPermissionOnAttach;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(arcus2SoftwareFamily);
        dest.writeString(arcus2SoftwareEdition);
        dest.writeInt(arcus2Port);
        dest.writeLong(arcus2TimeoutMillis);
        dest.writeInt(requestUsbPermissionOnAttach ? 1 : 0);
        dest.writeString(deviceAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };

    public static class Builder {
        private int arcus2SoftwareFamily;
        private String arcus2SoftwareEdition;
        private int arcus2Port;
        private long arcus2TimeoutMillis;
        private boolean requestUsbPermissionOnAttach;
        private String deviceAddress;

        public Builder arcus2SoftwareFamily(int family) {
            arcus2SoftwareFamily = family;
            return this;
        }

        public Builder arcus2SoftwareEdition(String edition) {
            arcus2SoftwareEdition = edition;
            return this;
        }

        public Builder arcus2Port(int port) {
            arcus2Port = port;
            return this;
        }

        public Builder arcus2Timeout(long timeout, TimeUnit unit) {
            arcus2TimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder requestUsbPermissionOnAttach(boolean request) {
            requestUsbPermissionOnAttach = request;
            return this;
        }

        public Builder deviceAddress(String address) {
            deviceAddress = address;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
