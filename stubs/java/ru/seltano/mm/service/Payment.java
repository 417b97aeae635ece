/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Payment: the asynchronous payment engine, bound to the app's Watchdog, the queue the app drains
 * for terminal messages, an engine id and the link settings.
 */
package ru.seltano.mm.service;

import java.util.Properties;
import java.util.Queue;

public class Payment {

    private final Watchdog watchdog;
    private final Queue<String> messages;
    private final int id;
    private final Properties config;

    Payment(Watchdog watchdog, Queue<String> messages, int id, Properties config) {
        this.watchdog = watchdog;
        this.messages = messages;
        this.id = id;
        this.config = config;
    }
}
