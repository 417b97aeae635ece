/*
 * Lists the reasons product creation can fail, covering input validation, I/O, network, database
 * and order-state problems.
 */
package ru.altevel.mainmenu.domain.model

enum class CreateProductError {
    UNKNOWN,
    NETWORK_EXCEPTION,
    IO_EXCEPTION,
    WRONG_NAME,
    TOO_LONG_NAME,
    WRONG_PRICE,
    WRONG_PRICE_ALCOHOL,
    WRONG_TAX,
    WRONG_BARCODE,
    EMPTY_ALCOHOL_CODE,
    SQL_EXCEPTION,
    ADVANCE_IN_ORDER_EXCEPTION,
    MULTIPLY_SNO_IN_ORDER_EXCEPTION,
    BARCODE_REQUIRED
}
