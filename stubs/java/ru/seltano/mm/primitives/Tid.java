/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Tid: the terminal id an operation is addressed to.
 */
package ru.seltano.mm.primitives;

public class Tid {

    private final int tid;

    public Tid(int tid) {
        this.tid = tid;
    }

    public int getTid() {
        return tid;
    }

    @Override
    public String toString() {
        return String.valueOf(tid);
    }
}
