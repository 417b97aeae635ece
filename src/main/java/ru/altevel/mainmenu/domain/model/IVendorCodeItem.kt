/*
 * Exposes an item's vendor code as a non-null string.
 */
package ru.altevel.mainmenu.domain.model

interface IVendorCodeItem {
    val vendorCode: String
}
