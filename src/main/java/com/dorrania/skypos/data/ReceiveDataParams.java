/*
 * Request parameters asking for a number of bytes within a Timeout given in seconds.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ReceiveDataParams {
  @SerializedName("Bytes")
  Integer bytes;

  @SerializedName("Timeout")
  Integer timeout;

  public Integer getBytes() {
    return bytes;
  }

  public Integer getTimeout() {
    return timeout;
  }

  /**
   * Returns milliseconds, for example Timeout 5 gives 5000; unboxing a missing Timeout throws.
   */
  public Integer getTimeoutMs() {
    return timeout * 1000;
  }
}
