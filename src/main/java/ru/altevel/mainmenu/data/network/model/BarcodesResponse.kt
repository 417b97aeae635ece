/*
 * Holds a list of barcode strings returned by the server.
 */
package ru.altevel.mainmenu.data.network.model

class BarcodesResponse {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var barcodes: List<String>
}
