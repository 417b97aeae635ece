/*
 * Gson-mapped reply holding a Format string and an About value kept as raw JSON, so its structure
 * can vary with the format.
 */
package com.dorrania.skypos.data;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class AboutTerminalResult {
    @SerializedName("Format")
    String format;
    @SerializedName("About")
    JsonElement about;

    public String getFormat() {
        return format;
    }

    public JsonElement getAbout() {
        return about;
    }
}
