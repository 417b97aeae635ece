/*
 * Gson-mapped transaction reply holding result codes from the terminal, host and bank, the card
 * PAN and expiry, RRNs, auth code, amount, date and time, terminal and merchant IDs, a receipt
 * number and two hash strings. Every field is a string except ReceiptNum. Several keys contain
 * spaces or differ from the field names, so the SerializedName values, not the field names, define
 * the wire format.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class TransactionResult {

  /**
   * Bank-side response code and RRN, kept apart from the host's "Host RC" and the plain "RRN" key.
   */
  @SerializedName("Bank RC") String bankResponseCode;
  @SerializedName("Bank RRN") String bankResponseRrn;

  @SerializedName("Code")
  String code;

  @SerializedName("PAN")
  String pan;

  @SerializedName("RRN")
  String rrn;

  @SerializedName("Host RC")
  String responseCode;

  /**
   * A primitive int, so a reply without ReceiptNum reads as receipt 0 and cannot be told apart
   * from a real 0.
   */
  @SerializedName("ReceiptNum")
  int receiptNumber;

  public String getCode() {
    return code;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public String getAuthCode() {
    return authCode;
  }

  public String getText() {
    return text;
  }

  public String getAmount() {
    return amount;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public String getTransactionTime() {
    return transactionTime;
  }

  @SerializedName("AuthCode")
  String authCode;

  @SerializedName("Text")
  String text;

  @SerializedName("Amount")
  String amount;

  @SerializedName("Date")
  String transactionDate;

  @SerializedName("Time")
  String transactionTime;

  public String getPan() {
    return pan;
  }

  public String getRrn() {
    return rrn;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public String getSha1() {
    return sha1;
  }

  public String getOfdhash() {
    return ofdhash;
  }

  @SerializedName("Expiry date")
  String expiryDate;

  @SerializedName("SHA1")
  String sha1;
  @SerializedName("Ofdhash")
  String ofdhash;

  @SerializedName("Terminal ID")
  String tid;

  @SerializedName("MID")
  String mid;

  public String getTid() {
    return tid;
  }

  public String getMid() {
    return mid;
  }

  public int getReceiptNumber() {
    return receiptNumber;
  }

  public String getBankResponseCode() {
    return bankResponseCode;
  }

  public String getBankResponseRrn() {
    return bankResponseRrn;
  }
}
