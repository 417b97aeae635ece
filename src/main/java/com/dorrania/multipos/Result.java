package com.dorrania.multipos;

/**
 * Outcome of a multipos operation.
 */
public enum Result {
    /**
     * The terminal completed the operation.
     */
    SUCCESS,
    /**
     * The operation failed or was declined.
     */
    FAILED,
    /**
     * The selected terminal library does not offer the operation.
     */
    UNSUPPORTED
}
