/*
 * Activation request parameters; the boolean flag is sent as the string "1" or "0" under
 * ClearTransactionLog.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ActivationParams {
    @SerializedName("ClearTransactionLog")
    private String clearTransactionLog;

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    public void setClearTransactionLog(Boolean clearTransactionLog) {
        this.clearTransactionLog = clearTransactionLog ? "1" : "0";
    }
}
