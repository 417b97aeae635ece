/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * MMService is the library's bound service; binding returns an MMBinder.
 */
package ru.seltano.mm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MMService extends Service {

    private final MMBinder binder = new MMBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
