/*
 * Declares marking error code constants as compile-time strings, usable in when branches and
 * exposed to Java callers as the class UpdMarkingErrorKt.
 */
@file:JvmName("UpdMarkingErrorKt")

package ru.altevel.upd.data.network.model

const val DM_SEPARATION_ERROR = "DM_SEPARATION_ERROR"

const val GTIN_PARSING_FAIL = "GTIN_PARSING_FAIL"

const val MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET = "MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET"

const val MARKING_SERVICE_ERROR = "MARKING_SERVICE_ERROR"

const val MARKING_SERVICE_IS_NOT_AVAILABLE = "MARKING_SERVICE_IS_NOT_AVAILABLE"

const val UPD_DOCUMENT_ERROR = "UPD_DOCUMENT_ERROR"
