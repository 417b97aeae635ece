package com.dorrania.multipos;

/**
 * Result of the automatic terminal protocol selection.
 */
public interface ProtocolSelectionCallback {
    /**
     * A terminal answered; mode is the library that talks to it.
     */
    void ProtocolSelected(Mode mode);

    /**
     * No library found a terminal.
     */
    void ProtocolSelectionFailed();
}
