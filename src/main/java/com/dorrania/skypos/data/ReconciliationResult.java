/*
 * Gson-mapped reconciliation reply holding the result code, host response code, text, date, time,
 * TMS outcome and terminal ID, all as strings. Several JSON keys contain spaces, so the
 * SerializedName values must match them exactly.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ReconciliationResult {
  @SerializedName("Code")
  String code;

  @SerializedName("Host RC")
  String responseCode;

  @SerializedName("Text")
  String text;

  public String getCode() {
    return code;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public String getText() {
    return text;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public String getTransactionTime() {
    return transactionTime;
  }

  @SerializedName("Date")
  String transactionDate;

  @SerializedName("Time")
  String transactionTime;

  /**
   * Raw TMS outcome string, kept exactly as the reply sends it.
   */
  @SerializedName("Tms")
  String tmsResult;

  public String getTmsResult() {
    return tmsResult;
  }

  public String getTerminalId() {
    return terminalId;
  }

  @SerializedName("Terminal ID")
  String terminalId;
}
