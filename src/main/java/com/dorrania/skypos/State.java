package com.dorrania.skypos;

/**
 * States of the SkyPos driver.
 */
public enum State {
    /**
     * Stopped, or the link to the terminal is down.
     */
    STOPPED,
    /**
     * The link is up and the terminal can take an operation.
     */
    READY,
    /**
     * An operation is running on the terminal.
     */
    RUNNING,
    /**
     * The user refused access to the USB device.
     */
    PERMISSION_DENIED
}
