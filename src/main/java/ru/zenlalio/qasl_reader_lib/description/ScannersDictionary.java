/*
 * Shared lookup of ScannerDescription entries loaded once from the asset list; the instance is
 * created on the first get, and Context arguments to later calls are ignored.
 */
package ru.zenlalio.qasl_reader_lib.description;

import android.content.Context;

import java.util.List;

import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode;

public class ScannersDictionary {
    private static ScannersDictionary instance;
    private final List<ScannerDescription> descriptions;

    public static ScannersDictionary get(Context context) {
        if (instance==null) instance = new ScannersDictionary(context);
        return instance;
    }


    private ScannersDictionary(Context context) {
        this.descriptions = ScannerDescriptionsLoader.loadDeviceList(context);
        for (ScannerDescription companyItem : descriptions) {
        }
    }

    /**
     * Linear search that needs both ids to match; the matched shared entry is switched to USB_HID
     * mode before it is returned, and null means no entry matched.
     */
    public ScannerDescription getDescription(int deviceId, int vendorId) {
        for (ScannerDescription companyItem : descriptions) {
            if (companyItem.getDeviceId()==deviceId && companyItem.getVendorId()==vendorId) {
                companyItem.setMode(ScannerMode.USB_HID);
                return companyItem;
            }
        }
        return null;
    }
}
