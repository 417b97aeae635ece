/*
 * Serializable holder for a list of alcohol stamp strings.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable
import java.util.ArrayList

data class AlcoholStamps(val items: ArrayList<String>) : Serializable
