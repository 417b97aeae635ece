/*
 * Wraps a nullable mutable list of barcode strings for serialization.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable
import java.util.ArrayList

class BarcodesStr(val barcodes: ArrayList<String>?) : Serializable
