package com.dorrania.usbpos;

/**
 * States of a USB terminal driver.
 */
public enum State {

    /**
     * The driver is stopped or the device is detached; nothing can be sent.
     */
    STOPPED,

    /**
     * The USB interface is claimed and the terminal can take an operation.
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
