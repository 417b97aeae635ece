/*
 * Pairs a text string with a PrintPosition; the private constructor routes creation through build,
 * whose one-argument form defaults the position to left.
 */
package ru.zenlalio.print.lib.service.utils;

public class AlignedString {
    public String string;
    public PrintPosition position;

    public static AlignedString build(String string) {
        return new AlignedString(string, PrintPosition.left);
    }

    public static AlignedString build(String string, PrintPosition printPosition) {
        return new AlignedString(string, printPosition);
    }

    private AlignedString(String string, PrintPosition position) {
        this.string = string;
        this.position = position;
    }
}
