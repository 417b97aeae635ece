/*
 * SQL template setting a variation's remainderQuantity by UUID; REMAINDERS and ID hold its
 * placeholder tokens.
 */
@file:JvmName("ProductVariationDataSourceKt")

package ru.altevel.mainmenu.data.db.datasource

private const val UPDATE_REMAINDERS_QUERY =
        "UPDATE t_product_variation SET remainderQuantity = {REMAINDERS} WHERE UUID = '{id}'"

private const val REMAINDERS = "{REMAINDERS}"
private const val ID = "{id}"
