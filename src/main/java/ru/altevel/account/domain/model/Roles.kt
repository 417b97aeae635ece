/*
 * Holds role names as string constants, each value equal to its own name. Five general roles are
 * deprecated; the other seventeen are compile-time constants.
 */
package ru.altevel.account.domain.model

/**
 * Silences deprecation and spelling warnings raised within this object.
 */
@Suppress("DEPRECATION", "SpellCheckingInspection")
object Roles {
    /**
     * These deprecated roles are plain vals rather than const, so they are read through getters
     * and cannot appear as annotation arguments.
     */
    @Deprecated("")
    val ROLE_ADMIN   = "ROLE_ADMIN"
    @Deprecated("")
    val ROLE_USER    = "ROLE_USER"
    @Deprecated("")
    val ROLE_CASHIER = "ROLE_CASHIER"
    @Deprecated("")
    val ROLE_CASHBOX_OWNER = "ROLE_CASHBOX_OWNER"
    @Deprecated("")
    val ROLE_BASE_USER     = "ROLE_BASE_USER"


    /**
     * Being const, these can be used where Kotlin requires compile-time values, such as annotation
     * arguments and when branches.
     */
    const val ROLE_MAKE_RETURN        = "ROLE_MAKE_RETURN"
    const val ROLE_MAKE_DISCOUNT      = "ROLE_MAKE_DISCOUNT"
    const val ROLE_CANCEL_PRECHECK    = "ROLE_CANCEL_PRECHECK"
    const val ROLE_CANCEL_ORDER       = "ROLE_CANCEL_ORDER"
    const val ROLE_WITHDRAW_ORDER     = "ROLE_WITHDRAW_ORDER"
    const val ROLE_PERFORM_PAYMENTS   = "ROLE_PERFORM_PAYMENTS"
    const val ROLE_POS_EDIT_PRODUCTS_PRICE    = "ROLE_POS_EDIT_PRODUCTS_PRICE"
    const val ROLE_REPRINT_ERROR_BILL         = "ROLE_REPRINT_ERROR_BILL"
    const val ROLE_PRINT_RECEIPT_COPY         = "ROLE_PRINT_RECEIPT_COPY"
    const val ROLE_EDIT_MENU                  = "ROLE_EDIT_MENU"
    const val ROLE_DELETE_FROM_ORDER          = "ROLE_DELETE_FROM_ORDER"
    const val ROLE_UPDATE_SETTINGS            = "ROLE_UPDATE_SETTINGS"
    const val ROLE_BOARD_BOOK                 = "ROLE_BOARD_BOOK"
    const val ROLE_BOARD_MIGRATE_ORDER        = "ROLE_BOARD_MIGRATE_ORDER"
    const val ROLE_BOARD_MERGE                = "ROLE_BOARD_MERGE"
    const val ROLE_ADD_FREE_PRICE_ITEM        = "ROLE_ADD_FREE_PRICE_ITEM"
    const val ROLE_PERFORM_CASHBOX_OPERATIONS = "ROLE_PERFORM_CASHBOX_OPERATIONS"
}
