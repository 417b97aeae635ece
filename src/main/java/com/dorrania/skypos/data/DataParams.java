/*
 * Request parameters with a Data string and a Timeout in seconds.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class DataParams {
  @SerializedName("Data")
  String data;

  @SerializedName("Timeout")
  Integer timeout;

  public String getData() {
    return data;
  }

  public Integer getTimeout() {
    return timeout;
  }

  /**
   * Converts seconds to milliseconds, for example 30 to 30000; unboxing a missing Timeout throws.
   */
  public int getTimeoutMs() {
    return timeout * 1000;
  }
}
