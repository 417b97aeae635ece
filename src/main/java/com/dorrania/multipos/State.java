package com.dorrania.multipos;

/**
 * State of the multipos driver and of the terminal library it drives.
 */
public enum State {
    /**
     * Stopped, or the terminal is not reachable.
     */
    STOPPED,
    /**
     * The terminal is connected and can take an operation.
     */
    READY,
    /**
     * An operation is running.
     */
    RUNNING,
    /**
     * The user refused access to the USB device.
     */
    PERMISSION_DENIED
}
