/*
 * Immutable holder: the text is set once by the constructor and returned unchanged, null included.
 */
package ru.zenlalio.print.lib.config;

/**
 * Card payment data for the non-fiscal printer: the slip text from the payment terminal.
 */
public class CardData {

    private final String text;

    public CardData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
