/*
 * Event object with no payload; only build creates it, returning a new instance each call.
 */
package ru.altevel.base.utils;

public class RxEmptyEvent {

    private RxEmptyEvent() {

    }

    public static RxEmptyEvent build() {
        return new RxEmptyEvent();
    }
}
