/*
 * Gson-mapped activation reply carrying Tms and Keys strings and reboot and reconciliation flags;
 * the Boolean flags stay null when the reply omits them.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ActivationResult {
  @SerializedName("Tms")
  String tms;

  public String getTms() {
    return tms;
  }

  public String getKeys() {
    return keys;
  }

  public Boolean getNeedReconciliation() {
    return needReconciliation;
  }

  @SerializedName("Keys")
  String keys;
  @SerializedName("NeedReboot")
  Boolean needReboot;
  @SerializedName("NeedReconciliation")
  Boolean needReconciliation;
}
