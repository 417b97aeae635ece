/*
 * Maps the JSON key "data" to a list of date entries.
 */
package ru.altevel.mainmenu.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(@SerializedName("data") val dataList: List<DateEntity>) : Serializable
