/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Watchdog: the app's callback that the payment engine reports its progress to.
 */
package ru.seltano.mm.service;

public interface Watchdog {
    void pass(Object id, int cnt, String msg);

    String GetLastExtAddress();

    void TestSaleCard(String card);
}
