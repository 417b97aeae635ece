/*
 * Holds application settings; every field is nullable, so an absent value arrives as null.
 */
package ru.altevel.settings.data.network.model

data class AppConfig(

    val useShards: Boolean?,
    val url: String?,
    val syncTime: Long?,
    val showRemainders: Boolean?,
    val showCreateProductByBarcodeScan: Boolean?,
    val roundPrice: Boolean?,
    val useExpenses: Boolean?,
    val useExpensesByDefault: Boolean?
)
