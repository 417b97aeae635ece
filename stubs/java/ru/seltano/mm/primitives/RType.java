/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * RType: the kind of report asked for, full or short.
 */
package ru.seltano.mm.primitives;

public enum RType {
    RepFull,
    RepLite
}
