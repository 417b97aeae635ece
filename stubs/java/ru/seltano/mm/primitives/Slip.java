/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Slip: the receipt lines the library fills in, read line by line.
 */
package ru.seltano.mm.primitives;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Slip implements Iterable<String> {

    private final List<String> lines = new ArrayList<>();

    public void add(String line) {
        lines.add(line);
    }

    public void clear() {
        lines.clear();
    }

    @Override
    public Iterator<String> iterator() {
        return lines.iterator();
    }

    @Override
    public String toString() {
        return String.join("\n", lines);
    }
}
