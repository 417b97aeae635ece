/*
 * Stand-in for Fonts of the Ingenico PCL service library (com.ingenico.pclservice, not served by
 * any registry). The app only receives it as a parameter of the Arcus2 printer callbacks
 * (ru/zenlalio/terminal/domain/ingenico/IngenicoTerminal.kt), so it only names a font.
 */
package com.ingenico.pclservice;

public final class Fonts {

    private final String name;

    public Fonts(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
