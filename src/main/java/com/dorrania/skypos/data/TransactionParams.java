/*
 * Transaction request built through setters and serialized by Gson: operation, amount, currency,
 * terminal ID and, for operations that refer to an earlier transaction, its RRN and auth code.
 * Unset object fields stay null, and Gson leaves out null fields by default. NoCardRequired is a
 * primitive, so it is always sent and defaults to false.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class TransactionParams {


  @SerializedName("Operation")
  private String operation;

  @SerializedName("Amount")
  private String amount;

  @SerializedName("Currency")
  private Currency currency;

  @SerializedName("Amount original")
  private String amountOriginal;

  @SerializedName("Rrn")
  private String rrn;

  @SerializedName("AuthCode")
  private String authCode;

  @SerializedName("Terminal ID")
  private String terminalId;

  @SerializedName("NoCardRequired")
  private boolean noCardRequired = false;

  /**
   * Nested object written under the keys Code, Name and Exp; its values are set only through the
   * constructor.
   */
  public static class Currency {
    public Currency(Integer code, String name, Integer exp) {
      this.code = code;
      this.name = name;
      this.exponent = exp;
    }

    @SerializedName("Code")
    Integer code;

    @SerializedName("Name")
    String name;

    @SerializedName("Exp")
    Integer exponent;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  public void setRrn(String rrn) {
    this.rrn = rrn;
  }

  public void setAuthCode(String authCode) {
    this.authCode = authCode;
  }

  public void setTerminalId(String terminalId) {
    this.terminalId = terminalId;
  }

  public void setNoCardRequired(boolean noCardRequired) {
    this.noCardRequired = noCardRequired;
  }
}
