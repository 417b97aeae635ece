/*
 * Status parameters: a Status string and a Timeout in seconds.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class StatusParams {

  @SerializedName("Status")
  private String status;

  public String getStatus() {
    return status;
  }

  public Integer getTimeout() {
    return timeout;
  }

  @SerializedName("Timeout")
  private Integer timeout;

  /**
   * Converts to milliseconds, for example 60 gives 60000; unboxing a missing Timeout throws.
   */
  public int getTimeoutMs() {
    return timeout * 1000;
  }
}
