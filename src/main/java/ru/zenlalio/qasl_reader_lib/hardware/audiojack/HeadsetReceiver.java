/*
 * Broadcast receiver that reports a plugged state to its listener: true only when the intent's
 * "state" and "microphone" int extras are both 1; missing extras count as 0 and report false.
 */
package ru.zenlalio.qasl_reader_lib.hardware.audiojack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetReceiver extends BroadcastReceiver {
    public interface HeadsetListener {
        void onHeadsetStateChange(boolean plugged);
    }

    private HeadsetListener mHeadsetListener;

    /**
     * The listener is called on every broadcast without a null check, so it must be non-null.
     */
    public HeadsetReceiver(HeadsetListener listener) {
        mHeadsetListener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra("state", 0);
        int microphone = intent.getIntExtra("microphone", 0);

        if(state == 1 && microphone == 1){
            // Headset with microphone plugged
            mHeadsetListener.onHeadsetStateChange(true);
        } else {
            // Headset unplugged or without microphone
            mHeadsetListener.onHeadsetStateChange(false);
        }
    }
}
