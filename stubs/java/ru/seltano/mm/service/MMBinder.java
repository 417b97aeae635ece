/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * MMBinder is what MMService returns on bind; its factory creates the payment engines.
 */
package ru.seltano.mm.service;

import android.os.Binder;

import java.io.IOException;
import java.util.Properties;
import java.util.Queue;

public class MMBinder extends Binder {

    public static class Factory {
        /** The asynchronous engine, reporting to the watchdog and putting messages on the queue. */
        public Payment getInstance(Watchdog watchdog, Queue<String> messages, int id, Properties config) throws IOException {
            checkConfig(config);
            return new Payment(watchdog, messages, id, config);
        }

        /** The synchronous engine. */
        public Lazy getInstance(Properties config) throws IOException {
            checkConfig(config);
            return new Lazy(config);
        }

        private static void checkConfig(Properties config) throws IOException {
            if (config == null || config.get("type") == null) {
                throw new IOException("No link type in the configuration");
            }
        }
    }

    public final Factory factory = new Factory();
}
