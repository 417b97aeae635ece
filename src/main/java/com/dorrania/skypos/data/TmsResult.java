/*
 * Gson-mapped reply carrying only the TMS State string.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class TmsResult {
  @SerializedName("State")
  String state;

  public String getState() {
    return state;
  }
}
