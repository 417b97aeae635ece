package com.dorrania.sberbankpos;

/**
 * POS states
 */
public enum State {

    /**
     * POS is stopped and it can not be used
     */
    STOPPED,

    /**
     * when POS is READY to execute operations after start
     */
    READY,

    /**
     * when an operation with the POS failed
     */
    ERROR,

    /**
     * Permission for the device was denied
     */
    PERMISSION_DENIED,

    /**
     * Operation is executing
     */
    RUNNING,

    /**
     * POS is rebooting
     */
    RELOADING
}
