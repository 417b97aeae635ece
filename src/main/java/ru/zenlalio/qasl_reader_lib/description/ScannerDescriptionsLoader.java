/*
 * Reads the device_list.json asset into memory and parses it with Gson into ScannerDescription
 * objects, returning an empty list when opening fails or nothing is read.
 */
package ru.zenlalio.qasl_reader_lib.description;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ScannerDescriptionsLoader {
    private static final String TAG = ScannerDescriptionsLoader.class.getSimpleName();

    public static List<ScannerDescription>  loadDeviceList(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("device_list.json");
            // available() sizes the buffer and a single read fills it; a read of zero bytes leaves
            // json null.
            int size = is.available();
            byte [] buffer = new byte [size];
            int cnt = is.read(buffer);
            if (cnt>0) {
                is.close();
                json = new String(buffer, "UTF-8");
            } else {
                Timber.tag(TAG).e(TAG, "error read device json read " + cnt + " bytes");
            }
        } catch (IOException ex) {
            Timber.tag(TAG).e(TAG, "error open device json " + ex.getMessage());
        }


        if (json!=null) {
            // Parsing into ScannerDescriptionList keeps the element type for Gson.
            return new Gson().fromJson(json, ScannerDescriptionList.class);
        } else {
            return new ArrayList<>();
        }

    }

}
