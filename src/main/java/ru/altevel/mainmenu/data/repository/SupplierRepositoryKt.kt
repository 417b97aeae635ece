/*
 * Holds the entity name string that SupplierRepository returns from entityName.
 */
package ru.altevel.mainmenu.data.repository

internal const val SUPPLIER = "suppliers"
