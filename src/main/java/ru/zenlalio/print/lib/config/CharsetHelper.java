/*
 * Converts Java strings to single-byte Cyrillic encodings by looking up each character in one of
 * two hand-built maps, one per code page. The maps are filled once in the static initializer and
 * read by the single-character getters. When a character is missing from a map, the getter falls
 * back to the char's low eight bits. The string methods call a getter for every char in order and
 * collect the results into a new list, so the output has exactly one byte per UTF-16 char.
 */
package ru.zenlalio.print.lib.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CharsetHelper {
    /**
     * Maps each Cyrillic letter, plus Ё, ё and №, to its byte; filled by initCP866CharsTable when
     * the class loads and read by getCP866.
     */
    public static Map<Character, Byte> CP866_TABLE;
    /**
     * Same kind of map for the second code page; filled by initCP1251CharsTable and read by
     * getCP1251.
     */
    public static Map<Character, Byte> CP1251_TABLE;

    static {
        CP866_TABLE = initCP866CharsTable();
        CP1251_TABLE = initCP1251CharsTable();
    }

    /**
     * Returns the table byte for ch or, when ch is absent, (byte) ch, so the result is never null;
     * 'Б' gives 0x81, while 'A' (0x41) is not in the table and gives 0x41.
     */
    public static Byte getCP866(char ch) {
        Byte b = CP866_TABLE.get(ch);

        // Characters outside the table, including all ASCII, are narrowed by the cast, which keeps
        // only the low eight bits of the char; for ASCII that equals the character code.
        if (b == null) {
            return (byte) ch;
        } else {
            return b;
        }
    }

    /**
     * Same lookup-then-cast as getCP866 but against the CP1251 table, so 'Б' gives 0xC1 while 'A'
     * still gives 0x41.
     */
    public static Byte getCP1251(char ch) {
        Byte b = CP1251_TABLE.get(ch);

        if (b == null) {
            return (byte) ch;
        } else {
            return b;
        }
    }

    /**
     * Produces one byte per char in input order; an empty string gives an empty list, and a null
     * string throws NullPointerException at string.length().
     */
    public static List<Byte> getCP866Bytes(String string) {
        // Presized to the string length because exactly one entry is added per char.
        List bytes = new ArrayList(string.length());

        for (int i = 0; i < string.length(); i++) {
            bytes.add(getCP866(string.charAt(i)));
        }
        return bytes;
    }

    /**
     * Same loop as getCP866Bytes but using getCP1251, so the two results differ only for
     * characters present in the tables.
     */
    public static List<Byte> getCP1251Bytes(String string) {
        List bytes = new ArrayList(string.length());

        for (int i = 0; i < string.length(); i++) {
            bytes.add(getCP1251(string.charAt(i)));
        }
        return bytes;
    }

    /**
     * Uppercase А..Я take 0x80..0x9F and lowercase а..п take 0xA0..0xAF in alphabet order, each
     * letter one above the previous.
     */
    private static Map<Character, Byte> initCP866CharsTable() {
        Map<Character, Byte> table = new HashMap<>();
        // The cast is needed because values above 0x7F do not fit a signed byte literal; 0x80 is
        // stored as -128 with the same bit pattern.
        table.put('А', (byte) 0x80);
        table.put('Б', (byte) 0x81);
        table.put('В', (byte) 0x82);
        table.put('Г', (byte) 0x83);
        table.put('Д', (byte) 0x84);
        table.put('Е', (byte) 0x85);
        table.put('Ж', (byte) 0x86);
        table.put('З', (byte) 0x87);
        table.put('И', (byte) 0x88);
        table.put('Й', (byte) 0x89);
        table.put('К', (byte) 0x8A);
        table.put('Л', (byte) 0x8B);
        table.put('М', (byte) 0x8C);
        table.put('Н', (byte) 0x8D);
        table.put('О', (byte) 0x8E);
        table.put('П', (byte) 0x8F);
        table.put('Р', (byte) 0x90);
        table.put('С', (byte) 0x91);
        table.put('Т', (byte) 0x92);
        table.put('У', (byte) 0x93);
        table.put('Ф', (byte) 0x94);
        table.put('Х', (byte) 0x95);
        table.put('Ц', (byte) 0x96);
        table.put('Ч', (byte) 0x97);
        table.put('Ш', (byte) 0x98);
        table.put('Щ', (byte) 0x99);
        table.put('Ъ', (byte) 0x9A);
        table.put('Ы', (byte) 0x9B);
        table.put('Ь', (byte) 0x9C);
        table.put('Э', (byte) 0x9D);
        table.put('Ю', (byte) 0x9E);
        table.put('Я', (byte) 0x9F);
        table.put('а', (byte) 0xA0);
        table.put('б', (byte) 0xA1);
        table.put('в', (byte) 0xA2);
        table.put('г', (byte) 0xA3);
        table.put('д', (byte) 0xA4);
        table.put('е', (byte) 0xA5);
        table.put('ж', (byte) 0xA6);
        table.put('з', (byte) 0xA7);
        table.put('и', (byte) 0xA8);
        table.put('й', (byte) 0xA9);
        table.put('к', (byte) 0xAA);
        table.put('л', (byte) 0xAB);
        table.put('м', (byte) 0xAC);
        table.put('н', (byte) 0xAD);
        table.put('о', (byte) 0xAE);
        table.put('п', (byte) 0xAF);
        // Lowercase р..я do not continue after 0xAF but restart at 0xE0 and run to 0xEF.
        table.put('р', (byte) 0xE0);
        table.put('с', (byte) 0xE1);
        table.put('т', (byte) 0xE2);
        table.put('у', (byte) 0xE3);
        table.put('ф', (byte) 0xE4);
        table.put('х', (byte) 0xE5);
        table.put('ц', (byte) 0xE6);
        table.put('ч', (byte) 0xE7);
        table.put('ш', (byte) 0xE8);
        table.put('щ', (byte) 0xE9);
        table.put('ъ', (byte) 0xEA);
        table.put('ы', (byte) 0xEB);
        table.put('ь', (byte) 0xEC);
        table.put('э', (byte) 0xED);
        table.put('ю', (byte) 0xEE);
        table.put('я', (byte) 0xEF);
        // Ё, ё and № lie outside both letter runs and need their own entries.
        table.put('Ё', (byte) 0xF0);
        table.put('ё', (byte) 0xF1);
        table.put('№', (byte) 0xFC);

        return table;
    }

    /**
     * Here uppercase runs 0xC0..0xDF and lowercase 0xE0..0xFF without gaps, so a lowercase byte is
     * its uppercase byte plus 0x20; for example, 'Д' is 0xC4 and 'д' is 0xE4.
     */
    private static Map<Character, Byte> initCP1251CharsTable() {
        Map<Character, Byte> table = new HashMap<>();
        table.put('А', (byte) 0xC0);
        table.put('Б', (byte) 0xC1);
        table.put('В', (byte) 0xC2);
        table.put('Г', (byte) 0xC3);
        table.put('Д', (byte) 0xC4);
        table.put('Е', (byte) 0xC5);
        table.put('Ж', (byte) 0xC6);
        table.put('З', (byte) 0xC7);
        table.put('И', (byte) 0xC8);
        table.put('Й', (byte) 0xC9);
        table.put('К', (byte) 0xCA);
        table.put('Л', (byte) 0xCB);
        table.put('М', (byte) 0xCC);
        table.put('Н', (byte) 0xCD);
        table.put('О', (byte) 0xCE);
        table.put('П', (byte) 0xCF);
        table.put('Р', (byte) 0xD0);
        table.put('С', (byte) 0xD1);
        table.put('Т', (byte) 0xD2);
        table.put('У', (byte) 0xD3);
        table.put('Ф', (byte) 0xD4);
        table.put('Х', (byte) 0xD5);
        table.put('Ц', (byte) 0xD6);
        table.put('Ч', (byte) 0xD7);
        table.put('Ш', (byte) 0xD8);
        table.put('Щ', (byte) 0xD9);
        table.put('Ъ', (byte) 0xDA);
        table.put('Ы', (byte) 0xDB);
        table.put('Ь', (byte) 0xDC);
        table.put('Э', (byte) 0xDD);
        table.put('Ю', (byte) 0xDE);
        table.put('Я', (byte) 0xDF);
        table.put('а', (byte) 0xE0);
        table.put('б', (byte) 0xE1);
        table.put('в', (byte) 0xE2);
        table.put('г', (byte) 0xE3);
        table.put('д', (byte) 0xE4);
        table.put('е', (byte) 0xE5);
        table.put('ж', (byte) 0xE6);
        table.put('з', (byte) 0xE7);
        table.put('и', (byte) 0xE8);
        table.put('й', (byte) 0xE9);
        table.put('к', (byte) 0xEA);
        table.put('л', (byte) 0xEB);
        table.put('м', (byte) 0xEC);
        table.put('н', (byte) 0xED);
        table.put('о', (byte) 0xEE);
        table.put('п', (byte) 0xEF);
        table.put('р', (byte) 0xF0);
        table.put('с', (byte) 0xF1);
        table.put('т', (byte) 0xF2);
        table.put('у', (byte) 0xF3);
        table.put('ф', (byte) 0xF4);
        table.put('х', (byte) 0xF5);
        table.put('ц', (byte) 0xF6);
        table.put('ч', (byte) 0xF7);
        table.put('ш', (byte) 0xF8);
        table.put('щ', (byte) 0xF9);
        table.put('ъ', (byte) 0xFA);
        table.put('ы', (byte) 0xFB);
        table.put('ь', (byte) 0xFC);
        table.put('э', (byte) 0xFD);
        table.put('ю', (byte) 0xFE);
        table.put('я', (byte) 0xFF);
        // Ё, ё and № fall outside that run and are listed separately.
        table.put('Ё', (byte) 0xA8);
        table.put('ё', (byte) 0xB8);
        table.put('№', (byte) 0xB9);

        return table;
    }
}
